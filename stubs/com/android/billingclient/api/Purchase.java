// Plain stand-in for Google Play Billing (a billing service, not rebuilt here): a purchase. The stand-in
// answers unpaid, so only a test makes one (BillingClient.addTestPurchase): bought now. The stand-in keeps
// no acknowledgement, so it is never seen as acknowledged.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class Purchase {

    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String productId;
    private final boolean autoRenewing;
    private final String purchaseToken = UUID.randomUUID().toString();
    private final String orderId = "GPA." + UUID.randomUUID();
    private final long purchaseTime = System.currentTimeMillis();

    Purchase(String productId, boolean autoRenewing) {
        this.productId = productId;
        this.autoRenewing = autoRenewing;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public boolean isAcknowledged() {
        return false;
    }

    public String getDeveloperPayload() {
        return "";
    }
}
