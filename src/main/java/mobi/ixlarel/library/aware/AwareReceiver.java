/*
 * Extracts the fence state from each fence broadcast and hands it to the Aware singleton, which
 * init must already have created.
 */
package mobi.ixlarel.library.aware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.awareness.fence.FenceState;

public class AwareReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        FenceState fenceState = FenceState.extract(intent);
        Aware.get().onDetected(fenceState);
    }
}
