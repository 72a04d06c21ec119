/*
 * Drives MainActivity's navigation drawer in an Australian English locale, tapping menu items and
 * draining the main looper, then checks the screen reached or the intent started. The helpers
 * share one pattern: launch clears the intro that the first launch starts, tap performs an item
 * and idles, and started pops the next recorded activity intent. The tests cover item visibility
 * tied to permissions, overlay access and remote config, then the contact, share and hot-app
 * flows, the debug items, back handling and status-bar flags. Intents are read from a queue, so
 * each check must pop them in the order the app started them.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import mobi.ixlarel.library.core.Intro;
import mobi.ixlarel.speedcameraalert.sydney.R;

/** The drawer of MainActivity/BaseActivity, item by item, as a user taps them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rAU")
public class DrawerTest {
    /**
     * The application Robolectric runs the test under, used for permissions, the package manager
     * and recorded intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();   // the first-launch intro
        return activity;
    }

    private static Menu menu(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    private static void tap(MainActivity activity, int id) {
        menu(activity).performIdentifierAction(id, 0);
        // Draining the main looper runs the navigation and drawer work the item posts, so the
        // checks that follow see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int screen(MainActivity activity) {
        // Reads the activity's navController field directly to learn the current screen.
        return activity.navController.getCurrentDestination().getId();
    }

    private Intent started() {
        // Each call removes one intent from Robolectric's queue and returns null when none is
        // left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void drawerItemsFromLaunch() {
        Robolectric.setupContentProvider(FacebookInitProvider.class);   // the device creates the SDK's provider at start
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        MainActivity activity = launch();
        Menu menu = menu(activity);
        // A default launch hides the premium, debug service and config map items but shows both
        // setup items, because neither activity recognition nor overlay access has been granted
        // yet.
        assertFalse(menu.findItem(R.id.nav_premium).isVisible());
        assertFalse(menu.findItem(R.id.menu_start_foreground_service).isVisible());
        assertFalse(menu.findItem(R.id.nav_config_map).isVisible());
        assertTrue(menu.findItem(R.id.nav_auto_startup_setup).isVisible());
        assertTrue(menu.findItem(R.id.nav_info_display_setup).isVisible());

        tap(activity, R.id.nav_setting);
        assertEquals(R.id.nav_setting, screen(activity));
        tap(activity, R.id.nav_home);
        assertEquals(R.id.nav_home, screen(activity));

        // Contact opens a confirmation dialog, and its positive button starts a chooser that wraps
        // the mail intent.
        sendContact(activity);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support@ixlarel.mobi"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback on Speed Camera Alert", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello,\n\n", mail.getStringExtra(Intent.EXTRA_TEXT));

        // Share goes through the SDK's own activity; its params carry this package's store link
        // and a hashtag.
        tap(activity, R.id.nav_fb_share);
        Intent share = started();
        assertEquals("com.facebook.FacebookActivity", share.getComponent().getClassName());
        Bundle params = share.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params");
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), params.getString("link"));
        assertEquals("#SpeedCameraAlert", params.getString("hashtag"));

        // Item 1 of the hot-apps submenu is expected to be the traffic camera app, and tapping it
        // opens its market page by package id.
        SubMenu hotApps = menu.findItem(R.id.menu_apps).getSubMenu();
        assertTrue(menu.findItem(R.id.menu_apps).isVisible());
        assertEquals("Traffic Camera", hotApps.getItem(1).getTitle());
        tap(activity, hotApps.getItem(1).getItemId());
        assertEquals("market://details?id=mobi.ixlarel.trafficcamera", started().getDataString());
    }

    private static void sendContact(MainActivity activity) {
        tap(activity, R.id.nav_contact);
        // The latest dialog is the contact one just shown; idling after the click lets the chooser
        // start.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void contactWithoutMailAppShowsErrorAndHotAppWithoutStoreStaysPut() {
        MainActivity activity = launch();
        // With checkActivities on, starting an activity that nothing resolves throws, so the
        // contact flow is expected to end in a toast rather than a crash.
        shadowOf(app).checkActivities(true);
        sendContact(activity);
        assertEquals("No e-mail app is installed.", ShadowToast.getTextOfLatestToast());

        // With nothing to handle the market link either, tapping a hot app must leave the activity
        // running.
        tap(activity, menu(activity).findItem(R.id.menu_apps).getSubMenu().getItem(1).getItemId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void hotAppsSkipInstalledAppsAndFollowRemoteConfig() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "mobi.ixlarel.journeyalert";
        // With this package installed, only one hot app is left in the submenu.
        shadowOf(app.getPackageManager()).installPackage(installed);
        RemoteConfig.serve("{\"show_hot_apps\":\"false\"}", () -> {
            Menu menu = menu(launch());
            // Under this config the submenu is hidden but still built with its items.
            assertFalse(menu.findItem(R.id.menu_apps).isVisible());
            SubMenu hotApps = menu.findItem(R.id.menu_apps).getSubMenu();
            assertEquals(1, hotApps.size());
            assertEquals("Traffic Camera", hotApps.getItem(0).getTitle());
        });
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void usPhoneGetsThisBuildsRegionAndNoLiveTraffic() {
        MainActivity activity = launch();
        SubMenu hotApps = menu(activity).findItem(R.id.menu_apps).getSubMenu();
        assertEquals(2, hotApps.size());   // hot_apps_region "au": no "Live Traffic (All States)"
        // Each item is tapped only to check that none of them throws.
        for (int i = 0; i < hotApps.size(); i++)
            tap(activity, hotApps.getItem(i).getItemId());
    }

    @Test
    public void setupItemsHiddenOnceGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // With activity recognition granted and overlays allowed before launch, both setup items
        // are expected to be hidden.
        ShadowSettings.setCanDrawOverlays(true);
        Menu menu = menu(launch());
        assertFalse(menu.findItem(R.id.nav_auto_startup_setup).isVisible());
        assertFalse(menu.findItem(R.id.nav_info_display_setup).isVisible());
    }

    @Test
    public void debugItemsWork() {
        MainActivity activity = launch();
        tap(activity, R.id.menu_start_foreground_service);   // no GPS
        // Without location permissions or GPS, the service is not started and the alert setup
        // screen opens instead.
        assertEquals(R.id.nav_alert_setup, screen(activity));
        // Both location permissions and an enabled GPS provider are in place before the second
        // tap, so it starts AlertService.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tap(activity, R.id.menu_start_foreground_service);
        assertEquals(AlertService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        tap(activity, R.id.menu_stop_foreground_service);
        // Stopping is sent as a start request carrying the stop action, so it is read from the
        // same service queue.
        assertEquals("ACTION_STOP_SERVICE", shadowOf(app).getNextStartedService().getAction());

        tap(activity, R.id.menu_open_alert_page);
        Intent page = started();
        assertEquals(AlertActivity.class.getName(), page.getComponent().getClassName());
        // The preview opens on the first alertpoint of the first checkpoint, so App.CHECKPOINTS
        // must hold data in this test.
        assertEquals(App.CHECKPOINTS.get(0).alertpoints.get(0).getId(), page.getStringExtra("EXTRA_ALERT_ID"));
        assertTrue(page.getBooleanExtra("EXTRA_ALERT_PREVIEW", false));
        tap(activity, R.id.menu_open_app_settings);
        Intent settings = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        tap(activity, R.id.menu_open_ad_dialog);
        Intent dialog = started();
        assertEquals(AlertDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertTrue(dialog.getBooleanExtra("EXTRA_WARNING", false));
        tap(activity, R.id.menu_open_ad_activity);
        assertEquals(AdActivity.class.getName(), started().getComponent().getClassName());
        tap(activity, R.id.menu_open_intro);
        Intent intro = started();
        assertEquals(Intro.class.getName(), intro.getComponent().getClassName());
        assertTrue(intro.hasExtra("EXTRA_FRAGMENTS"));
        tap(activity, R.id.menu_overlay_settings);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started().getAction());
        tap(activity, R.id.nav_config_map);
        assertEquals(R.id.nav_config_map, screen(activity));
        // The crash item throws out of tap, which the test expects as a RuntimeException.
        assertThrows(RuntimeException.class, () -> tap(activity, R.id.menu_force_crash));
    }

    @Test
    public void backOpensDrawerClosesAppOrGoesBack() {
        MainActivity activity = launch();
        tap(activity, R.id.nav_setting);   // top-level, as Home: back opens the drawer
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The drawer slides over frames; settleDrawer runs them so isOpen reflects the end state.
        settleDrawer(activity);
        assertEquals(R.id.nav_setting, screen(activity));
        assertTrue(activity.drawer.isOpen());
        activity.drawer.close();
        settleDrawer(activity);

        // A screen that is not top-level: back returns home without opening the drawer or
        // finishing.
        tap(activity, R.id.nav_info_display_setup);
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_home, screen(activity));
        assertFalse(activity.isFinishing());

        // On home, the first back opens the drawer and a second back, with the drawer open,
        // finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settleDrawer(activity);
        assertTrue(activity.drawer.isOpen());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Plays the frames that run the drawer's slide (Robolectric draws none). */
    private static void settleDrawer(MainActivity activity) {
        // Advancing the clock by a second and then calling computeScroll lets the drawer's slide
        // reach its end; the last idle runs the callbacks the drawer posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusBarFlagsPerScreenAndLaunchCount() {
        // Home and the custom map expect both flags; the info display setup and settings screens
        // expect only LAYOUT_STABLE.
        int fullscreen = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        MainActivity activity = launch();
        View decor = activity.getWindow().getDecorView();
        assertEquals(fullscreen, decor.getSystemUiVisibility());
        tap(activity, R.id.nav_info_display_setup);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decor.getSystemUiVisibility());
        tap(activity, R.id.nav_custom_map);
        assertEquals(fullscreen, decor.getSystemUiVisibility());
        activity.drawer.open();
        settleDrawer(activity);
        tap(activity, R.id.nav_setting);   // not a BaseFragment: the drawer's close sets the flag
        settleDrawer(activity);
        assertFalse(activity.drawer.isOpen());
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decor.getSystemUiVisibility());

        // A second launch in the same test raises the stored launch count to 2.
        launch();
        assertEquals(2, App.PREF.getInt("launch_app_count", 0));
    }
}
