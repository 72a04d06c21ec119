// Stand-in for play-services-awareness FenceUpdateRequest: fences to add (key -> fence, intent) or remove (key -> null).
package com.google.android.gms.awareness.fence;

import android.app.PendingIntent;
import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public class FenceUpdateRequest {
    public final Map<String, Pair<AwarenessFence, PendingIntent>> changes = new LinkedHashMap<>();

    public static class Builder {
        private final FenceUpdateRequest request = new FenceUpdateRequest();

        public Builder addFence(String key, AwarenessFence fence, PendingIntent intent) {
            request.changes.put(key, new Pair<>(fence, intent));
            return this;
        }

        /**
         * Stored as a null entry under the key, so it replaces any fence added earlier under that
         * key.
         */
        public Builder removeFence(String key) {
            request.changes.put(key, null);
            return this;
        }

        public FenceUpdateRequest build() {
            return request;
        }
    }
}
