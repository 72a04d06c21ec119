/*
 * Exercises three library pieces under Robolectric: SingleMap restoring a camera saved for the
 * same category and index, Global.getResStringByLocale choosing the string table for a locale, and
 * the compass band from Utils.getHeadingDirection. The map test hands SingleMap a GoogleMap whose
 * delegate is a dynamic proxy. The proxy captures the camera-idle listener and always reports one
 * fixed camera position, so calling that listener plays a user pan. Camera updates are recorded
 * through ConfigMapTest.recordCameraUpdates, and the last one recorded is read as where the
 * fragment finally put the camera.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Locale;

import mobi.ixlarel.library.geo.Utils;
import mobi.ixlarel.library.map.fragment.SingleMap;

/** SingleMap keeps its camera per category and index; Global.getResStringByLocale; geo.Utils' compass bands. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The camera the fake map reports: target -33.91,151.23, zoom 15, tilt 0, bearing 30, in the
     * constructor's order of target, zoom, tilt, bearing.
     */
    private final CameraPosition panned = new CameraPosition(new LatLng(-33.91, 151.23), 15, 0, 30);
    /**
     * Overwritten each time openSingleMap runs, so it holds the listener of the most recently
     * readied SingleMap.
     */
    private zzp cameraIdle;

    /** Hosts a SingleMap as a map page and plays Play services' map ready; returns the camera updates it made. */
    private List<Object[]> openSingleMap(MainActivity activity, String category, int index) {
        SingleMap singleMap = SingleMap.newInstance(category, index);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, singleMap).commitNow();
        // Recording is set up before onMapReady, so the camera moves made while the map becomes
        // ready are caught.
        List<Object[]> camera = ConfigMapTest.recordCameraUpdates();
        singleMap.onMapReady(new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (self, method, args) -> {
                    if (method.getName().equals("setOnCameraIdleListener")) cameraIdle = (zzp) args[0];
                    // getCameraPosition always answers panned, so whatever the fragment reads back
                    // on camera idle is that position.
                    return method.getName().equals("getCameraPosition") ? panned : null;
                })));
        return camera;
    }

    @Test
    public void singleMapRestoresItsSavedCamera() throws Exception {
        // Permission and a simulated GPS fix are in place before the activity starts, so the map
        // has a current place to use when nothing was saved.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.7);
        here.setLongitude(151.0);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(here);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        openSingleMap(activity, "traffic", 1);
        cameraIdle.zzb();   // the user moved the camera to `panned`
        // Idling the main looper runs any work posted by the idle callback before the same
        // category and index are opened again.
        shadowOf(Looper.getMainLooper()).idle();

        List<Object[]> camera = openSingleMap(activity, "traffic", 1);
        // The last recorded update is where the reopened fragment ended; its first argument is
        // expected to be a full CameraPosition, not just a target.
        CameraPosition restored = (CameraPosition) camera.get(camera.size() - 1)[0];
        assertEquals(-33.91, restored.target.latitude, 1e-5);
        assertEquals(151.23, restored.target.longitude, 1e-5);
        assertEquals(15, restored.zoom, 0);
        assertEquals(30, restored.bearing, 0);

        camera = openSingleMap(activity, "traffic", 2);   // another index: the current place
        // LatLng equality compares the coordinates exactly, so the simulated fix -33.7,151.0 must
        // arrive unchanged as the last update.
        assertEquals(new LatLng(-33.7, 151.0), camera.get(camera.size() - 1)[0]);
    }

    @Test
    @Config(qualifiers = "fr")
    public void resStringByLocaleFollowsSpeechLanguage() {
        // The fr qualifier runs the test in French, yet a null locale is expected to give the
        // English text.
        assertEquals("Cancel", Global.getResStringByLocale(app, android.R.string.cancel, null));
        assertEquals("確定", Global.getResStringByLocale(app, android.R.string.ok, new Locale("yue")));
        assertEquals("Abbrechen", Global.getResStringByLocale(app, android.R.string.cancel, Locale.GERMAN));
    }

    @Test
    public void headingDirectionNamesTheCompassBandClockwiseFromNorth() {
        // Negative headings are accepted as if 360 were added: -10 gives north, and -135 (225)
        // gives southwest.
        assertEquals(Utils.HeadingDirections.NORTH, Utils.getHeadingDirection(-10));
        assertEquals(Utils.HeadingDirections.NORTHEAST, Utils.getHeadingDirection(45));
        assertEquals(Utils.HeadingDirections.EAST, Utils.getHeadingDirection(90));
        assertEquals(Utils.HeadingDirections.SOUTHEAST, Utils.getHeadingDirection(135));
        assertEquals(Utils.HeadingDirections.SOUTH, Utils.getHeadingDirection(180));
        assertEquals(Utils.HeadingDirections.SOUTHWEST, Utils.getHeadingDirection(-135));
        assertEquals(Utils.HeadingDirections.WEST, Utils.getHeadingDirection(270));
        // 292.5 is 270 plus 22.5, the edge between west and northwest; it falls in northwest, so
        // each edge belongs to the band clockwise of it.
        assertEquals(Utils.HeadingDirections.NORTHWEST, Utils.getHeadingDirection(292.5));
        assertEquals(Utils.HeadingDirections.NORTHWEST, Utils.getHeadingDirection(315));
    }
}
