// Stand-in for play-services-awareness FenceQueryResponse: the states of the queried fences.
package com.google.android.gms.awareness.fence;

public class FenceQueryResponse {
    private final FenceStateMap map = new FenceStateMap();

    public void add(String key) {
        map.states.put(key, new FenceState(key, FenceState.UNKNOWN, FenceState.UNKNOWN));
    }

    /**
     * Always UNKNOWN, unlike the real service's states.
     */
    public FenceStateMap getFenceStateMap() {
        return map;
    }
}
