package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Test code only: turns the billing stand-in paid (a purchase of a product, which a restore finds and a
 * purchase flow for the product reports) or unpaid again; puts a product on sale at a price.
 */
public final class TestBilling {

    private TestBilling() {
    }

    public static void pay(String productType, String productId) {
        BillingClient.addTestPurchase(productType, productId);
    }

    /** Unpaid again, and nothing on sale. */
    public static void unpay() {
        BillingClient.clearTestPurchases();
    }

    public static void offer(String productType, String productId, String price) {
        ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase() {
            public String getFormattedPrice() {
                return price;
            }
        };
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails() {
            public String getOfferToken() {
                return productId + "-offer";
            }

            public ProductDetails.PricingPhases getPricingPhases() {
                return new ProductDetails.PricingPhases() {
                    public List<ProductDetails.PricingPhase> getPricingPhaseList() {
                        return Collections.singletonList(phase);
                    }
                };
            }
        };
        boolean subscription = BillingClient.ProductType.SUBS.equals(productType);
        BillingClient.addTestProduct(new ProductDetails() {
            public String getProductId() {
                return productId;
            }

            public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
                return subscription ? Collections.singletonList(offer) : null;
            }

            public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
                return subscription ? null : new OneTimePurchaseOfferDetails() {
                    public String getFormattedPrice() {
                        return price;
                    }
                };
            }
        });
    }
}
