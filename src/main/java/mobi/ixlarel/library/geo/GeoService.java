/*
 * A foreground service that keeps GPS updates running, registers geofences with the location
 * services client, and hands geofence broadcasts to the overridable onGeoReceived. onCreate sets
 * up the managers, the receiver, the pending intent that routes geofence events to
 * GeoIntentService, the foreground notification and a repeating five-minute timer. The timer only
 * raises the checking flag; the next GPS fix compares itself with the previous sampled fix and
 * posts a reminder notification when the device has moved less than 200 metres. onDestroy undoes
 * the receiver, GPS and timer registrations and clears the shared static Spots list.
 */
package mobi.ixlarel.library.geo;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

import mobi.ixlarel.library.geo.object.GeoSpot;
import mobi.ixlarel.library.speech.Speech;

public class GeoService extends Service implements LocationListener {

    /**
     * Action and extra keys shared with GeoIntentService, which writes the extras that geoReceiver
     * reads back.
     */
    public static final String ACTION_STOP_SERVICE = "ACTION_STOP_SERVICE";
    public static final String ACTION_GEOFENCE_TRIGGERED = "ACTION_GEOFENCE_TRIGGERED";
    public static final String EXTRA_GEOSPOT_IDS = "EXTRA_GEOSPOT_IDS";
    public static final String EXTRA_GEOSPOT_TRANSITION_TYPE = "EXTRA_GEOSPOT_TRANSITION_TYPE";
    public static final String EXTRA_GEOSPOT_LOCATION = "EXTRA_GEOSPOT_LOCATION";

    protected Speech _speech;
    protected LocationManager _locationManager;
    protected Class _mainActivityClass;
    protected NotificationManager _notificationManager;
    protected GeofencingClient _geofenceClient;
    protected PendingIntent _geofencePendingIntent;
    /**
     * Minimum time in milliseconds between GPS updates; the minimum distance passed alongside it
     * is 0, so fixes are time-limited only.
     */
    protected int _minLocationUpdateMSeconds = 1000;
    /**
     * Used for the reminder posted from onLocationChanged and cancelled again in onServiceStop.
     */
    protected int _gentleReminderNotificationId = 8089;
    /**
     * Static, so it outlives any single instance until onDestroy clears it.
     */
    public static List<GeoSpot> Spots = new ArrayList<>();


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Derives the activity name from the Application class name, e.g. "com.example.App"
            // gives "com.example.MainActivity"; with no Application class the name is null, the
            // field stays null and mainIntent falls back to the launcher intent.
            String className = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.className;
            if (className != null)
                _mainActivityClass = Class.forName(className.substring(0, className.lastIndexOf(".")) + ".MainActivity");
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        _speech = new Speech(this, (s) -> onSpeechReady());
        _notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        _locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        _geofenceClient = LocationServices.getGeofencingClient(this);
        IntentFilter intent = new IntentFilter();
        intent.addAction(ACTION_GEOFENCE_TRIGGERED);
        // Not exported, so only broadcasts sent from inside the app reach geoReceiver.
        ContextCompat.registerReceiver(this, geoReceiver, intent, ContextCompat.RECEIVER_NOT_EXPORTED);
        // The intent must be mutable because the location services add the event data that
        // GeofencingEvent.fromIntent later reads in GeoIntentService.
        _geofencePendingIntent = PendingIntent.getService(this, 0, new Intent(this, GeoIntentService.class), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        buildForegroundNotification();
        // The first check fires one interval after creation; the runnable then reposts itself.
        handler.postDelayed(runnable, checkingInterval);

    }


