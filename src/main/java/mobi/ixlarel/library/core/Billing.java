/*
 * Tracks which product ids the user owns, based on Play Billing results. The private constructor
 * builds the client with itself as the purchase listener and connects. After a successful setup it
 * queries subscriptions. That reply and any later purchase update both pass through
 * onPurchasesUpdated, which adds the products of purchased entries to _purchased. isPurchased only
 * reads that set, so it answers false until the asynchronous query has returned. init must run
 * before get, which throws otherwise.
 */
package mobi.ixlarel.library.core;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Purchases as Play Billing reports them; with no store to ask, nothing is purchased. */
public class Billing implements PurchasesUpdatedListener {
    private static Billing _instance;
    private final BillingClient _client;
    /**
     * Only grows: nothing removes a product, so it stays for the life of this instance even if a
     * later update no longer lists it.
     */
    private final Set<String> _purchased = new HashSet<>();

    private Billing(Context context) {
        _client = BillingClient.newBuilder(context).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        _client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Only subscriptions are queried at connection; one-time products enter the
                    // set only through purchase updates delivered to the listener.
                    _client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                            (r, purchases) -> onPurchasesUpdated(r, purchases));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Utils.log(this, "Billing service disconnected");
            }
        });
    }

    public static void init(Context context) {
        // Each call replaces the instance and opens a new client connection, dropping whatever the
        // previous instance had collected.
        _instance = new Billing(context);
    }

    public static Billing get() {
        if (_instance != null)
            return _instance;
        else
            throw new RuntimeException("Billing must be initialized.");
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A failed response or a null list changes nothing, so products already recorded stay in
        // the set.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null)
            return;
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped here, so a product counts only once its state reaches
            // PURCHASED.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                _purchased.addAll(purchase.getProducts());
        }
    }

    public boolean isPurchased(String sku) {
        return _purchased.contains(sku);
    }
}
