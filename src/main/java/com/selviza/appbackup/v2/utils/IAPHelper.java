package com.selviza.appbackup.v2.utils;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Holds the app's one Play Billing client and hands it out once it is connected.
 */
public class IAPHelper {

    private static IAPHelper instance;
    private final Context context;
    private BillingClient billingClient;

    private IAPHelper(Context context) {
        this.context = context;
    }

    public static IAPHelper getInstance(Context context) {
        if (instance == null)
            instance = new IAPHelper(context.getApplicationContext());

        return instance;
    }

    /**
     * Connects a client that reports purchases to the listener. The LiveData gets the client
     * once the connection is set up; a client that is still connected is handed out again.
     */
    public LiveData<BillingClient> init(PurchasesUpdatedListener listener) {
        MutableLiveData<BillingClient> liveData = new MutableLiveData<>();
        if (billingClient != null && billingClient.isReady()) {
            liveData.setValue(billingClient);
            return liveData;
        }
        BillingClient client = BillingClient.newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases()
                .build();
        billingClient = client;
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    liveData.postValue(client);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        return liveData;
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }
}
