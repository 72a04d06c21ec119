/*
 * Registers Awareness API activity fences for the chosen detected-activity types and reports their
 * state changes to one listener. init must run first, because get throws otherwise and
 * AwareReceiver calls get for every fence broadcast. addListener maps each type to a string key,
 * stores its fence in _keymap and registers every stored fence with one shared pending intent. The
 * broadcasts reach AwareReceiver, which passes the FenceState to onDetected. queryFence and
 * clearFence work on the same _keymap keys and only log their results.
 */
package mobi.ixlarel.library.aware;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.FenceClient;
import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.DetectedActivityFence;
import com.google.android.gms.awareness.fence.FenceQueryRequest;
import com.google.android.gms.awareness.fence.FenceQueryResponse;
import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.awareness.fence.FenceStateMap;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;
import java.util.Map;

import mobi.ixlarel.library.core.Utils;

public class Aware {
    private static Aware _instance;
    private Context _context;
    private FenceClient _fenceClient;
    private PendingIntent _pendingIntent;
    /**
     * Fence key to fence. Nothing removes entries, so later addListener, queryFence and clearFence
     * calls cover every type added so far.
     */
    private Map<String, AwarenessFence> _keymap = new HashMap<>();
    /**
     * Only one listener is kept, and each addListener call replaces it.
     */
    private AwareListener listener;

    private Aware(Context context) {
        this._context = context;
        _fenceClient = Awareness.getFenceClient(_context);
        // Uses request code 0 and a fixed intent to AwareReceiver. The intent is mutable so the
        // fence state can be attached to it when a fence fires.
        _pendingIntent = PendingIntent.getBroadcast(_context, 0, new Intent(_context, AwareReceiver.class), PendingIntent.FLAG_MUTABLE);
    }

    public interface AwareListener {
        void onAwareDetected(boolean detected);
    }

    public static void init(Context context){
        // Each call replaces the instance, dropping any earlier _keymap and listener.
        _instance = new Aware(context);
    }

    public static Aware get(){
        if(_instance!=null)
            return _instance;
        else
            throw new RuntimeException("Aware must be initialized.");
    }

    public boolean isPermissionGranted(){
        // Only reports the permission and never asks for it; AwarePermissionSetup launches the
        // request.
        if (ContextCompat.checkSelfPermission(_context, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public void onDetected(FenceState fenceState){
        // States for keys not in _keymap are ignored. The listener gets true only for
        // FenceState.TRUE, so FALSE and UNKNOWN both arrive as false.
        if(_keymap.keySet().contains(fenceState.getFenceKey())){
            Utils.log(this, fenceState.getFenceKey() + ": " + (fenceState.getCurrentState()==FenceState.TRUE));
            listener.onAwareDetected((fenceState.getCurrentState() == FenceState.TRUE));
        }
    }

    public void addListener(int[] types, AwareListener listener){
        this.listener = listener;

        for(int val: types){
            // Types outside the listed cases keep "unknown", so they share a key with
            // DetectedActivity.UNKNOWN, and the last fence put for that key wins.
            String key = "unknown";
            switch (val) {
                case DetectedActivity.IN_VEHICLE:
                    key = "driving";
                    break;
                case DetectedActivity.ON_BICYCLE:
                    key = "bicycle";
                    break;
                case DetectedActivity.ON_FOOT:
                    key = "foot";
                    break;
                case DetectedActivity.STILL:
                    key = "still";
                    break;
                case DetectedActivity.UNKNOWN:
                    key = "unknown";
                    break;
                case DetectedActivity.RUNNING:
                    key = "running";
                    break;
                case DetectedActivity.WALKING:
                    key = "walking";
                    break;
            }
            // Putting under an existing key replaces that fence, so adding the same type twice
            // leaves one entry.
            _keymap.put(key, DetectedActivityFence.during(val));
        }

        FenceUpdateRequest.Builder _fenceBuilder = new FenceUpdateRequest.Builder();
        // Every stored fence is sent again, not only the new ones, and all of them point at the
        // same pending intent.
        for(String k : _keymap.keySet()){
            _fenceBuilder.addFence(k, _keymap.get(k), _pendingIntent);
        }

        _fenceClient.updateFences(_fenceBuilder.build())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void a) {
                        Utils.log(this, "Aware fences added: " + _keymap.size());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Utils.log(this, "Aware fence could not be registered: " + e);
                    }
                });
    }

    /**
     * Only logs each fence's current and previous state; the listener is not told.
     */
    public void queryFence(){
        FenceQueryRequest request =
                FenceQueryRequest.forFences(_keymap.keySet());

        _fenceClient.queryFences(request)
                .addOnSuccessListener(new OnSuccessListener<FenceQueryResponse>() {
                    @Override
                    public void onSuccess(FenceQueryResponse response) {
                        FenceStateMap map = response.getFenceStateMap();
                        for (String key : map.getFenceKeys()) {
                            FenceState state = map.getFenceState(key);
                            Utils.log(this, "Aware fence " + key + ": "  + state.getCurrentState() + ", was=" + state.getPreviousState());
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                   @Override
                   public void onFailure(Exception e) {
                       Utils.log(this, "Could not query fence");
                   }
                });
    }

    public void clearFence(){
        FenceUpdateRequest.Builder _fenceBuilder = new FenceUpdateRequest.Builder();
        // Removes by key only. _keymap keeps its entries, so a later addListener registers them
        // all again.
        for(String k : _keymap.keySet())
            _fenceBuilder = _fenceBuilder.removeFence(k);

        _fenceClient.updateFences(_fenceBuilder.build())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Utils.log(this, "Fence was successfully unregistered.");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Utils.log(this, "Fence could not be unregistered: " + e);
                    }
                });
    }
}
