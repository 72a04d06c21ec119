/*
 * Foreground alert service built on GeoService that turns geofence triggers into sound, spoken and
 * on-screen speed-camera warnings. The first location fix better than 100 m rebuilds the
 * geofences: a 5 km RangeSpot around the position, every alert point inside it, and any dynamic
 * spots still active. onGeoReceived reacts by spot type. An alert point reached while heading its
 * way registers its checkpoint, distance and over-speed alerts as dynamic spots, which remove
 * themselves once they fire. Local broadcasts report start, stop, checkpoint passes and route
 * deviation to open screens.
 */
package mobi.ixlarel.speedcamera;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;

import mobi.ixlarel.library.geo.GeoService;
import mobi.ixlarel.library.geo.Utils;
import mobi.ixlarel.library.geo.object.GeoSpot;
import mobi.ixlarel.library.speech.Speech;
import mobi.ixlarel.speedcamera.object.Alertpoint;
import mobi.ixlarel.speedcamera.object.Checkpoint;
import mobi.ixlarel.speedcamera.object.RangeSpot;

public class AlertService extends GeoService {

    public static String ACTION_SERVICE_STARTED = "mobi.ixlarel.speedcamera.AlertService.ACTION_SERVICE_STARTED";
    public static String ACTION_SERVICE_STOPPED = "mobi.ixlarel.speedcamera.AlertService.ACTION_SERVICE_STOPPED";
    public static String ACTION_CHECKPOINT_TRIGGERED = "mobi.ixlarel.speedcamera.AlertService.ACTION_CHECKPOINT_TRIGGERED";
    public static String ACTION_ROUTE_DEVIATED = "mobi.ixlarel.speedcamera.AlertService.ACTION_ROUTE_DEVIATED";

    /**
     * GPS update interval: 100 ms while Spots holds more than the range spot, 1000 ms otherwise.
     */
    final int HasItemLocationUpdatesMSeconds = 100;
    final int NoItemLocationUpdatesMSeconds = 1000;
    final int RangeRadiusMeters = 5000;

    /**
     * False until an accurate fix has built the geofences; a range-spot trigger clears it so the
     * next accurate fix rebuilds them around the new position.
     */
    boolean initialized;
    Database db;
    Alertpoint currentAlertpoint;
    Utils.Sound alertSound;
    /**
     * Spots added during an approach, kept apart so refreshGeoFences can put them back after
     * clearing Spots.
     */
    List<GeoSpot> dynamicSpots = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();

        db = new Database(this);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final Speech.VOLUME alertVolume = Speech.VOLUME.valueOf(prefs.getString(getString(R.string.pref_key_alert_volume), Speech.VOLUME.Medium.name()));

        // High maps to 1.0, Low to 0.4, and anything else, including Medium, to 0.7.
        float volume = alertVolume == Speech.VOLUME.High ? 1.0f : alertVolume == Speech.VOLUME.Low ? 0.4f : 0.7f;

        alertSound = new Utils.Sound(this, R.raw.alerting, volume);

        _speech.setVolume(alertVolume);

        //Send service started intent
        Intent serviceIntent = new Intent(ACTION_SERVICE_STARTED);
        LocalBroadcastManager.getInstance(this).sendBroadcast(serviceIntent);

