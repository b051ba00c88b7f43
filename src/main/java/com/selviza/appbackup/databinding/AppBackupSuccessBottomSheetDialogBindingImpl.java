/*
 * Concrete binding for app_backup_success_bottom_sheet_dialog. Its static id table maps to slots 1
 * to 8 of a 9-entry array, mapBindings fills the array, and the private constructor passes the
 * slots on in parent order. Unlike the other layouts, the root view at slot 0 is itself a parent
 * field, cvVariant, so no separate root field exists. With no variables or observables, the
 * remaining methods only set, clear and test mDirtyFlags under synchronized(this).
 */
package com.selviza.appbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AppBackupSuccessBottomSheetDialogBindingImpl extends AppBackupSuccessBottomSheetDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, as the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The value is the slot index; 0 is left for the root. For example, R.id.adsContainer maps
        // to 7, so adsContainer reads bindings[7].
        sViewsWithIds.put(com.selviza.appbackup.R.id.rlAddMachine, 1);
        sViewsWithIds.put(com.selviza.appbackup.R.id.llParent, 2);
        sViewsWithIds.put(com.selviza.appbackup.R.id.ivLogo, 3);
        sViewsWithIds.put(com.selviza.appbackup.R.id.tvTitle, 4);
        sViewsWithIds.put(com.selviza.appbackup.R.id.vLine, 5);
        sViewsWithIds.put(com.selviza.appbackup.R.id.tvSubTitle, 6);
        sViewsWithIds.put(com.selviza.appbackup.R.id.adsContainer, 7);
        sViewsWithIds.put(com.selviza.appbackup.R.id.cancel, 8);
    }

    public AppBackupSuccessBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are root 0 plus id slots 1 to 8, so the largest index, 8 for cancel, still
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppBackupSuccessBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order must match sViewsWithIds; cvVariant takes bindings[0], the root itself,
        // rather than an id slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[6]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[4]
            , (android.view.View) bindings[5]
            );
        // The parent field is used here because cvVariant is the root; setRootTag then records
        // this binding on root.
        this.cvVariant.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so one initial pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, such as 0x1 after invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any id yields true, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so this never asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no views take bound values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
