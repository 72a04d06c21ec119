/*
 * Main screen that adds alert actions to the base activity's navigation drawer. On creation it may
 * launch the intro, shows the setup menu entries only while their permissions are missing, and
 * opens the warning dialog when launched with the warning extra. Drawer selections lead to
 * starting or stopping the alert foreground service, the alert page or dialog, the ad activity,
 * the intro, system settings screens or the map configuration screen.
 */
package mobi.ixlarel.speedcamera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import mobi.ixlarel.library.aware.Aware;
import mobi.ixlarel.library.core.BaseActivity;
import mobi.ixlarel.library.core.Intro;
import mobi.ixlarel.library.geo.Utils;
import mobi.ixlarel.library.geo.fragment.GeoSettings;
import mobi.ixlarel.speedcamera.fragment.Introduction;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intro opens whenever this preference is true, and also when it was never stored,
        // since the default is true.
        boolean openIntro = App.PREF.getBoolean(getString(mobi.ixlarel.speedcameraalert.sydney.R.string.pref_key_launch_intro), true);
        if (openIntro) {
            openIntro();
        }

        // Each setup entry is visible only while its permission is missing, so granting the
        // permission hides it.
        setAutoStartupSetupMenu(!Aware.get().isPermissionGranted());
        setInfoDisplaySetupMenu(!Utils.hasOverlayPermission(this));

        // The premium entry is hidden in every case in this activity.
        navigationView.getMenu().findItem(R.id.nav_premium).setVisible(false);

        // A launch intent carrying EXTRA_WARNING set to true opens the warning dialog right away.
        if (getIntent() != null && getIntent().getBooleanExtra(AlertDialogActivity.EXTRA_WARNING, false)) {
            openAlertDialog();
        }
    }

    public void setAutoStartupSetupMenu(boolean enabled) {
        navigationView.getMenu().findItem(R.id.nav_auto_startup_setup).setVisible(enabled);
    }

    public void setInfoDisplaySetupMenu(boolean enabled) {
        navigationView.getMenu().findItem(R.id.nav_info_display_setup).setVisible(enabled);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The base handler runs first for every item, and then the ids below are matched.
        super.onNavigationItemSelected(item);

        // Handle navigation view item clicks here.
        if (item.getItemId() == R.id.menu_start_foreground_service) {
            // The service starts only when GPS is on and background location is granted; otherwise
            // the user is sent to the alert setup screen and the drawer closes.
            if (GeoSettings.isGPSEnabled(this) && GeoSettings.isLocationBackgroundPermissionGranted(this)) {
                startAlertService();
            } else {
                navController.navigate(R.id.nav_alert_setup);
                drawer.close();
            }
        } else if (item.getItemId() == R.id.menu_stop_foreground_service) {
            stopAlertService();
        } else if (item.getItemId() == R.id.menu_open_alert_page) {
            openAlertPage(true);
        } else if (item.getItemId() == R.id.menu_open_app_settings) {
            // Opens this app's system details page, addressed by a package URI built from the
            // package name.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);

        } else if (item.getItemId() == R.id.menu_open_ad_dialog) {
            openAlertDialog();
        } else if (item.getItemId() == R.id.menu_open_ad_activity) {
            startActivity(new Intent(this, AdActivity.class));
        } else if (item.getItemId() == R.id.menu_open_intro) {
            openIntro();
        } else if (item.getItemId() == R.id.menu_overlay_settings) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        } else if (item.getItemId() == R.id.nav_config_map) {
            navController.navigate(R.id.nav_config_map);
            drawer.close();
        }

        // Returning false tells the navigation view not to mark the tapped item as selected.
        return false;
    }

    public void startAlertService() {
        // ContextCompat uses startForegroundService on platforms that require it and plain
        // startService on older ones.
        ContextCompat.startForegroundService(MainActivity.this, new Intent(MainActivity.this, AlertService.class));
    }

    public void stopAlertService() {
        Intent intent = new Intent(this, AlertService.class);
        // Stopping is requested as an intent action delivered with startService, not through
        // stopService.
        intent.setAction(AlertService.ACTION_STOP_SERVICE);
        startService(intent);
    }

    private void openIntro() {
        ArrayList<Object> fragments = new ArrayList<>();
        fragments.add(new Introduction());

        Intent intent = new Intent(this, Intro.class);
        // The intro gets its pages as a serializable list of fragment objects under the
        // EXTRA_FRAGMENTS key.
        intent.putExtra("EXTRA_FRAGMENTS", fragments);
        startActivity(intent);
        // Zero enter and exit animations make the intro appear with no transition.
        overridePendingTransition(0, 0);
    }

    public void openAlertPage(boolean showMessage) {
        Intent intent = new Intent(this, AlertActivity.class);
        // The flags start the alert page in a new task and keep it out of the recent apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // The preview uses the first alert point of the first checkpoint, so both lists must be
        // non-empty or get(0) throws.
        intent.putExtra(AlertActivity.EXTRA_ALERT_ID, App.CHECKPOINTS.get(0).alertpoints.get(0).getId());
        intent.putExtra(AlertActivity.EXTRA_ALERT_PREVIEW, showMessage);
        startActivity(intent);
    }

    public void openAlertDialog() {
        Intent intent = new Intent(this, AlertDialogActivity.class);
        intent.putExtra(AlertDialogActivity.EXTRA_WARNING, true);
        startActivity(intent);
    }
}
