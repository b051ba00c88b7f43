/*
 * A plain bean for a purchase record, with a public no-argument constructor and a getter and
 * setter for each field. That is the shape Firestore's object mapping reads and writes. Being
 * Serializable, a whole record can also be passed on as one value.
 */
package com.selviza.appbackup.v2.models;

import com.google.firebase.Timestamp;

import java.io.Serializable;

/**
 * A purchase as it is logged in the "subscription_order" collection and kept in the
 * "purchase_data" preference. key is the document id.
 */
public class OrderSubscriptionInputModel implements Serializable {

    /**
     * No constructor sets this, so it stays null until setKey is called.
     */
    private String key;
    private String orderId;
    private String productId;
    private String purchaseToken;
    /**
     * The state is kept as text rather than a number, so any check against it must compare string
     * values.
     */
    private String purchaseState;
    /**
     * Both times are Firebase Timestamps (seconds plus nanoseconds), not epoch milliseconds, and
     * nothing here keeps purchaseTime and created_at in step.
     */
    private Timestamp purchaseTime;
    private Timestamp created_at;
    /**
     * As a primitive, a record whose value was never set reads as false rather than null.
     */
    private boolean autoRenewing;
    private String developerPayload;
    /**
     * The price is free text, not a number, so nothing here can do arithmetic on it directly.
     */
    private String price;
    private String userID;

    /**
     * Reflection-based mapping builds the object empty with this constructor and then fills it
     * through the setters.
     */
    public OrderSubscriptionInputModel() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(String purchaseState) {
        this.purchaseState = purchaseState;
    }

    public Timestamp getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(Timestamp purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    /**
     * The snake_case accessor names make the mapped property created_at rather than createdAt.
     */
    public Timestamp getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Timestamp created_at) {
        this.created_at = created_at;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
