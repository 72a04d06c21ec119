// Stand-in for play-services-awareness FenceClient: keeps the registered fences (key -> fence, pending intent)
// like the device's activity recognition does; their state is UNKNOWN until the host sends a fence intent.
package com.google.android.gms.awareness;

import android.app.PendingIntent;
import android.util.Pair;

import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.FenceQueryRequest;
import com.google.android.gms.awareness.fence.FenceQueryResponse;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FenceClient {
    private static final Map<String, Pair<AwarenessFence, PendingIntent>> fences = new HashMap<>();

    public Task<Void> updateFences(FenceUpdateRequest request) {
        synchronized (fences) {
            for (Map.Entry<String, Pair<AwarenessFence, PendingIntent>> e : request.changes.entrySet()) {
                if (e.getValue() == null) fences.remove(e.getKey());
                else fences.put(e.getKey(), e.getValue());
            }
        }
        return Tasks.forResult(null);
    }

    public Task<FenceQueryResponse> queryFences(FenceQueryRequest request) {
        FenceQueryResponse response = new FenceQueryResponse();
        synchronized (fences) {
            for (String key : request.keys)
                if (fences.containsKey(key)) response.add(key);
        }
        return Tasks.forResult(response);
    }
}
