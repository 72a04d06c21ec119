// Stand-in for play-services-ads LoadAdError (the stand-in ad service never fails to load).
package com.google.android.gms.ads;

public class LoadAdError {
}
