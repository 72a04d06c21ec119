/*
 * Tests automatic startup from activity recognition under Robolectric. A driving fence state sent
 * to AwareReceiver starts AlertService when the start count is 0. At a count of 5 it starts
 * MainActivity carrying EXTRA_WARNING, which then opens the warning dialog. The end of driving
 * sends GeoService.ACTION_STOP_SERVICE while AlertService is listed as running. With the
 * auto-startup setting off, driving starts nothing.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.awareness.fence.FenceState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import mobi.ixlarel.library.aware.AwareReceiver;
import mobi.ixlarel.library.geo.GeoService;

@RunWith(RobolectricTestRunner.class)
public class AutoStartupTest {
    Application app = RuntimeEnvironment.getApplication();

    /** Plays activity recognition: the driving fence's state sent to AwareReceiver. */
    void driving(boolean driving) {
        // Idling before and after the broadcast lets earlier work finish and the receiver run
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(app, AwareReceiver.class).putExtra(FenceState.EXTRA_FENCE_KEY, "driving")
                .putExtra(FenceState.EXTRA_CURRENT_STATE, driving ? FenceState.TRUE : FenceState.FALSE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void setStartedCount(int count) {
        // commit writes the count before returning, so the receiver sees it.
        App.PREF.edit().putInt(app.getString(R.string.pref_key_alert_service_started_count), count).commit();
    }

    @Test
    public void drivingStartsTheServiceOrTheWarningAndEndingStopsIt() {
        setStartedCount(0);
        driving(true);
        assertEquals(AlertService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        setStartedCount(5);   // rewarded_ad_attempt_count of the remote config defaults
        driving(true);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra(AlertDialogActivity.EXTRA_WARNING, false));
        // The launch intro preference, whose key comes from a separate R package, is turned off
        // before MainActivity is built from the started intent.
        App.PREF.edit().putBoolean(app.getString(mobi.ixlarel.speedcameraalert.sydney.R.string.pref_key_launch_intro), false).commit();
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertTrue(dialog.getBooleanExtra(AlertDialogActivity.EXTRA_WARNING, false));

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, AlertService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Arrays.asList(running));
        // With AlertService listed as running, the end of driving sends a service start whose
        // action is ACTION_STOP_SERVICE.
        driving(false);
        assertEquals(GeoService.ACTION_STOP_SERVICE, shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void autoStartupSettingOffIgnoresDriving() {
        setStartedCount(0);
        App.PREF.edit().putBoolean(app.getString(R.string.pref_key_enable_auto_startup), false).commit();
        driving(true);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, AlertService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Arrays.asList(running));
        driving(false);
        // Even with the service listed as running, nothing is started while the setting is off.
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