        // Counts service starts; App compares the count with REWARDED_AD_ATTEMPT_COUNT, and
        // AlertDialogActivity resets it to 0 after a reward.
        App.PREF.edit().putInt(getString(R.string.pref_key_alert_service_started_count), App.PREF.getInt(getString(R.string.pref_key_alert_service_started_count), 0) + 1).apply();
    }

    @Override
    protected void onSpeechReady() {
        super.onSpeechReady();

        speak(getSpeechText(R.string.speech_alert_started), 2);
    }

    @Override
    public void onServiceStop() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // The ad page opens only when the remote-config fetch completes, which can be after the
        // service has stopped.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (mFirebaseRemoteConfig.getBoolean("show_hot_apps")) {
                Intent intent = new Intent(AlertService.this, AdActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                AlertService.this.startActivity(intent);
            }
        });

        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_SERVICE_STOPPED));

        speak(getSpeechText(R.string.speech_alert_stopped));

        // The base-class stop runs 3 s later, after the stop broadcast and announcement have gone
        // out.
        new Handler().postDelayed(() -> AlertService.super.onServiceStop(), 3000);
    }


    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        // Accuracy is in meters; a coarse fix leaves initialized false, so later fixes try again.
        if (!initialized && location != null && location.getAccuracy() < 100f) {
            refreshGeoFences(location);
            initialized = true;
        }

        // Clearing currentAlertpoint reports a deviation once per alert point; open AlertActivity
        // screens close on the broadcast.
        if (currentAlertpoint != null && currentAlertpoint.isRouteDeviated(location.getLatitude(), location.getLongitude())) {
            currentAlertpoint = null;
            speak(getSpeechText(R.string.speech_deviated_route));
            Intent serviceIntent = new Intent(ACTION_ROUTE_DEVIATED);
            LocalBroadcastManager.getInstance(AlertService.this).sendBroadcast(serviceIntent);
        }
    }


    private void refreshGeoFences(Location location) {
        List<String> geoFencingIds = new ArrayList<>();
        for (GeoSpot spot : Spots) {
            geoFencingIds.add(spot.getId());
        }
        // Old geofences are removed by id before Spots is cleared, because their ids are gone
        // after the clear.
        _geofenceClient.removeGeofences(geoFencingIds);
        Spots.clear();

        // The range spot always goes in first, so Spots.size() is at least 1 after the rebuild.
        final RangeSpot rangeSpot = new RangeSpot(location.getLatitude(), location.getLongitude(), RangeRadiusMeters);
        Spots.add(rangeSpot);
        LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
        for (Checkpoint checkpoint : App.CHECKPOINTS) {
            for (Alertpoint alertpoint : checkpoint.alertpoints) {
                // Example: an alert point 4.2 km away is added, and one 6 km away is not.
                if (SphericalUtil.computeDistanceBetween(center, alertpoint.getPosition()) < rangeSpot.radiusMeters)
                    Spots.add(alertpoint);
            }
        }
        // Re-adding dynamic spots keeps an approach in progress alerting after the rebuild.
        Spots.addAll(dynamicSpots);

        mobi.ixlarel.library.core.Utils.log(this, "size:" + Spots.size());

        // Example: the range spot plus three alert points gives size 4 and updates every 100 ms;
        // the range spot alone gives 1000 ms.
        _locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, Spots.size() > 1 ? HasItemLocationUpdatesMSeconds : NoItemLocationUpdatesMSeconds, 0, this);

        addGeoFencings(Spots);
    }


    @Override
    protected void onGeoReceived(List<String> triggeringIds, int transition, Location location) {
        super.onGeoReceived(triggeringIds, transition, location);

        // Iterates over a copy because adding and removing dynamic alerts changes Spots inside the
        // loop, which would otherwise throw ConcurrentModificationException.
        for (GeoSpot spot : new ArrayList<>(Spots)) {
            if (!triggeringIds.contains(spot.getId()))
                continue;

            if (spot instanceof RangeSpot) {
                initialized = false;
            } else if (spot instanceof Checkpoint) {
                Checkpoint checkpoint = (Checkpoint) spot;

                speak(String.format(getSpeechText(R.string.speech_checkpoint), getSpeechText(checkpoint.getTypeStringResId(this))),1);

                removeDynamicAlert(checkpoint);
                // Passing the checkpoint ends the approach, so no route deviation is reported for
                // it afterwards.
                currentAlertpoint = null;

                Intent serviceIntent = new Intent(ACTION_CHECKPOINT_TRIGGERED);
                LocalBroadcastManager.getInstance(AlertService.this).sendBroadcast(serviceIntent);
            } else if (Utils.headingTo(spot.heading, location.getBearing())) {
                if (spot instanceof Alertpoint) {
                    if(App.PREF.getBoolean(getString(R.string.pref_key_enable_notification_sound), true))
                        alertSound.play();

                    currentAlertpoint = (Alertpoint) spot;
                    Checkpoint checkpoint = currentAlertpoint.getCheckpoint();

                    // The checkpoint, the optional distance alert and the over-speed alerts get
                    // geofences only now, once the alert point is reached in the right direction.
                    addDynamicAlert(checkpoint);
                    Alertpoint.DistanceAlert distanceAlert = currentAlertpoint.getDistanceAlert();
                    if (distanceAlert != null)
                        addDynamicAlert(distanceAlert);
                    for (Alertpoint.OverSpeedAlert alert : currentAlertpoint.getOverSpeedAlerts()) {
                        addDynamicAlert(alert);
                    }

                    // Distances of 1000 m or more use the km text, e.g. 1500 becomes 1.5. Shorter
                    // integer distances use the meter text rounded down to a hundred, e.g. 750
                    // gives 700.
                    String text = String.format(getSpeechText(R.string.speech_alertpoint_km), getSpeechText(checkpoint.getTypeStringResId(this)), currentAlertpoint.getDistanceInMeters()/1000f);
                    if (currentAlertpoint.getDistanceInMeters() < 1000)
                        text = String.format(getSpeechText(R.string.speech_alertpoint_meter), getSpeechText(checkpoint.getTypeStringResId(this)), 100 * (currentAlertpoint.getDistanceInMeters() / 100));
                    if (checkpoint.getType() == Checkpoint.Types.SPEED_CAMERA) {
                        text += String.format(getSpeechText(R.string.speech_alertpoint_speed_limit), checkpoint.getSpeedLimit());
                    }

                    speak(text,1);

                    if(App.PREF.getBoolean(getString(R.string.pref_key_display_info_page), true)) {
                        Intent intent = new Intent(getApplicationContext(), AlertActivity.class);
                        // CLEAR_TASK replaces any alert screen already showing with the one for
                        // this point.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra(AlertActivity.EXTRA_ALERT_ID, currentAlertpoint.getId());
                        startActivity(intent);
                    }
                } else if (spot instanceof Alertpoint.DistanceAlert) {
                    Alertpoint.DistanceAlert distanceAlert = (Alertpoint.DistanceAlert) spot;

                    // The distance alert speaks once and then removes itself.
                    speak(getSpeechText(R.string.speech_distance_500));

                    removeDynamicAlert(distanceAlert);
                } else if (spot instanceof Alertpoint.OverSpeedAlert) {
                    Alertpoint.OverSpeedAlert overSpeedAlert = (Alertpoint.OverSpeedAlert) spot;

                    // Location speed is in m/s, so 25 m/s is 90 km/h and triggers the warning
                    // against an 80 limit. The alert is removed whether or not it spoke.
                    if (location.hasSpeed() && getSpeed(location.getSpeed(), false) > overSpeedAlert.getSpeedLimit()) {
                        speak(getSpeechText(R.string.speech_overspeed));
                    }

                    removeDynamicAlert(overSpeedAlert);
                }
            }
        }
    }

    /**
     * Both helpers keep Spots, dynamicSpots and the registered geofences in step.
     */
    private void addDynamicAlert(GeoSpot spot) {
        Spots.add(spot);
        dynamicSpots.add(spot);
        addGeoFencing(spot);
    }

    private void removeDynamicAlert(GeoSpot spot) {
        Spots.remove(spot);
        dynamicSpots.remove(spot);
        removeGeoFencing(spot);
    }

    private void speak(String text){
        speak(text,0);
    }

    /**
     * Does nothing when voice is turned off in preferences; a positive delay posts the speech that
     * many seconds later.
     */
    private void speak(String text, int delaySec){
        if(App.PREF.getBoolean(getString(R.string.pref_key_enable_voice_sound), true)) {
            if(delaySec > 0) {
                new Handler().postDelayed(() -> _speech.speak(text), delaySec * 1000);
            }else{
                _speech.speak(text);
            }
        }
    }

    private String getSpeechText(int resId){
        return Global.getResStringByLocale(this, resId, _speech.getLanguage());
    }

    @Override
    public void onDestroy() {
        alertSound.destroy();
        super.onDestroy();
    }

    /**
     * Converts m/s to km/h (×3.6) or mph (×2.2369) and truncates, e.g. 13.9 m/s gives 50 km/h.
     */
    public int getSpeed(float speed, boolean speedInMph){
        return (int) (speedInMph? speed * 2.2369f: speed * 3.6f);
    }
}
