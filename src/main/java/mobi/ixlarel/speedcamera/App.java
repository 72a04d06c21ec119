/*
 * Sets up the application. Activity recognition watches for IN_VEHICLE, checkpoints load from
 * checkpoints.json into CHECKPOINTS, remote config fills the ad settings, and the AppLovin SDK is
 * initialized. When driving starts, onAwareDetected starts AlertService. Users without the ad-free
 * subscription whose start count has reached REWARDED_AD_ATTEMPT_COUNT are sent to MainActivity
 * with EXTRA_WARNING instead. The service is stopped when driving ends, and nothing happens if
 * auto startup is turned off.
 */
package mobi.ixlarel.speedcamera;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.location.DetectedActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import mobi.ixlarel.library.aware.Aware;
import mobi.ixlarel.library.core.BaseApp;
import mobi.ixlarel.library.core.Billing;
import mobi.ixlarel.speedcamera.object.Checkpoints;

public class App extends BaseApp implements Aware.AwareListener {

    /**
     * The ad settings keep these defaults until the fetch below completes; with the default count
     * of 0, any start count meets the threshold.
     */
    public static Checkpoints CHECKPOINTS = new Checkpoints();
    public static boolean UseApplovinAds = false;
    public static int REWARDED_AD_ATTEMPT_COUNT = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        Aware.init(this);
        Aware.get().addListener(new int[]{DetectedActivity.IN_VEHICLE}, this);

        CHECKPOINTS.readFile(this, "checkpoints.json");

        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(36000)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            REWARDED_AD_ATTEMPT_COUNT = (int) mFirebaseRemoteConfig.getLong("rewarded_ad_attempt_count");
            UseApplovinAds = mFirebaseRemoteConfig.getBoolean("applovin");
        });

        AppLovinSdk.getInstance( this ).setMediationProvider( AppLovinMediationProvider.MAX );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        });
    }

    @Override
    public void onAwareDetected(boolean startStop) {
        if (!PREF.getBoolean(getString(R.string.pref_key_enable_auto_startup), true))
            return;

        if (startStop) {
            if (!AlertService.isRunning(this)) {

                // Example: with an attempt count of 3 and three recorded starts, a non-subscriber
                // gets the warning screen instead of the service.
                if(!Billing.get().isPurchased(getString(R.string.key_subscription_adfree)) && App.PREF.getInt(getString(R.string.pref_key_alert_service_started_count), 0) >= REWARDED_AD_ATTEMPT_COUNT ) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra(AlertDialogActivity.EXTRA_WARNING, true);
                    startActivity(intent);
                }else {
                    ContextCompat.startForegroundService(this, new Intent(this, AlertService.class));
                }
            }

        } else {
            if (AlertService.isRunning(this)) {
                // Stopping goes through the service itself with ACTION_STOP_SERVICE rather than
                // stopService.
                Intent intent = new Intent(this, AlertService.class);
                intent.setAction(AlertService.ACTION_STOP_SERVICE);
                startService(intent);
            }
        }
    }
}
