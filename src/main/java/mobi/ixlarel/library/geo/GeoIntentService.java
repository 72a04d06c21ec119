/*
 * Turns a geofencing event delivered by the location services into a broadcast inside this app. It
 * collects the request ids of the triggering geofences and sends them, with the transition type
 * and triggering location, to the receiver that GeoService registers for that action.
 */
package mobi.ixlarel.library.geo;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

public class GeoIntentService extends IntentService {
    public GeoIntentService() {
        super("GeoIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // An event with an error is dropped without a broadcast, so the receiver only sees
        // successful transitions.
        if(!event.hasError()){
            List<Geofence> geofences = event.getTriggeringGeofences();
            ArrayList<String> ids = new ArrayList<>();
            for (Geofence geofence : geofences) {
                ids.add(geofence.getRequestId());
            }
            Intent newIntent = new Intent();
            newIntent.setAction(GeoService.ACTION_GEOFENCE_TRIGGERED);
            // Limiting delivery to this package matches GeoService's not-exported receiver
            // registration.
            newIntent.setPackage(getPackageName());
            newIntent.putStringArrayListExtra(GeoService.EXTRA_GEOSPOT_IDS, ids);
            newIntent.putExtra(GeoService.EXTRA_GEOSPOT_TRANSITION_TYPE, event.getGeofenceTransition());
            newIntent.putExtra(GeoService.EXTRA_GEOSPOT_LOCATION, event.getTriggeringLocation());
            sendBroadcast(newIntent);
        }
    }
}
