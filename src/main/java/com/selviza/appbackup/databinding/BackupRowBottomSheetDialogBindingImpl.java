/*
 * Builds the concrete binding for backup_row_bottom_sheet_dialog. It maps 13 view ids to numbered
 * slots, walks the inflated tree once to fill a bindings array, and passes the typed views to the
 * parent constructor. The layout declares no variables, so the rebind cycle only tracks one dirty
 * bit: invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package com.selviza.appbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class BackupRowBottomSheetDialogBindingImpl extends BackupRowBottomSheetDialogBinding  {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids start at 1; for example R.id.cancel maps to 13
        // and is read back as bindings[13].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.viewCloud, 2);
        sViewsWithIds.put(R.id.llCloud, 3);
        sViewsWithIds.put(R.id.txtBackup, 4);
        sViewsWithIds.put(R.id.llExport, 5);
        sViewsWithIds.put(R.id.txtExportBackup, 6);
        sViewsWithIds.put(R.id.llImport, 7);
        sViewsWithIds.put(R.id.txtimport, 8);
        sViewsWithIds.put(R.id.llDelete, 9);
        sViewsWithIds.put(R.id.txtInfo, 10);
        sViewsWithIds.put(R.id.llEmail, 11);
        sViewsWithIds.put(R.id.txtLaunch, 12);
        sViewsWithIds.put(R.id.cancel, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public BackupRowBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the 13 id slots plus root slot 0, and it must exceed the highest slot in
        // sViewsWithIds or a lookup would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BackupRowBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[4]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[6]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[10]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[8]
            , (android.view.View) bindings[2]
            );
        // The root LinearLayout has no id of its own, so it is held here from slot 0 and not in a
        // public field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding on the root view is how a later bind call on the same view finds it
        // again.
        setRootTag(root);
        // Schedules the first binding pass as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; a value of 1 means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this reports true even before the first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
