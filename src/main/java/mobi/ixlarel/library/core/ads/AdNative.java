/*
 * Fills a native-ad template on construction, or hides the template when the given ad-free product
 * is purchased. Billing must be initialized first, since Billing.get() throws otherwise. The ad
 * arrives asynchronously and is handed to the template when it loads.
 */
package mobi.ixlarel.library.core.ads;

import android.content.Context;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import mobi.ixlarel.library.core.Billing;
import mobi.ixlarel.library.core.R;

public class AdNative {
    public AdNative(Context context, TemplateView template, String adfreeSkuKey) {
        if (Billing.get().isPurchased(adfreeSkuKey)) {
            template.setVisibility(View.GONE);
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.key_admob_native_banner_id))
                .forNativeAd(nativeAd -> template.setNativeAd(nativeAd))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
