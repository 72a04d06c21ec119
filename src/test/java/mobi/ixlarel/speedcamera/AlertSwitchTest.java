/*
 * Tests the alert switch on the home map under Robolectric. A click opens the alert setup page
 * until fine and background location are granted and GPS is on. With the start count one below
 * App.REWARDED_AD_ATTEMPT_COUNT a click starts AlertService. At that count it opens
 * AlertDialogActivity instead, unless the ad-free subscription is owned. The switch also follows
 * the service's own started and stopped broadcasts.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Switch;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import mobi.ixlarel.library.core.Billing;

@RunWith(RobolectricTestRunner.class)
public class AlertSwitchTest {
    final Application app = RuntimeEnvironment.getApplication();
    final String count = app.getString(R.string.pref_key_alert_service_started_count);

    void gps(boolean on) {
        // Turns the GPS provider on or off in the shadow LocationManager.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    void gpsAndBackgroundLocation() {
        // Grants both location permissions and turns GPS on, the state in which the switch can
        // start the service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        gps(true);
    }

    @Test
    public void switchOpensSetupOrStartsTheServiceOrTheAdDialogAndFollowsTheService() {
        gps(true);   // no location granted
        MainActivity activity = HomeMapTest.start().get();
        ((Switch) activity.findViewById(R.id.alertSwitch)).performClick();
        assertEquals(R.id.nav_alert_setup, activity.navController.getCurrentDestination().getId());
        gpsAndBackgroundLocation();
        gps(false);   // location granted, GPS off
        // A fresh MainActivity is built after each change to the setup.
        activity = HomeMapTest.start().get();
        ((Switch) activity.findViewById(R.id.alertSwitch)).performClick();
        assertEquals(R.id.nav_alert_setup, activity.navController.getCurrentDestination().getId());

        gps(true);
        // Pins the constant to 5, so the counts written below are 4 and 5.
        assertEquals(5, App.REWARDED_AD_ATTEMPT_COUNT);
        App.PREF.edit().putInt(count, App.REWARDED_AD_ATTEMPT_COUNT - 1).apply();
        activity = HomeMapTest.start().get();
        Switch alert = activity.findViewById(R.id.alertSwitch);
        alert.performClick();
        // One below the count starts the service straight away, and a second click stops it.
        assertEquals(AlertService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        alert.performClick();
        assertEquals(AlertService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        App.PREF.edit().putInt(count, App.REWARDED_AD_ATTEMPT_COUNT).apply();
        alert.performClick();
        // At the count no service starts; the rewarded-ad dialog opens instead.
        assertNull(shadowOf(app).getNextStartedService());
        Intent dialog = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlertDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // A cancelled dialog leaves the switch off.
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_CANCELED, null);
        assertFalse(alert.isChecked());

        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(AlertService.ACTION_SERVICE_STARTED));
        // Local broadcasts arrive through the main looper, so the looper is idled before each
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alert.isChecked());
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(AlertService.ACTION_SERVICE_STOPPED));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isChecked());
    }

    @Test
    public void adFreeUserPastTheCountStartsTheServiceWithoutTheAd() throws Exception {
        gpsAndBackgroundLocation();
        // A count of 8 is past the limit, yet the ad-free purchase skips the dialog.
        App.PREF.edit().putInt(count, App.REWARDED_AD_ATTEMPT_COUNT + 3).apply();
        // Feeds Billing a successful purchase update that carries the ad-free subscription's
        // product ID.
        Billing.get().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase("{\"productId\":\"" + app.getString(R.string.key_subscription_adfree) + "\",\"purchaseState\":0}", "sig")));
        MainActivity activity = HomeMapTest.start().get();
        ((Switch) activity.findViewById(R.id.alertSwitch)).performClick();
        assertEquals(AlertService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
