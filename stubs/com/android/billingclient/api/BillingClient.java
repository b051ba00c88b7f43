// Plain stand-in for Google Play Billing (a billing service, not rebuilt here). It connects, offers the
// products of its catalogue (billing-products.properties beside this file) and answers unpaid: no purchase
// is found, and a purchase flow ends with the user cancelling. Answers arrive on the main looper. Only a
// test in this package can add a purchase (the package-private addTestPurchase), which a query then finds
// and a purchase flow for that product then reports; nothing in the app, no setting and no start can reach it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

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
    // product id -> the products the store offers
    private static final Map<String, ProductDetails> catalogue = catalogue();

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

    /** For tests only: unpaid again. */
    static synchronized void clearTestPurchases() {
        testPurchases.clear();
    }

    private static Map<String, ProductDetails> catalogue() {
        Properties data = new Properties();
        try (InputStream in = BillingClient.class.getResourceAsStream("billing-products.properties")) {
            data.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("billing-products.properties", e);
        }
        Map<String, ProductDetails> products = new HashMap<>();
        for (String key : data.stringPropertyNames()) {
            products.computeIfAbsent(key.substring(0, key.lastIndexOf('.')), id -> new ProductDetails(id,
                    data.getProperty(id + ".type"), data.getProperty(id + ".price"), data.getProperty(id + ".offerToken")));
        }
        return products;
    }

    private static List<ProductDetails> products(List<QueryProductDetailsParams.Product> asked) {
        List<ProductDetails> products = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : asked) {
            ProductDetails offered = catalogue.get(product.productId);
            if (offered != null && offered.getProductType().equals(product.productType)) products.add(offered);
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
