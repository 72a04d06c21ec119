/*
 * Runs the home map fragment against a FakeMap with the bundled checkpoints and calls the
 * listeners the fake recorded in place of the renderer. The test then checks the markers, the
 * camera bounds and the bottom sheet for each marker tapped. start() marks the intro as done
 * before launching, and home() takes the first child fragment of the nav host as the Map. A second
 * test checks which ad view shows by default and with the AppLovin flag on, and a third reads a
 * type name under a Turkish locale.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import mobi.ixlarel.speedcamera.fragment.Map;
import mobi.ixlarel.speedcamera.object.Checkpoint;

@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {

    static ActivityController<MainActivity> start() {   // a launch after the intro is done
        App.PREF.edit().putBoolean(RuntimeEnvironment.getApplication().getString(mobi.ixlarel.speedcameraalert.sydney.R.string.pref_key_launch_intro), false).apply();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static Map home(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(mobi.ixlarel.library.core.R.id.nav_host_fragment_content_main);
        // The cast assumes the first child fragment of the nav host is the Map.
        return (Map) host.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void checkpointsBecomeMarkersThatOpenTheSheetAndTheCameraFitsThem() throws Exception {
        // The shared list is cleared and refilled from the bundled checkpoints.json asset.
        App.CHECKPOINTS.clear();
        App.CHECKPOINTS.readFile(RuntimeEnvironment.getApplication(), "checkpoints.json");
        MainActivity activity = start().get();
        FakeMap fake = new FakeMap();
        home(activity).onMapReady(fake.map);
        fake.last(zzap.class).zzb();   // the map has loaded
        // Markers arrive asynchronously, so the loop polls every 10 ms, up to about 2 seconds,
        // until there is one marker delegate per checkpoint.
        for (int i = 0; i < 200 && fake.markerDelegates.size() < App.CHECKPOINTS.size(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(App.CHECKPOINTS.size(), fake.markerDelegates.size());
        // The most recent LatLngBounds handed to the map must contain every checkpoint.
        LatLngBounds fit = fake.last(LatLngBounds.class);
        for (Checkpoint cp : App.CHECKPOINTS)
            assertTrue(fit.contains(cp.getPosition()));

        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(mobi.ixlarel.library.core.R.id.bottom_sheet));
        TextView type = activity.findViewById(R.id.lblType);
        ImageView sign = activity.findViewById(R.id.imgSign);
        for (int i = 0; i < fake.markers.size(); i++) {
            LatLng at = fake.markers.get(i).getPosition();
            Checkpoint cp = null;
            // Finds the checkpoint whose position equals this marker's position exactly.
            for (Checkpoint c : App.CHECKPOINTS)
                if (c.getPosition().equals(at)) cp = c;
            // markerDelegates is kept in the same order as markers, so index i taps the marker at
            // position i.
            fake.last(zzav.class).zzb(fake.markerDelegates.get(i));   // the user taps the marker
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
            assertEquals(cp.getTypeName(activity), type.getText().toString());
            // A speed camera shows the sign for its limit, so a limit of 60 looks up
            // ic_speed_limit_60; any other type shows the traffic light sign.
            int expected = cp.getType() == Checkpoint.Types.SPEED_CAMERA
                    ? activity.getResources().getIdentifier("ic_speed_limit_" + cp.getSpeedLimit(), "drawable", activity.getPackageName())
                    : R.drawable.sign_trafficlight;
            assertEquals(expected, shadowOf(sign.getDrawable()).getCreatedFromResId());
            // Even-indexed markers are closed by a map tap and odd ones by back, so both ways of
            // collapsing the sheet are covered.
            if (i % 2 == 0)
                fake.last(zzan.class).zzb(at);   // a tap on the map
            else
                activity.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        }
    }

    @Test
    public void nativeAdShowsInTheTemplateOrWithAppLovinInTheBanner() throws Exception {
        MainActivity activity = start().get();
        shadowOf(Looper.getMainLooper()).idle();
        TemplateView template = activity.findViewById(R.id.adTemplateView);
        // The native ad's first child shows a test label with the configured unit id, and the
        // banner stays hidden.
        assertEquals("Test ad: " + activity.getString(R.string.key_admob_native_banner_id), ((TextView) template.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.adBanner).getVisibility());

        // With the AppLovin flag on, a fresh launch hides the template and shows the banner
        // instead.
        RemoteConfig.applovinOn(() -> {
            MainActivity again = start().get();
            assertEquals(View.GONE, again.findViewById(R.id.adTemplateView).getVisibility());
            assertEquals(View.VISIBLE, again.findViewById(R.id.adBanner).getVisibility());
        });
    }

    @Test
    @Config(qualifiers = "tr")
    public void typeNamesReadUnderATurkishLocale() {   // Turkish lower-cases I to a dotless ı
        Checkpoint light = new Checkpoint(-33.9, 151.2, 0, 50, "name", "light", 60);
        // The "light" type must still resolve to the red light label under this locale.
        assertEquals("Red light camera", light.getTypeName(RuntimeEnvironment.getApplication()));
    }
}
