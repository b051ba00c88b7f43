package com.android.billingclient.api;

/**
 * Test code only: turns the billing stand-in paid (a purchase of a product, which a restore finds and a
 * purchase flow for the product reports) or unpaid again.
 */
public final class TestBilling {

    private TestBilling() {
    }

    public static void pay(String productType, String productId) {
        BillingClient.addTestPurchase(productType, productId);
    }

    /** Unpaid again. */
    public static void unpay() {
        BillingClient.clearTestPurchases();
    }
}
