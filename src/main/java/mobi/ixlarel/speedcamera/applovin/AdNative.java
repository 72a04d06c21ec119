/*
 * Requests a native ad from AppLovin MAX as soon as the object is built and places the returned ad
 * view inside the FrameLayout handed to the constructor. The listener keeps only the latest ad and
 * destroys the previous one before swapping views, so repeated loads leave a single ad in the
 * container.
 */
package mobi.ixlarel.speedcamera.applovin;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class AdNative {
    FrameLayout adContainer;
    MaxNativeAdLoader nativeAdLoader;
    /**
     * Latest loaded ad, kept so the next load can release it; null until the first load succeeds.
     */
    MaxAd nativeAd;
    public AdNative(Context context, FrameLayout adContainer, String unitId) {
        this.nativeAdLoader = new MaxNativeAdLoader( unitId, context );
        nativeAdLoader.setNativeAdListener( new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Cleanup any pre-existing native ad.
                if ( nativeAd  != null ) {
                    nativeAdLoader.destroy( nativeAd  );
                }
                // Save ad for cleanup.
                nativeAd = ad;
                // Add ad view to view.
                adContainer.removeAllViews();
                adContainer.addView( nativeAdView );
            }

            // MAX sends this callback when the user clicks a native ad.
            @Override
            public void onNativeAdClicked(final MaxAd ad)
            {

            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
            {

            }
        } );
        // Runs after the listener is set so the load result has a receiver.
        nativeAdLoader.loadAd();
    }
}
