// Plain stand-in for Google Play Billing (a billing service, not rebuilt here): a listener, answered
// on the main looper.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
