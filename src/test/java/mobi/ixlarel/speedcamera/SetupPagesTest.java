/*
 * Walks the setup pages reachable from MainActivity as a user would. The alert page turns GPS on,
 * gets fine and then background location permission, and starts AlertService. The auto-startup
 * page asks for activity recognition, and the info-display page shows a preview and asks for
 * overlay permission. The helpers tap a view and pause the activity as leaving the app would,
 * answer the last permission request as granted and resume, and find a visible text view by its
 * text. openSetup turns a setting off so its page shows in the drawer; assertActivated checks the
 * page's end state.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SetupPagesTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** The user taps the view; what it opens outside the app (a settings page, the permission dialog) pauses the page. */
    static void tap(ActivityController<MainActivity> home, int id) {
        home.get().findViewById(id).performClick();
        // Pausing after the click lets a later resume run the page's resume handling, as coming
        // back from a settings page or dialog would.
        home.pause();
    }

    /** The user grants the permission the system dialog asks for and comes back. */
    void grant(ActivityController<MainActivity> home, String permission) {
        ShadowActivity.PermissionsRequest request = shadowOf(home.get()).getLastRequestedPermission();
        // Only the first permission of the last request is compared, so the page must ask for this
        // one first.
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(permission);
        // grantPermissions only changes what permission checks return, so the result callback is
        // delivered by hand; resume and the idle then let the page refresh its buttons.
        home.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        home.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view with this text, or null. */
    static TextView shown(View view, String text) {
        // A view that is not visible ends the search for its whole subtree, so text under a hidden
        // parent is never found.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The text must match exactly, compared as the string form of the view's CharSequence.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        // Children are searched in order and the first match wins; the matching child is searched
        // a second time to return its result.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (shown(((ViewGroup) view).getChildAt(i), text) != null) return shown(((ViewGroup) view).getChildAt(i), text);
        return null;
    }

    static boolean inDrawer(MainActivity activity, int item) {
        // True when the drawer's nav_view menu shows the item with this id.
        return ((NavigationView) activity.findViewById(mobi.ixlarel.library.core.R.id.nav_view)).getMenu().findItem(item).isVisible();
    }

    /** With the setting off, the setup page is in the drawer; the user opens it. */
    ActivityController<MainActivity> openSetup(int prefKey, int page) {
        // apply writes to disk later but updates the in-memory preferences at once, so the
        // activity started next already reads false.
        App.PREF.edit().putBoolean(app.getString(prefKey), false).apply();
        ActivityController<MainActivity> home = HomeMapTest.start();
        assertTrue(inDrawer(home.get(), page));
        home.get().navController.navigate(page);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Once set up: the setting is on, the page says so, leaves the drawer and goes home. */
    void assertActivated(ActivityController<MainActivity> home, int prefKey, int activatedText, int page) {
        assertTrue(App.PREF.getBoolean(app.getString(prefKey), false));
        assertNotNull(shown(home.get().getWindow().getDecorView(), app.getString(activatedText)));
        assertFalse(inDrawer(home.get(), page));
        // Home is checked by destination id, so the page must have navigated back to nav_home, not
        // only shown the activated text.
        assertEquals(R.id.nav_home, home.get().navController.getCurrentDestination().getId());
    }

    @Test
    public void alertSetupTurnsGpsOnGrantsLocationThenStartsTheService() {
        // GPS starts disabled so the GPS button is the first step; All set stays disabled until
        // GPS and both location permissions are done.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<MainActivity> home = HomeMapTest.start();
        home.get().navController.navigate(R.id.nav_alert_setup);
        shadowOf(Looper.getMainLooper()).idle();
        View allSet = home.get().findViewById(R.id.btnAllSet);
        assertFalse(allSet.isEnabled());
        assertTrue(home.get().findViewById(mobi.ixlarel.library.geo.R.id.btnGPS).isEnabled());

        tap(home, mobi.ixlarel.library.geo.R.id.btnGPS);
        // The GPS button opens the system location settings; the provider is then switched on
        // here, and resume lets the page see it and disable the button.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        home.resume();
        assertFalse(home.get().findViewById(mobi.ixlarel.library.geo.R.id.btnGPS).isEnabled());
        assertFalse(allSet.isEnabled());

        // The same permission button asks first for fine location and, once that is granted, for
        // background location.
        tap(home, mobi.ixlarel.library.geo.R.id.btnPermission);
        grant(home, Manifest.permission.ACCESS_FINE_LOCATION);
        assertFalse(allSet.isEnabled());
        tap(home, mobi.ixlarel.library.geo.R.id.btnPermission);
        grant(home, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        assertFalse(home.get().findViewById(mobi.ixlarel.library.geo.R.id.btnPermission).isEnabled());
        assertTrue(allSet.isEnabled());

        allSet.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // All set must start AlertService and bring navigation back to home.
        assertEquals(AlertService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(R.id.nav_home, home.get().navController.getCurrentDestination().getId());
    }

    @Test
    public void autoStartupSetupGrantsActivityRecognition() {
        ActivityController<MainActivity> home = openSetup(R.string.pref_key_enable_auto_startup, R.id.nav_auto_startup_setup);

        tap(home, R.id.btnSetup);
        grant(home, Manifest.permission.ACTIVITY_RECOGNITION);
        assertActivated(home, R.string.pref_key_enable_auto_startup, R.string.auto_startup_activated, R.id.nav_auto_startup_setup);
    }

    @Test
    public void infoDisplaySetupPreviewsAndGetsTheOverlayPermission() {
        ActivityController<MainActivity> home = openSetup(R.string.pref_key_display_info_page, R.id.nav_info_display_setup);

        home.get().findViewById(R.id.btnPreview).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), preview.getComponent().getClassName());
        // The false default means the preview extra must be present and true, not merely absent.
        assertTrue(preview.getBooleanExtra(AlertActivity.EXTRA_ALERT_PREVIEW, false));

        tap(home, R.id.btnSetup);
        // Overlay permission is given by setting ShadowSettings after the settings page opens;
        // resume and the idle let the page notice and switch the setting on.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        home.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertActivated(home, R.string.pref_key_display_info_page, R.string.info_display_activated, R.id.nav_info_display_setup);
    }
}
