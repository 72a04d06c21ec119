/*
 * Tests AlertDialogActivity under Robolectric in its two modes. In the reward offer, the watch
 * button resets the service start count, starts AlertService and returns RESULT_OK. In the spoken
 * warning, opened with EXTRA_WARNING, the same button only closes the page. Under
 * RemoteConfig.applovinOn the button stays disabled and a click leaves the page open.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {
    final Application app = RuntimeEnvironment.getApplication();
    final String count = app.getString(R.string.pref_key_alert_service_started_count);

    @Test
    public void rewardResetsTheCountStartsTheServiceAndReturnsOk() {
        // Seeding the count with 7 makes the reset to 0 visible.
        App.PREF.edit().putInt(count, 7).apply();
        AlertDialogActivity dialog = Robolectric.buildActivity(AlertDialogActivity.class, new Intent(app, AlertDialogActivity.class)).setup().get();
        Button watch = dialog.findViewById(R.id.btnWatch);
        assertTrue(watch.isEnabled());   // the ad has loaded
        watch.performClick();
        // The -1 default tells a missing key apart from a stored 0.
        assertEquals(0, App.PREF.getInt(count, -1));
        // getNextStartedService returns the oldest recorded start, here the one the click made.
        assertEquals(AlertService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void warningSpeaksAndItsOkCloses() {
        Intent intent = new Intent(app, AlertDialogActivity.class).putExtra(AlertDialogActivity.EXTRA_WARNING, true);
        AlertDialogActivity dialog = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The test calls the engine's stored init listener with SUCCESS itself so that the page
        // can speak.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);   // the device's TTS engine is ready
        String warning = app.getString(R.string.ad_dialog_speech);
        assertEquals(warning, shadowOf(tts).getLastSpokenText());
        // The same string is both spoken and shown on the page.
        assertEquals(warning, ((TextView) dialog.findViewById(R.id.lblDesc)).getText().toString());
        Button ok = dialog.findViewById(R.id.btnWatch);
        assertEquals(app.getString(R.string.ad_dialog_ok), ok.getText().toString());
        ok.performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void appLovinPathWaitsForItsAd() throws Exception {
        RemoteConfig.applovinOn(() -> {
            AlertDialogActivity dialog = Robolectric.buildActivity(AlertDialogActivity.class, new Intent(app, AlertDialogActivity.class)).setup().get();
            Button watch = dialog.findViewById(R.id.btnWatch);
            assertFalse(watch.isEnabled());
            watch.performClick();
            // Clicking the disabled button leaves the page open.
            assertFalse(dialog.isFinishing());
        });
    }
}
