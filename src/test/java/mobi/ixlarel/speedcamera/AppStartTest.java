/*
 * Checks the app's state right after launch. Checkpoints with alertpoints are already loaded, and
 * MainActivity opens on the home destination with Map as the nav host's shown fragment. In the
 * drawer, home is visible and premium is hidden.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.ixlarel.speedcamera.fragment.Map;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appLoadsCheckpointsAndMainActivityShowsHomeAndDrawer() {
        assertFalse(App.CHECKPOINTS.isEmpty());
        assertFalse(App.CHECKPOINTS.get(0).alertpoints.isEmpty());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.nav_home, activity.navController.getCurrentDestination().getId());
        // The nav host and drawer IDs come from the core library's R, while the destinations and
        // menu items come from the app's R.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(mobi.ixlarel.library.core.R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getFragments().get(0) instanceof Map);
        NavigationView nav = activity.findViewById(mobi.ixlarel.library.core.R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.nav_home).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.nav_premium).isVisible());
    }
}
