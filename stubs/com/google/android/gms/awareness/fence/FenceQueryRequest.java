// Stand-in for play-services-awareness FenceQueryRequest: the fence keys to query.
package com.google.android.gms.awareness.fence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FenceQueryRequest {
    /**
     * Public field here; the real class exposes no key list.
     */
    public final List<String> keys;

    private FenceQueryRequest(Collection<String> keys) {
        this.keys = new ArrayList<>(keys);
    }

    public static FenceQueryRequest forFences(Collection<String> fenceKeys) {
        return new FenceQueryRequest(fenceKeys);
    }
}
