/*
 * Concrete binding for app_backup_bottom_sheet_dialog. A static table maps each view id to a slot
 * in an 11-entry array, mapBindings fills that array from the root view, and the private
 * constructor passes the slots to the parent in its parameter order. The layout declares no
 * variables or observable fields, so the rebinding methods only manage mDirtyFlags. invalidateAll
 * sets 0x1 and requests a rebind, executeBindings clears the flags, and hasPendingBindings reports
 * whether any flag is set; these methods touch the flags under synchronized(this).
 */
package com.selviza.appbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AppBackupBottomSheetDialogBindingImpl extends AppBackupBottomSheetDialogBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is a view id and the value is its slot in the bindings array. Slot 0 is reserved
        // for the root, so ids start at 1; for example, R.id.cancel maps to 10, so bindings[10]
        // becomes the cancel field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selviza.appbackup.R.id.txtTitle, 1);
        sViewsWithIds.put(com.selviza.appbackup.R.id.llBackup, 2);
        sViewsWithIds.put(com.selviza.appbackup.R.id.txtBackup, 3);
        sViewsWithIds.put(com.selviza.appbackup.R.id.llUninstall, 4);
        sViewsWithIds.put(com.selviza.appbackup.R.id.txtUninstall, 5);
        sViewsWithIds.put(com.selviza.appbackup.R.id.llInformation, 6);
        sViewsWithIds.put(com.selviza.appbackup.R.id.txtInfo, 7);
        sViewsWithIds.put(com.selviza.appbackup.R.id.llLaunch, 8);
        sViewsWithIds.put(com.selviza.appbackup.R.id.txtLaunch, 9);
        sViewsWithIds.put(com.selviza.appbackup.R.id.cancel, 10);
    }
    /**
     * The root LinearLayout from slot 0, kept here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AppBackupBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 is root slot 0 plus id slots 1 to 10. It must exceed the highest index
        // in sViewsWithIds, or that view would have no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppBackupBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Each index must agree
        // with sViewsWithIds; for example, txtTitle reads bindings[1] because R.id.txtTitle maps
        // to 1.
        super(bindingComponent, root, 0
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[3]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[7]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's plain tag; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, since a layout with no variables needs just one bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means work is pending, such as 0x1 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, because the layout declares no variables; every id and value gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, no change ever triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no expressions to push into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
