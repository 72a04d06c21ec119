/*
 * Dialog screen with two modes chosen by EXTRA_WARNING. In warning mode it shows and speaks the
 * ad-dialog text, and its button only closes the screen. Otherwise it loads a rewarded ad, from
 * AppLovin or the library depending on App.UseApplovinAds, enables the button once the ad is
 * loaded and shows the ad on click. Earning the reward resets the service start count, starts
 * AlertService in the foreground and finishes with RESULT_OK. The Speech made in onCreate is
 * released in onDestroy.
 */
package mobi.ixlarel.speedcamera;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import mobi.ixlarel.library.core.ads.AdRewarded;
import mobi.ixlarel.library.speech.Speech;

public class AlertDialogActivity extends AppCompatActivity {

    public static final String EXTRA_WARNING = "EXTRA_WARNING";

    mobi.ixlarel.speedcamera.applovin.AdRewarded applovinRewarded;
    AdRewarded adRewarded;

    Button btnWatch;
    Speech speech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ads_dialog_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Speaks only when the callback reports true and the screen is in warning mode; the text
        // is resolved in the speech language, not the app locale.
        speech = new Speech(this, b -> {
            if(b && getIntent().getBooleanExtra(EXTRA_WARNING, false)){
                speech.speak(Global.getResStringByLocale(getApplicationContext(), R.string.ad_dialog_speech, speech.getLanguage()));
            }
        });

        btnWatch = findViewById(R.id.btnWatch);

        if(getIntent().getBooleanExtra(EXTRA_WARNING, false)) {
            TextView lblDesc = findViewById(R.id.lblDesc);
            lblDesc.setText(R.string.ad_dialog_speech);

            btnWatch.setText(R.string.ad_dialog_ok);
            btnWatch.setOnClickListener(view -> finish());
        }else{
            btnWatch.setOnClickListener(v -> {
                if(App.UseApplovinAds) {
                    applovinRewarded.show();
                }else {
                    adRewarded.show();
                }
            });

            // The button stays disabled until a load is reported, so the click handler only runs
            // after an ad has loaded.
            btnWatch.setEnabled(false);

            if(App.UseApplovinAds) {
                // The ad object built here matches the one the click handler shows, since both
                // branches test App.UseApplovinAds.
                applovinRewarded = new mobi.ixlarel.speedcamera.applovin.AdRewarded(this, new mobi.ixlarel.speedcamera.applovin.AdRewarded.RewardListener() {
                    @Override
                    public void onAdLoaded() {
                        btnWatch.setEnabled(true);
                    }

                    @Override
                    public void onRewarded() {
                        processOnRewarded();
                    }
                });
                applovinRewarded.load();
            }else {
                adRewarded = new AdRewarded(this, new AdRewarded.RewardListener() {
                    @Override
                    public void onAdLoaded(boolean loaded) {
                        btnWatch.setEnabled(loaded);
                    }

                    @Override
                    public void onRewarded(int rewardAmount) {
                        processOnRewarded();
                    }

                    @Override
                    public void onRewardDismissed(boolean rewarded) {
                        // After the ad closes, the button is disabled and a fresh ad is loaded;
                        // onAdLoaded enables the button again.
                        btnWatch.setEnabled(false);
                        adRewarded.load();//load the new rewarded
                    }
                });
                adRewarded.load();
            }
        }
    }

    private void processOnRewarded(){
        // Resetting the count to 0 lets App start the service automatically, without this prompt,
        // until AlertService.onCreate has raised the count back to REWARDED_AD_ATTEMPT_COUNT.
        App.PREF.edit().putInt(getString(R.string.pref_key_alert_service_started_count), 0).apply();
        ContextCompat.startForegroundService(getApplicationContext(), new Intent(getApplicationContext(), AlertService.class));

        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        speech.destroy();
        super.onDestroy();
    }
}
