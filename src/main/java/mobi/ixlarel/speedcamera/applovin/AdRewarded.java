package mobi.ixlarel.speedcamera.applovin;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.concurrent.TimeUnit;

import mobi.ixlarel.speedcamera.R;

/**
 * load() must run before show(), since rewardedAd is null until then. After each hide or display
 * failure, the next ad is reloaded.
 */
public class AdRewarded implements MaxRewardedAdListener {
    public AdRewarded(Activity activity, RewardListener listener) {
        this._activity = activity;
        this._listener = listener;
    }

    public void load(){
        rewardedAd = MaxRewardedAd.getInstance( _activity.getString( R.string.key_applovin_rewarded_id ), _activity );
        rewardedAd.setListener( this );

        rewardedAd.loadAd();
    }

    /**
     * When no ad is ready this does nothing, and the listener hears nothing back.
     */
    public void show(){
        if ( rewardedAd.isReady() )
        {
            rewardedAd.showAd();
        }
    }

    // MAX Ad Listener
    @Override
    public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
        // The reward reaches the listener only through this callback, not on video completion.
        _listener.onRewarded();
    }


    @Override
    public void onAdDisplayed(final MaxAd maxAd) {
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd maxAd) {
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd maxAd) {
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {
    }

    Activity _activity;
    RewardListener _listener;


    int retryAttempt;
    MaxRewardedAd rewardedAd;

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        _listener.onAdLoaded();
        // Rewarded ad is ready to be shown. 'rewardedAd.isReady()' will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Rewarded ad failed to load

        // Retry with exponentially higher delays up to a maximum delay of 64 seconds
        retryAttempt++;
        // Waits 2^min(6, retryAttempt) seconds: attempt 1 waits 2 s, attempt 3 waits 8 s, and from
        // attempt 6 on every wait is 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // new Handler() takes the looper of the thread running this callback.
        new Handler().postDelayed(() -> rewardedAd.loadAd(), delayMillis );
    }



    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        // Rewarded ad failed to display. Load the next ad.
        rewardedAd.loadAd();
    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
        // rewarded ad is hidden. Pre-load the next ad.
        rewardedAd.loadAd();
    }

    /**
     * onAdLoaded fires after every successful load, including reloads after an ad is hidden.
     */
    public interface RewardListener{
        void onRewarded();
        void onAdLoaded();
    }
}
