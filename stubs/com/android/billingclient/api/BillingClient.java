// Plain stand-in for Google Play Billing (a billing service, not rebuilt here). It connects and answers
// unpaid: no product is offered for sale, no purchase is found, and a purchase flow ends with the user
// cancelling. Answers arrive on the main looper. Only a test in this package can put a product on sale
// (the package-private addTestProduct) or add a purchase (addTestPurchase), which a query then finds and
// a purchase flow for that product then reports; nothing in the app, no setting and no start can reach it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public @interface ProductType {
        String SUBS = "subs";
        String INAPP = "inapp";
    }

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
    }

    // product type -> purchases added by tests
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();
    // product id -> products put on sale by tests
    private static final Map<String, ProductDetails> testProducts = new HashMap<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: from now on a purchase of the product is found (queryPurchasesAsync). */
    static synchronized Purchase addTestPurchase(String productType, String productId) {
        Purchase purchase = new Purchase(productId, ProductType.SUBS.equals(productType));
        if (!testPurchases.containsKey(productType)) testPurchases.put(productType, new ArrayList<>());
        testPurchases.get(productType).add(purchase);
        return purchase;
    }

    /** For tests only: from now on the product is offered (queryProductDetailsAsync). */
    static synchronized void addTestProduct(ProductDetails product) {
        testProducts.put(product.getProductId(), product);
    }

    /** For tests only: unpaid again, and nothing on sale. */
    static synchronized void clearTestPurchases() {
        testPurchases.clear();
        testProducts.clear();
    }

    private static synchronized List<ProductDetails> products(List<QueryProductDetailsParams.Product> asked) {
        List<ProductDetails> products = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : asked) {
            if (testProducts.containsKey(product.productId)) products.add(testProducts.get(product.productId));
        }
        return products;
    }

    private static synchronized List<Purchase> purchasesOf(String productId) {
        List<Purchase> bought = new ArrayList<>();
        for (List<Purchase> purchases : testPurchases.values()) {
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().contains(productId)) bought.add(purchase);
            }
        }
        return bought;
    }

    private static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> purchases = testPurchases.get(productType);
        return purchases == null ? new ArrayList<>() : new ArrayList<>(purchases);
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> products = products(params.productList);
        post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), products));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = purchases(params.productType);
        post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    /** The flow starts; it reports the product's purchase if a test added one, else the user leaves it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = purchasesOf(params.productDetailsParamsList.get(0).productDetails.getProductId());
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(bought.isEmpty()
                ? new BillingResult(BillingResponseCode.USER_CANCELED, "The user cancelled the purchase")
                : new BillingResult(BillingResponseCode.OK, ""), bought.isEmpty() ? null : bought));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, "")));
    }
}
