/*
 * Concrete binding for app_restore_bottom_sheet_dialog. A static table gives each view id a slot
 * in a 14-entry array, mapBindings fills the array from root, and the private constructor passes
 * the slots to the parent in its parameter order. The root LinearLayout at slot 0 is kept in
 * mboundView0. With no variables or observables, the rest of the class only manages mDirtyFlags
 * under synchronized(this): invalidateAll marks it, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package com.selviza.appbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AppRestoreBottomSheetDialogBindingImpl extends AppRestoreBottomSheetDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view id to slot index, with slot 0 held for the root. For example, R.id.viewDelete
        // maps to 12, and the constructor reads viewDelete from bindings[12].
        sViewsWithIds.put(com.selviza.appbackup.R.id.txtTitle, 1);
        sViewsWithIds.put(com.selviza.appbackup.R.id.llInstall, 2);
        sViewsWithIds.put(com.selviza.appbackup.R.id.txtBackup, 3);
        sViewsWithIds.put(com.selviza.appbackup.R.id.llEmail, 4);
        sViewsWithIds.put(com.selviza.appbackup.R.id.txtUninstall, 5);
        sViewsWithIds.put(com.selviza.appbackup.R.id.llInformation, 6);
        sViewsWithIds.put(com.selviza.appbackup.R.id.txtInfo, 7);
        sViewsWithIds.put(com.selviza.appbackup.R.id.llShare, 8);
        sViewsWithIds.put(com.selviza.appbackup.R.id.txtLaunch, 9);
        sViewsWithIds.put(com.selviza.appbackup.R.id.llDelete, 10);
        sViewsWithIds.put(com.selviza.appbackup.R.id.txtDelete, 11);
        sViewsWithIds.put(com.selviza.appbackup.R.id.viewDelete, 12);
        sViewsWithIds.put(com.selviza.appbackup.R.id.cancel, 13);
    }
    /**
     * The root LinearLayout from slot 0; the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AppRestoreBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots are the root at 0 plus ids at 1 to 13. Adding an id with a higher index would
        // need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AppRestoreBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sViewsWithIds. For example, cancel maps to 13, so it is first
        // in parent order but reads bindings[13]; llDelete maps to 10 and reads bindings[10].
        super(bindingComponent, root, 0
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[3]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[11]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[7]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[5]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's plain tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so one first pass happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1 is used, because a layout with no variables needs one bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including 0x1 from invalidateAll, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no value; true is returned for every id, as the layout defines no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables tracked, a field change never requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears flags, because no expressions feed the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
