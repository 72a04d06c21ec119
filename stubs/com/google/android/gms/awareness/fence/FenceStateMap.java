// Stand-in for play-services-awareness FenceStateMap: fence key -> state.
package com.google.android.gms.awareness.fence;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class FenceStateMap {
    final Map<String, FenceState> states = new LinkedHashMap<>();

    public Set<String> getFenceKeys() {
        return states.keySet();
    }

    public FenceState getFenceState(String fenceKey) {
        return states.get(fenceKey);
    }
}
