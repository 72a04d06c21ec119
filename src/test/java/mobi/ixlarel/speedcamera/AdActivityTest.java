/*
 * Tests AdActivity under Robolectric. With the default setup the page fills the native ad
 * template, hides the box and finishes itself after sixty seconds. Inside RemoteConfig.applovinOn
 * it hides the template and shows the box instead.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @Test
    public void showsTheNativeAdAndClosesAfterAMinute() {
        AdActivity page = Robolectric.buildActivity(AdActivity.class).setup().get();
        // Runs the main looper's pending work before the template is read.
        shadowOf(Looper.getMainLooper()).idle();
        TemplateView template = page.findViewById(R.id.adTemplateView);
        // The template's first child shows the test label followed by the native banner unit ID.
        assertEquals("Test ad: " + page.getString(R.string.key_admob_native_banner_id), ((TextView) template.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.adBox).getVisibility());
        // After 59 seconds the page is still open; one more second, 60 in all, finishes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.isFinishing());
    }

    @Test
    public void appLovinPathUsesTheBox() throws Exception {
        RemoteConfig.applovinOn(() -> {
            AdActivity page = Robolectric.buildActivity(AdActivity.class).setup().get();
            assertEquals(View.GONE, page.findViewById(R.id.adTemplateView).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.adBox).getVisibility());
        });
    }
}
