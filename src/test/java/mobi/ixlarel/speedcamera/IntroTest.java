/*
 * Checks the first-launch intro flow. A fresh MainActivity starts the Intro activity, whose first
 * fragment is Introduction and shows the first description text. Tapping the done text must store
 * false under the launch-intro preference and finish Intro. After that, a second MainActivity
 * launch starts no activity at all.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixlarel.library.core.Intro;
import mobi.ixlarel.speedcamera.fragment.Introduction;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void firstLaunchOpensTheIntroductionUntilItIsDone() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intro.class.getName(), opened.getComponent().getClassName());

        Intro intro = Robolectric.buildActivity(Intro.class, opened).setup().get();
        assertTrue(intro.getSupportFragmentManager().getFragments().get(0) instanceof Introduction);
        View page = intro.getWindow().getDecorView();
        assertNotNull(SetupPagesTest.shown(page, app.getString(R.string.intro_desc1)));
        SetupPagesTest.shown(page, app.getString(R.string.intro_done)).performClick();
        // The default of true means only a stored false passes, so a missing key fails this check.
        assertFalse(App.PREF.getBoolean(app.getString(mobi.ixlarel.speedcameraalert.sydney.R.string.pref_key_launch_intro), true));
        assertTrue(intro.isFinishing());

        Robolectric.buildActivity(MainActivity.class).setup();
        // getNextStartedActivity consumes each intent it returns, and the Intro intent was taken
        // above, so null means this second launch started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
