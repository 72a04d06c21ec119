// Stand-in for play-services-awareness AwarenessFence: a condition a fence watches.
package com.google.android.gms.awareness.fence;

public class AwarenessFence {
    final int[] activityTypes;

    AwarenessFence(int[] activityTypes) {
        this.activityTypes = activityTypes;
    }
}
