/*
 * Drives the settings screen from the navigation drawer and checks that AlertService obeys the
 * chosen preferences. Without activity recognition, location and overlay permission, the
 * auto-startup and info-page switches are disabled. After those are granted and the screen is
 * reopened, both switches are enabled. The test then sets high volume, turns off notification
 * sound and the info page, loads checkpoints.json, and replays GPS and geofence events through
 * AlertServiceTest's helpers.
 */
package mobi.ixlarel.speedcamera;

import static mobi.ixlarel.speedcamera.AlertServiceTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.preference.ListPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;

import mobi.ixlarel.library.geo.GeoService;
import mobi.ixlarel.speedcamera.fragment.Preference;
import mobi.ixlarel.speedcamera.object.Alertpoint;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    Application app = RuntimeEnvironment.getApplication();

    /** Taps Settings in the drawer. */
    static Preference openSettings(MainActivity activity) {
        NavigationView nav = activity.findViewById(mobi.ixlarel.library.core.R.id.nav_view);
        // performIdentifierAction runs the item's action as a tap would; idling the main looper
        // lets navigation finish before the fragment is looked up.
        nav.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The settings fragment is expected as the first child of the nav host, so the cast fails
        // if another destination is showing.
        return (Preference) activity.getSupportFragmentManager().findFragmentById(mobi.ixlarel.library.core.R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getFragments().get(0);
    }

    <T extends androidx.preference.Preference> T find(Preference screen, int key) {
        return screen.findPreference(app.getString(key));
    }

    @Test
    public void settingsOpenFromTheDrawerAndTheServiceObeysThem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Preference screen = openSettings(activity);
        assertFalse(find(screen, R.string.pref_key_enable_auto_startup).isEnabled());
        assertFalse(find(screen, R.string.pref_key_display_info_page).isEnabled());

        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowSettings.setCanDrawOverlays(true);
        // Popping the back stack leaves settings, so reopening builds the screen again and reads
        // the permissions just granted.
        activity.navController.popBackStack();
        screen = openSettings(activity);
        assertTrue(find(screen, R.string.pref_key_enable_auto_startup).isEnabled());
        assertTrue(find(screen, R.string.pref_key_display_info_page).isEnabled());

        ((ListPreference) find(screen, R.string.pref_key_alert_volume)).setValue("High");
        ((SwitchPreferenceCompat) find(screen, R.string.pref_key_enable_notification_sound)).setChecked(false);
        ((SwitchPreferenceCompat) find(screen, R.string.pref_key_display_info_page)).setChecked(false);
        // Clearing checkpoints and GeoService spots first keeps entries loaded at app start or by
        // other tests from mixing with the file's.
        App.CHECKPOINTS.clear();
        App.CHECKPOINTS.readFile(app, "checkpoints.json");
        GeoService.Spots.clear();
        Alertpoint alertpoint = App.CHECKPOINTS.get(0).alertpoints.get(0);
        while (shadowOf(app).getNextStartedActivity() != null) ;

        // Started activities were drained just before, so the null check below sees only what the
        // service opens; with the info page off it must open none.
        AlertService service = start();
        // The High volume choice is expected to reach the speech engine as a volume parameter of
        // 1.0.
        assertEquals(1.0f, ShadowTextToSpeech.getLastParams().getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME), 0.01);
        gps(fix(-33.8903, 151.2120, 10, 20));
        geofence(alertpoint, Geofence.GEOFENCE_TRANSITION_ENTER, fix(-33.8903, 151.2120, 10, 20));
        // Two utterances for the entry, but no sound, because notification sound was switched off.
        assertEquals(2, spoken().size());
        assertFalse(soundPlayed(service));
        assertNull(shadowOf(app).getNextStartedActivity());

        ((SwitchPreferenceCompat) find(screen, R.string.pref_key_enable_voice_sound)).setChecked(false);
        geofence(alertpoint.getDistanceAlert(), Geofence.GEOFENCE_TRANSITION_ENTER, fix(-33.8825, 151.2135, 10, 20));
        // With voice off, entering the distance alert adds no speech, so the count stays at 2.
        assertEquals(2, spoken().size());
    }
}