    BroadcastReceiver geoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(ACTION_GEOFENCE_TRIGGERED)){
                ArrayList<String> ids = intent.getStringArrayListExtra(EXTRA_GEOSPOT_IDS);
                // A missing transition extra is treated as an enter.
                int transition = intent.getIntExtra(EXTRA_GEOSPOT_TRANSITION_TYPE, Geofence.GEOFENCE_TRANSITION_ENTER);
                Location location = intent.getParcelableExtra(EXTRA_GEOSPOT_LOCATION);
                onGeoReceived(ids, transition, location);
            }
        }
    };

    /**
     * Empty hook for subclasses; ids are the GeoSpot ids used as geofence request ids in
     * addGeoFencings.
     */
    protected void onGeoReceived(List<String> geofenceIds, int transition, Location location){

    }

    /**
     * Raised by the timer runnable and lowered by onLocationChanged after one comparison.
     */
    boolean checking;
    protected void onSpeechReady() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the sticky service, so that case also
        // restarts GPS updates.
        if(intent != null){
            if(ACTION_STOP_SERVICE.equals(intent.getAction())){
                // The stop action comes from the notification's stop button built in
                // buildForegroundNotification.
                onServiceStop();
            }else{
                _locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, _minLocationUpdateMSeconds,  0,  this);
            }
        }else{
            _locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, _minLocationUpdateMSeconds,  0,  this);
        }
        return START_STICKY;
    }

    /**
     * Cancels the reminder before stopping; stopSelf leads to onDestroy, which does the remaining
     * cleanup.
     */
    public void onServiceStop() {
        _notificationManager.cancel(_gentleReminderNotificationId);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Undoes each registration made in onCreate and onStartCommand.
        unregisterReceiver(geoReceiver);
        _locationManager.removeUpdates(this);
        _speech.destroy();
        Spots.clear();
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /** MainActivity beside the Application class, else (no such class) the package's launcher. */
    private Intent mainIntent() {
        return _mainActivityClass != null ? new Intent(this, _mainActivityClass) : getPackageManager().getLaunchIntentForPackage(getPackageName());
    }

    private void buildForegroundNotification() {

        // Tapping the notification opens the main activity, or the launcher activity when none was
        // found.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, mainIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        //Stop action
        Intent intent = new Intent(this, getClass());
        intent.setAction(ACTION_STOP_SERVICE);
        PendingIntent stopPendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.geo_foreground_notification_channel_id))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle(getString(R.string.geo_foreground_notification_title))
                .setContentText(getString(R.string.geo_foreground_notification_content))
                .setContentIntent(contentIntent)
                .addAction(R.drawable.ic_geo_close,  getString(R.string.geo_foreground_notification_stop), stopPendingIntent)
                .setSmallIcon(R.drawable.ic_geo_notification);
        // The channel must exist before startForeground; both happen only on Android O and later.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(
                    getString(R.string.geo_foreground_notification_channel_id),
                    getString(R.string.geo_foreground_notification_channel_id),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(getString(R.string.geo_foreground_notification_channel_id));
            _notificationManager.createNotificationChannel(channel);
            startForeground(8824, builder.build());
        }
    }



    /**
     * Wraps one spot in a list so single and batch registrations share one path.
     */
    protected void addGeoFencing(GeoSpot spot){
        List<GeoSpot> spots = new ArrayList<>();
        spots.add(spot);
        addGeoFencings(spots);
    }

    protected void addGeoFencings(List<GeoSpot> spots) {
        //create geoFence
        List<Geofence> geofences = new ArrayList<Geofence>();
        for(GeoSpot spot : spots) {
            // Each spot becomes a never-expiring circle; its id is the request id that
            // GeoIntentService later reports in the broadcast.
            Geofence geofence = new Geofence.Builder()
                    .setRequestId(spot.getId())
                    .setCircularRegion(spot.getPosition().latitude, spot.getPosition().longitude, spot.radiusMeters)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(spot.transitionType)
                    .build();
            geofences.add(geofence);
        }
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // With an enter initial trigger, a fence the device is already inside reports an enter
        // right after registration.
        builder.setInitialTrigger(Geofence.GEOFENCE_TRANSITION_ENTER);
        builder.addGeofences(geofences);
        // Results are only logged; callers are not told whether registration succeeded.
        _geofenceClient.addGeofences(builder.build(), _geofencePendingIntent )
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        mobi.ixlarel.library.core.Utils.log(this, "Geofences added success.");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        mobi.ixlarel.library.core.Utils.log(this, "Fail to add Geofences: " + e.getMessage());
                    }
                });
    }
    protected void removeGeoFencing(GeoSpot spot){
        List<String> spots = new ArrayList<>();
        spots.add(spot.getId());
        removeGeoFencings(spots);
    }

    /**
     * Removes by request id, which is the GeoSpot id; only failures are logged.
     */
    protected void removeGeoFencings(List<String> spotIds) {
        _geofenceClient.removeGeofences(spotIds).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                mobi.ixlarel.library.core.Utils.log(this, "Fail to remove Geofences: " + e.getMessage());
            }
        });
    }



    /**
     * Position at the previous sampled fix, compared with the first fix after each timer tick.
     */
    Location _lastLocation;
    @Override
    public void onLocationChanged(Location location) {
        // The first fix only sets the baseline; later fixes are ignored until the timer raises
        // checking.
        if(_lastLocation == null){
            _lastLocation = location;
        }else if(checking){
            // Example: five minutes after the baseline the next fix is 150 m away, so the reminder
            // is shown; at 300 m it is not. Either way the baseline moves to this fix and the flag
            // drops.
            float distance = _lastLocation.distanceTo(location);
            if(distance < 200){
                showNotification(_gentleReminderNotificationId, getString(R.string.timeout_notification_title), getString(R.string.timeout_notification_content));
            }
            _lastLocation = location;
            checking = false;
        }
    }


    /**
     * 1000 × 60 × 5 = 300,000 ms, i.e. five minutes.
     */
    int checkingInterval = 1000 * 60 * 5;
    /**
     * Created without an explicit looper, so it posts to the looper of the thread that constructs
     * the service.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            checking = true;
            handler.postDelayed(this, checkingInterval);
        }
    };

    /**
     * True when any running service's class is GeoService or a subclass of it; classes that can't
     * be loaded in this process are skipped.
     */
    public static boolean isRunning(Context context){
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        for(ActivityManager.RunningServiceInfo service: activityManager.getRunningServices(Integer.MAX_VALUE)){
            try {
                Class serviceClass = Class.forName(service.service.getClassName());
                if(GeoService.class.isAssignableFrom(serviceClass)){
                    return true;
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Recreates the channel under the foreground channel id but named after the app, then posts an
     * auto-cancelling notification with the default sound that opens the main activity.
     */
    public void showNotification(int id, String title, String body){
        NotificationCompat.Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(
                    getString(R.string.geo_foreground_notification_channel_id),
                    getString(mobi.ixlarel.library.core.R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(String.format("%s notification",getString(mobi.ixlarel.library.core.R.string.app_name)));
            _notificationManager.createNotificationChannel(channel);
        }
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, mainIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new NotificationCompat.Builder(this, getString(R.string.geo_foreground_notification_channel_id))
                .setSmallIcon(R.drawable.ic_geo_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pIntent)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setPriority(NotificationCompat.PRIORITY_MAX);
        _notificationManager.notify(id, builder.build());
    }
}
