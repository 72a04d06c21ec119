/*
 * Drives AlertService through scripted trips past the checkpoints in checkpoints.json. setUp
 * empties and reloads App.CHECKPOINTS, clears GeoService.Spots and grants fine location. It also
 * records, in order, each local broadcast of the triggered, deviated and stopped actions in
 * broadcasts. The static helpers play the platform: gps delivers a location fix, geofence sends
 * ACTION_GEOFENCE_TRIGGERED, start creates the service and reports the TTS engine ready, and
 * tapStop fires the notification's Stop action. Each test then checks the spoken lines by index,
 * the registered spots, the pages started, the broadcasts and the notifications.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.media.SoundPool;
import android.speech.tts.TextToSpeech;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.Geofence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.ixlarel.library.geo.GeoService;
import mobi.ixlarel.library.geo.object.GeoSpot;
import mobi.ixlarel.speedcamera.object.Alertpoint;
import mobi.ixlarel.speedcamera.object.Checkpoint;
import mobi.ixlarel.speedcamera.object.RangeSpot;

@RunWith(RobolectricTestRunner.class)
public class AlertServiceTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test object for each test, so the list starts empty every time.
     */
    List<String> broadcasts = new ArrayList<>();
    Checkpoint camera;        // Eastern Distributor, speed camera, limit 80
    Alertpoint alertpoint;

    @Before
    public void setUp() {
        App.CHECKPOINTS.clear();
        App.CHECKPOINTS.readFile(app, "checkpoints.json");
        GeoService.Spots.clear();
        camera = App.CHECKPOINTS.get(0);
        alertpoint = camera.alertpoints.get(0);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        IntentFilter filter = new IntentFilter(AlertService.ACTION_CHECKPOINT_TRIGGERED);
        filter.addAction(AlertService.ACTION_ROUTE_DEVIATED);
        filter.addAction(AlertService.ACTION_SERVICE_STOPPED);
        // Only the three service actions are recorded, so other local broadcasts cannot shift the
        // indexes checked below.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                broadcasts.add(i.getAction());
            }
        }, filter);
    }

    /**
     * Builds a GPS fix with 10 m accuracy. Bearing is in degrees and speed in metres per second,
     * so 20 is 72 km/h and 25 is 90 km/h.
     */
    static Location fix(double lat, double lng, float bearing, float speed) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(10);
        l.setBearing(bearing);
        l.setSpeed(speed);
        return l;
    }

    /** Plays the device's GPS. */
    static void gps(Location location) {
        // Advancing the clock a second first spaces successive fixes in time. The fix is then
        // stamped with the current elapsed time so that it carries the moment it is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays Play services' geofence engine as GeoIntentService passes it on. */
    static void geofence(GeoSpot spot, int transition, Location location) {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the package limits the broadcast to this app's receivers.
        Intent intent = new Intent(GeoService.ACTION_GEOFENCE_TRIGGERED).setPackage(app.getPackageName());
        intent.putStringArrayListExtra(GeoService.EXTRA_GEOSPOT_IDS, new ArrayList<>(Arrays.asList(spot.getId())));
        intent.putExtra(GeoService.EXTRA_GEOSPOT_TRANSITION_TYPE, transition);
        intent.putExtra(GeoService.EXTRA_GEOSPOT_LOCATION, location);
        app.sendBroadcast(intent);
        // One second of idling lets the receiver, and any work it posts, run before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static List<String> spoken() {
        // Returns every text the latest engine was asked to speak, in order; index 0 is the
        // startup announcement.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    static AlertService start() {
        AlertService service = Robolectric.buildService(AlertService.class, new Intent(RuntimeEnvironment.getApplication(), AlertService.class)).create().startCommand(0, 1).get();
        // The test calls the engine's stored init listener with SUCCESS itself, then idles two
        // seconds so the service can finish starting.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);   // the TTS engine is ready
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return service;
    }

    /** Taps the notification's Stop action. */
    static void tapStop(AlertService service) throws Exception {
        // Sending the action's intent only records a service start, so the test hands that intent
        // to onStartCommand itself with start ID 2.
        shadowOf(service).getLastForegroundNotification().actions[0].actionIntent.send();
        service.onStartCommand(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(), 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean soundPlayed(AlertService service) {
        // Reads the private _soundPool of the service's alertSound by reflection and asks its
        // shadow whether R.raw.alerting was played.
        return shadowOf((SoundPool) ReflectionHelpers.getField(service.alertSound, "_soundPool")).wasResourcePlayed(R.raw.alerting);
    }

    @Test
    public void alertsOnTheWayToACameraAndStops() throws Exception {
        AlertService service = start();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The foreground notification's first action is the Stop action that tapStop fires.
        assertEquals("Stop", notification.actions[0].title.toString());
        assertEquals(Arrays.asList("Speed camera alert started."), spoken());

        Location rough = fix(-33.8903, 151.2120, 10, 20);
        // A fix with 150 m accuracy registers no spots. The next fix, at the alertpoint with the
        // default 10 m accuracy, does.
        rough.setAccuracy(150);
        gps(rough);
        assertTrue(GeoService.Spots.isEmpty());
        gps(fix(alertpoint.getPosition().latitude, alertpoint.getPosition().longitude, 10, 20));
        assertTrue(GeoService.Spots.get(0) instanceof RangeSpot);
        assertTrue(GeoService.Spots.contains(alertpoint));
        assertFalse(GeoService.Spots.contains(App.CHECKPOINTS.get(1).alertpoints.get(0)));   // Kogarah, 10 km away

        // Entering the alertpoint with bearing 10 at 20 m/s plays the sound and speaks the
        // distance and limit. It also opens AlertActivity for that alertpoint and registers the
        // camera, its distance alert and its first over-speed alert.
        geofence(alertpoint, Geofence.GEOFENCE_TRANSITION_ENTER, fix(-33.8900, 151.2120, 10, 20));
        assertTrue(soundPlayed(service));
        assertEquals("Speed camera in 1.5 kilometres. Speed limit 80.", spoken().get(1));
        // 0.7 matches Speech's Medium volume, and the delta allows for float rounding.
        assertEquals(0.7f, ShadowTextToSpeech.getLastParams().getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME), 0.01);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(alertpoint.getId(), page.getStringExtra(AlertActivity.EXTRA_ALERT_ID));
        assertTrue(GeoService.Spots.containsAll(Arrays.asList(camera, alertpoint.getDistanceAlert(), alertpoint.getOverSpeedAlerts().get(0))));

        geofence(alertpoint.getDistanceAlert(), Geofence.GEOFENCE_TRANSITION_ENTER, fix(-33.8825, 151.2135, 10, 20));
        assertEquals("500 metres to go.", spoken().get(2));
        // 25 m/s is 90 km/h, over the limit of 80, so the over-speed spot speaks.
        geofence(alertpoint.getOverSpeedAlerts().get(0), Geofence.GEOFENCE_TRANSITION_ENTER, fix(-33.8800, 151.2140, 10, 25));
        assertEquals("You are over the speed limit.", spoken().get(3));
        geofence(camera, Geofence.GEOFENCE_TRANSITION_ENTER, fix(-33.877, 151.2148, 10, 20));
        assertEquals("Speed camera now.", spoken().get(4));
        // Reaching the camera sends exactly one ACTION_CHECKPOINT_TRIGGERED broadcast, with no
        // route deviation before it.
        assertEquals(Arrays.asList(AlertService.ACTION_CHECKPOINT_TRIGGERED), broadcasts);

        tapStop(service);
        assertEquals("Speed camera alert stopped.", spoken().get(5));
        assertEquals(AlertService.ACTION_SERVICE_STOPPED, broadcasts.get(1));
        assertEquals(AdActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The Stop action leaves the service running briefly; it stops itself within the next
        // three seconds.
        assertFalse(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void headingAwayAndUnderTheLimitAreSilent() {
        AlertService service = start();
        gps(fix(-33.8903, 151.2120, 190, 20));
        // With bearing 190, nearly opposite to the 10 used elsewhere, entering the alertpoint
        // brings no sound, no speech beyond the startup line, no page and no camera spot.
        geofence(alertpoint, Geofence.GEOFENCE_TRANSITION_ENTER, fix(-33.8903, 151.2120, 190, 20));
        assertFalse(soundPlayed(service));
        assertEquals(1, spoken().size());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(GeoService.Spots.contains(camera));

        geofence(alertpoint, Geofence.GEOFENCE_TRANSITION_ENTER, fix(-33.8903, 151.2120, 10, 20));
        // At 20 m/s, which is 72 km/h and under the limit of 80, the over-speed spot adds no
        // speech, so the last line is still the distance announcement.
        geofence(alertpoint.getOverSpeedAlerts().get(0), Geofence.GEOFENCE_TRANSITION_ENTER, fix(-33.8800, 151.2140, 10, 20));
        assertEquals("Speed camera in 1.5 kilometres. Speed limit 80.", spoken().get(spoken().size() - 1));
    }

    @Test
    public void leavingTheRouteOrTheRangeIsFollowed() {
        start();
        gps(fix(-33.8903, 151.2120, 10, 20));
        geofence(alertpoint, Geofence.GEOFENCE_TRANSITION_ENTER, fix(-33.8903, 151.2120, 10, 20));
        gps(fix(-33.8850, 151.2160, 10, 20));   // 250 m east of the route
        // That fix makes the service speak the route warning and send ACTION_ROUTE_DEVIATED, the
        // only broadcast so far.
        assertEquals("You have left the camera route.", spoken().get(spoken().size() - 1));
        assertEquals(Arrays.asList(AlertService.ACTION_ROUTE_DEVIATED), broadcasts);

        // The exit is sent for whichever spot was registered first, with a location near Kogarah
        // and bearing 190; the exit alone does not add the Kogarah alertpoint.
        geofence(GeoService.Spots.get(0), Geofence.GEOFENCE_TRANSITION_EXIT, fix(-33.96, 151.14, 190, 20));
        Alertpoint kogarah = App.CHECKPOINTS.get(1).alertpoints.get(0);
        assertFalse(GeoService.Spots.contains(kogarah));
        // The next fix there registers the Kogarah alertpoint and drops the Eastern Distributor
        // one.
        gps(fix(-33.9550, 151.1395, 190, 20));
        assertTrue(GeoService.Spots.contains(kogarah));
        assertFalse(GeoService.Spots.contains(alertpoint));
    }

    @Test
    public void remindsWhenTheCarHasNotMovedFor5Minutes() {
        start();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        gps(fix(-33.8903, 151.2120, 10, 20));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Moving about 1.1 km in five minutes does not count as standing still, so notification
        // 8089 is absent.
        gps(fix(-33.8803, 151.2140, 10, 20));   // 1 km on
        assertNull(shadowOf(notifications).getNotification(8089));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Five more minutes end at a fix about 34 m away with speed 0, which posts the reminder as
        // notification 8089.
        gps(fix(-33.8800, 151.2141, 10, 0));
        assertEquals("Still driving?", shadowOf(notifications).getNotification(8089).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void stopsWithoutTheAdPageWhenHotAppsAreOff() throws Exception {
        // With show_hot_apps served as false, stopping sends only ACTION_SERVICE_STOPPED and opens
        // no AdActivity.
        RemoteConfig.serve("{\"show_hot_apps\": false}", () -> {
            AlertService service = start();
            tapStop(service);
            assertEquals(Arrays.asList(AlertService.ACTION_SERVICE_STOPPED), broadcasts);
            assertNull(shadowOf(app).getNextStartedActivity());
        });
    }

    @Test
    public void notificationOpensTheLauncherWhereNoMainActivityStandsBesideTheAppClass() throws Exception {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Each case starts a new service, and either way the notification's content intent opens
        // MainActivity.
        for (String appClass : new String[]{null, "mobi.ixlarel.other.App"}) {   // no app class; one in another package
            info.applicationInfo.className = appClass;
            Notification notification = shadowOf(start()).getLastForegroundNotification();
            Intent open = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        }
    }
}
