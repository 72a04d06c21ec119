// Stand-in for play-services-awareness FenceState. The host (Play services, or a test playing it) sends the
// fence's PendingIntent with the extras EXTRA_FENCE_KEY, EXTRA_CURRENT_STATE and EXTRA_PREVIOUS_STATE.
package com.google.android.gms.awareness.fence;

import android.content.Intent;

public class FenceState {
    public static final int UNKNOWN = 0;
    public static final int FALSE = 1;
    public static final int TRUE = 2;
    public static final String EXTRA_FENCE_KEY = "com.google.android.gms.awareness.fence.KEY";
    public static final String EXTRA_CURRENT_STATE = "com.google.android.gms.awareness.fence.CURRENT_STATE";
    public static final String EXTRA_PREVIOUS_STATE = "com.google.android.gms.awareness.fence.PREVIOUS_STATE";

    private final String fenceKey;
    private final int currentState, previousState;

    FenceState(String fenceKey, int currentState, int previousState) {
        this.fenceKey = fenceKey;
        this.currentState = currentState;
        this.previousState = previousState;
    }

    public static FenceState extract(Intent intent) {
        return new FenceState(intent.getStringExtra(EXTRA_FENCE_KEY),
                intent.getIntExtra(EXTRA_CURRENT_STATE, UNKNOWN), intent.getIntExtra(EXTRA_PREVIOUS_STATE, UNKNOWN));
    }

    public String getFenceKey() {
        return fenceKey;
    }

    public int getCurrentState() {
        return currentState;
    }

    public int getPreviousState() {
        return previousState;
    }
}
