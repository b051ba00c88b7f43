/*
 * Builds the concrete binding for export_success_bottom_sheet_dialog by mapping 9 view ids to
 * slots, filling a 10-entry array from the tree, and passing the typed views upward. Unlike the
 * other bindings here it keeps no separate root field, because the root is exposed as cvVariant.
 * With no layout variables, its rebind cycle is one dirty bit set and cleared.
 */
package com.selviza.appbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class ExportSuccessBottomSheetDialogBindingImpl extends ExportSuccessBottomSheetDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are array indexes; for example R.id.share maps to 8 and is read as
        // bindings[8].
        sViewsWithIds.put(R.id.rlAddMachine, 1);
        sViewsWithIds.put(R.id.llParent, 2);
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.vLine, 5);
        sViewsWithIds.put(R.id.tvSubTitle, 6);
        sViewsWithIds.put(R.id.adsContainer, 7);
        sViewsWithIds.put(R.id.share, 8);
        sViewsWithIds.put(R.id.cancel, 9);
    }

    public ExportSuccessBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is 9 id slots plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ExportSuccessBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[8]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[6]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[4]
            , (android.view.View) bindings[5]
            );
        // The root is cvVariant, so its tag is cleared here before setRootTag stores this binding
        // on the root.
        this.cvVariant.setTag(null);
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks a pending rebind; only bit 0 is used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first invalidateAll, because the flag starts with every bit
            // set.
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
        // No observed fields, so nothing reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout reads a variable, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
