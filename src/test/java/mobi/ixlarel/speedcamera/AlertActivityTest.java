/*
 * Tests AlertActivity under Robolectric, opening it with the ID of a checkpoint's first alertpoint
 * and a preview flag. setUp reloads App.CHECKPOINTS from checkpoints.json, so index 0 is the speed
 * camera with limit 80 and index 2 the red light camera that the assertions expect. The sign and
 * title helpers read what the page shows. The map part is checked by feeding the AlertMap fragment
 * a FakeMap and counting the markers and lines drawn on it.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mobi.ixlarel.speedcamera.fragment.AlertMap;
import mobi.ixlarel.speedcamera.object.Alertpoint;

@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        App.CHECKPOINTS.clear();
        App.CHECKPOINTS.readFile(app, "checkpoints.json");
    }

    /** Opens the page as AlertService does (or, as a preview, as the drawer's debug item does). */
    ActivityController<AlertActivity> open(int checkpoint, boolean preview) {
        Intent intent = new Intent(app, AlertActivity.class)
                .putExtra(AlertActivity.EXTRA_ALERT_ID, App.CHECKPOINTS.get(checkpoint).alertpoints.get(0).getId())
                .putExtra(AlertActivity.EXTRA_ALERT_PREVIEW, preview);
        return Robolectric.buildActivity(AlertActivity.class, intent).setup();
    }

    static int sign(AlertActivity activity) {
        // Returns the drawable resource that the ImageView's current drawable was created from, so
        // it can be compared with an R.drawable ID.
        return shadowOf(((ImageView) activity.findViewById(R.id.imgSign)).getDrawable()).getCreatedFromResId();
    }

    static String title(AlertActivity activity) {
        return ((TextView) activity.findViewById(R.id.lblTitle)).getText().toString();
    }

    @Test
    public void showsTheCameraAndClosesToTheAdPage() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AlertActivity activity = open(0, false).get();
        assertEquals(R.drawable.ic_speed_limit_80, sign(activity));
        assertEquals("Speed camera ahead", title(activity));

        AlertMap alertMap = (AlertMap) activity.getSupportFragmentManager().findFragmentById(R.id.alert_map);
        FakeMap fake = new FakeMap();
        // The test calls onMapReady and then onMapLoaded by hand, the order in which a map reports
        // them.
        alertMap.onMapReady(fake.map);
        alertMap.onMapLoaded();
        Alertpoint alertpoint = App.CHECKPOINTS.get(0).alertpoints.get(0);
        // Marker 0 sits on the alertpoint and marker 1 on the checkpoint itself, and a single
        // two-point polyline joins them.
        assertEquals(alertpoint.getPosition(), fake.markers.get(0).getPosition());
        assertEquals(App.CHECKPOINTS.get(0).getPosition(), fake.markers.get(1).getPosition());
        assertEquals(2, fake.polylines.get(0).getPoints().size());

        // Closing a live alert starts AdActivity and finishes the page.
        shadowOf(activity).clickMenuItem(R.id.menu_close);
        assertEquals(AdActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void redLightPreviewAndServiceBroadcastsClose() {
        AlertActivity preview = open(2, true).get();
        assertEquals(R.drawable.sign_trafficlight, sign(preview));
        assertEquals("Red light camera ahead", title(preview));
        // Closing a preview finishes it without starting any other page.
        shadowOf(preview).clickMenuItem(R.id.menu_close);
        assertTrue(preview.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Each of the two service broadcasts must finish a freshly opened non-preview page.
        for (String action : new String[]{AlertService.ACTION_CHECKPOINT_TRIGGERED, AlertService.ACTION_ROUTE_DEVIATED}) {
            AlertActivity activity = open(0, false).get();
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(action));
            // LocalBroadcastManager delivers through the main looper, so the looper is idled
            // before the page is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(action, activity.isFinishing());
        }
    }
}
