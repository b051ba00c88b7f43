/*
 * Implements the success purchase binding for a layout with no bound variables. The constructor
 * locates the six id-bearing views and the root once, and the rest of the class only tracks a
 * dirty flag. invalidateAll sets the flag and requests a rebind, and executeBindings clears it
 * without changing any view.
 */
package com.selviza.appbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selviza.appbackup.R;

public class ActivitySuccessPurchaseBindingImpl extends ActivitySuccessPurchaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its slot in the bindings array. Slot 0 holds the root, so six ids need the
        // 7 entries passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.billingLayout, 1);
        sViewsWithIds.put(R.id.txtMonthlyAmount, 2);
        sViewsWithIds.put(R.id.llBackup, 3);
        sViewsWithIds.put(R.id.btnStartUploading, 4);
        sViewsWithIds.put(R.id.scrollViewCongrats, 5);
        sViewsWithIds.put(R.id.btnStartUploadingOffer, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySuccessPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySuccessPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order, not slot order: btnStartUploading reads
        // slot 4, and txtMonthlyAmount, passed last, reads slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[4]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[2]
            );
        // The root RelativeLayout comes from slot 0; its tag is cleared, and setRootTag then links
        // it to this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because the constructor's
     * invalidateAll leaves the flag at 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
