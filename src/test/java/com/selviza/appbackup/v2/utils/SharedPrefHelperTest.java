package com.selviza.appbackup.v2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.selviza.appbackup.v2.models.OrderSubscriptionInputModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefHelperTest {

    @Test
    public void aStoredModelReadsBackUntilItIsCleared() {
        Context context = RuntimeEnvironment.getApplication();
        OrderSubscriptionInputModel purchase = new OrderSubscriptionInputModel();
        purchase.setProductId("backup_monthly_099");
        purchase.setPurchaseToken("token-1");
        SharedPrefHelper.getInstance(context).applyModel("purchase_data", purchase, OrderSubscriptionInputModel.class);

        OrderSubscriptionInputModel stored = SharedPrefHelper.getInstance(context)
                .getModel("purchase_data", OrderSubscriptionInputModel.class);
        assertEquals("backup_monthly_099", stored.getProductId());
        assertEquals("token-1", stored.getPurchaseToken());

        // MenuChangeActivity clears an expired purchase this way.
        SharedPrefHelper.getInstance(context).applyModel("purchase_data", null, OrderSubscriptionInputModel.class);
        assertNull(SharedPrefHelper.getInstance(context).getModel("purchase_data", OrderSubscriptionInputModel.class));
    }
}
