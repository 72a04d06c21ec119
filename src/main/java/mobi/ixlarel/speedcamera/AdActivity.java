/*
 * Full-screen native ad page that can appear over the lock screen. It shows either the AppLovin
 * box or the library template view, depending on App.UseApplovinAds, hides the other one, and
 * closes itself after one minute.
 */
package mobi.ixlarel.speedcamera;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import mobi.ixlarel.speedcamera.applovin.AdNative;

public class AdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ad_activity);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // The flag is read once at creation, so a later remote-config change only affects screens
        // opened afterwards.
        if(App.UseApplovinAds) {
            findViewById(R.id.adTemplateView).setVisibility(View.GONE);
            new AdNative(this, findViewById(R.id.adBox), getString(R.string.key_applovin_native_box_id));
        }else{
            findViewById(R.id.adBox).setVisibility(View.GONE);
            new mobi.ixlarel.library.core.ads.AdNative(this, findViewById(R.id.adTemplateView), getString(R.string.key_subscription_adfree));
        }

        // 60000 ms is 60 seconds; finish is called then even if the ad is still on screen.
        new Handler().postDelayed(() -> finish(), 60000);

    }

}
