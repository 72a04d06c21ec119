// Stand-in for play-services-ads AdRequest (plain stand-in for the ad service).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
