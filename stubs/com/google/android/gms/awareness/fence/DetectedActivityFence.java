// Stand-in for play-services-awareness DetectedActivityFence: a fence true while one of the activities is detected.
package com.google.android.gms.awareness.fence;

public class DetectedActivityFence {
    public static AwarenessFence during(int... activityTypes) {
        return new AwarenessFence(activityTypes);
    }
}
