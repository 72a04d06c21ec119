/*
 * Builds two checkpoints by hand, swaps them into the shared App.CHECKPOINTS list, opens the
 * config map screen through the drawer and hands it a FakeMap. The speed camera has a three-point
 * approach route and the red light camera has a two-point one. A recording camera-update factory
 * is installed after the FakeMap, and the last update it receives is read as the fitted bounds.
 * The test then counts markers and polylines and checks those bounds. The saved checkpoint list
 * goes back in the finally block so later tests see the original data.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.ixlarel.speedcamera.fragment.ConfigMap;
import mobi.ixlarel.speedcamera.object.Alertpoint;
import mobi.ixlarel.speedcamera.object.Checkpoint;
import mobi.ixlarel.speedcameraalert.sydney.R;

/** The config map shows every checkpoint, alertpoint, route, 500 m and over-speed marker. */
@RunWith(RobolectricTestRunner.class)
public class ConfigMapTest {

    /** Records the arguments of each camera update the app asks for; the update wraps them. */
    static List<Object[]> recordCameraUpdates() {
        // Filled by the proxy as the app calls the factory and returned live, so callers see
        // updates made after this method has returned.
        List<Object[]> updates = new ArrayList<>();
        // The test calls this right after new FakeMap(), whose constructor installs its own
        // delegate through the same static method.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(ICameraUpdateFactoryDelegate.class.getClassLoader(),
                new Class<?>[]{ICameraUpdateFactoryDelegate.class}, (self, method, args) -> {
                    // The arguments of every delegate method are stored, whichever method is
                    // called; the test reads the first argument of the last update as a
                    // LatLngBounds.
                    updates.add(args);
                    // Wrapping the raw arguments gives the app a non-null object to pass on to the
                    // map.
                    return ObjectWrapper.wrap(args);
                }));
        return updates;
    }

    /**
     * True when some recorded marker lies within 0.1 m of the position and its rotation is within
     * 0.01 degrees of the given value; the tolerances absorb floating-point error.
     */
    private static boolean hasMarker(FakeMap fake, LatLng position, double rotation) {
        for (MarkerOptions marker : fake.markers)
            if (SphericalUtil.computeDistanceBetween(marker.getPosition(), position) < 0.1 && Math.abs(marker.getRotation() - rotation) < 0.01)
                return true;
        return false;
    }

    @Test
    public void configMapShowsEverySpotAndFitsCamera() {
        // App.CHECKPOINTS is static and shared, so its entries are copied before clearing and
        // restored in the finally block.
        List<Checkpoint> saved = new ArrayList<>(App.CHECKPOINTS);
        App.CHECKPOINTS.clear();
        try {
            Checkpoint speed = new Checkpoint(-33.80, 151.20, 0, 50, "North Road", "speed", 60);
            LatLng start = new LatLng(-33.813, 151.20);   // 1.45 km south, driving north
            // The route is encoded from three points ending at the checkpoint, which is why the
            // first polyline is expected to have 3 points.
            speed.alertpoints.add(new Alertpoint(speed, start.latitude, start.longitude, 10, 100,
                    PolyUtil.encode(Arrays.asList(start, new LatLng(-33.806, 151.201), speed.getPosition())), 1450, 70));
            Checkpoint light = new Checkpoint(-33.90, 151.10, 90, 50, "West Street", "light", 60);
            // A two-point route, giving the second of the two expected polylines.
            light.alertpoints.add(new Alertpoint(light, -33.90, 151.095, 90, 100,
                    PolyUtil.encode(Arrays.asList(new LatLng(-33.90, 151.095), light.getPosition())), 460, 30));
            App.CHECKPOINTS.add(speed);
            App.CHECKPOINTS.add(light);

            // setup() drives the activity to resumed, so the navigation view and its menu exist.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
            menu.performIdentifierAction(R.id.nav_config_map, 0);
            // Pending transactions are run by hand at both levels so the ConfigMap fragment is
            // attached before it is looked up.
            activity.getSupportFragmentManager().executePendingTransactions();
            Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
            host.getChildFragmentManager().executePendingTransactions();
            ConfigMap configMap = (ConfigMap) host.getChildFragmentManager().getPrimaryNavigationFragment();

            FakeMap fake = new FakeMap();
            // Installed after FakeMap's constructor so that this recorder, not FakeMap's delegate,
            // receives the camera updates issued below.
            List<Object[]> camera = recordCameraUpdates();
            configMap.onMapReady(fake.map);
            // Called directly because no renderer raises it; the camera fit checked below is
            // expected to follow it.
            configMap.onMapLoaded();

            Alertpoint approach = speed.alertpoints.get(0);
            // Six in total: both checkpoints, both alertpoint starts, the distance alert and one
            // over-speed alert, so the light's alertpoint adds none of the last two kinds.
            assertEquals(6, fake.markers.size());
            assertTrue(hasMarker(fake, speed.getPosition(), 0));
            assertTrue(hasMarker(fake, light.getPosition(), 0));
            assertTrue(hasMarker(fake, start, 10));
            assertTrue(hasMarker(fake, new LatLng(-33.90, 151.095), 90));
            assertTrue(hasMarker(fake, approach.getDistanceAlert().getPosition(), 10));
            assertTrue(hasMarker(fake, approach.getOverSpeedAlerts().get(0).getPosition(), 0));
            assertEquals(2, fake.polylines.size());
            assertEquals(3, fake.polylines.get(0).getPoints().size());

            // The checkpoints are 0.1 degrees apart in latitude and in longitude, so the fitted
            // bounds must span both.
            LatLngBounds fit = (LatLngBounds) camera.get(camera.size() - 1)[0];
            assertTrue(fit.contains(speed.getPosition()) && fit.contains(light.getPosition()));
            assertTrue(fake.calls.contains("animateCamera"));
        } finally {
            // Cleared first so entries added during the test do not survive next to the restored
            // ones.
            App.CHECKPOINTS.clear();
            App.CHECKPOINTS.addAll(saved);
        }
    }
}
