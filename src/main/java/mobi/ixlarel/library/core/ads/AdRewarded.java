/*
 * Loads and shows one rewarded ad for an activity and reports progress through RewardListener.
 * load() requests an ad and reports success or failure with onAdLoaded. show() displays the held
 * ad, and the earned-reward callback sets rewarded and calls onRewarded. On dismissal the held ad
 * is cleared and onRewardDismissed reports whether a reward was earned, so load() must run again
 * before the next show().
 */
package mobi.ixlarel.library.core.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import mobi.ixlarel.library.core.R;

public class AdRewarded {
    public AdRewarded(Activity activity, RewardListener listener) {
        this._activity = activity;
        this._listener = listener;
    }

    public void load(){
        RewardedAd.load(_activity, _activity.getString(R.string.key_admob_rewarded_id), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                // Reset for each newly loaded ad, so a reward earned from an earlier ad is not
                // reported on this one's dismissal.
                rewarded = false;
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        rewardedAd = null;
                        _listener.onRewardDismissed(rewarded);
                    }
                });
                _listener.onAdLoaded(true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
                _listener.onAdLoaded(false);
            }
        });
    }

    public void show(){
        // Before a load succeeds, or after a failure or dismissal, show() does nothing and no
        // listener method is called.
        if (rewardedAd != null) {
            rewardedAd.show(_activity, rewardItem -> {
                rewarded = true;
                _listener.onRewarded(rewardItem.getAmount());
            });
        }
    }

    Activity _activity;
    RewardListener _listener;
    RewardedAd rewardedAd;
    boolean rewarded;

    public interface RewardListener{
        void onAdLoaded(boolean loaded);
        void onRewarded(int rewardAmount);
        void onRewardDismissed(boolean rewarded);
    }
}
