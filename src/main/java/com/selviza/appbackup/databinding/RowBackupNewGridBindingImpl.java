/*
 * Concrete binding for the row_backup_new_grid layout that locates eight id'd views plus the root
 * RelativeLayout. mapBindings fills a nine-slot array from sViewsWithIds, and the private
 * constructor casts each slot and hands the views to the parent constructor in its parameter
 * order. The binding observes nothing and binds no variables, so its one dirty bit is only set by
 * invalidateAll and cleared by executeBindings.
 */
package com.selviza.appbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class RowBackupNewGridBindingImpl extends RowBackupNewGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Eight ids take slots 1 to 8 in the order listed, for example R.id.txtName gets 6 and
        // R.id.txtCount gets 8; slot 0 stays for the root.
        sViewsWithIds.put(R.id.cardAPK, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.filesIcon, 3);
        sViewsWithIds.put(R.id.filesIconVideo, 4);
        sViewsWithIds.put(R.id.layoutDetail, 5);
        sViewsWithIds.put(R.id.txtName, 6);
        sViewsWithIds.put(R.id.txtDate, 7);
        sViewsWithIds.put(R.id.txtCount, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RowBackupNewGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids above; every index cast below must be under this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowBackupNewGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example bindings[2],
        // the R.id.image view, is a LinearLayout passed fourth, and bindings[8], R.id.txtCount,
        // comes before bindings[6], R.id.txtName. Each cast must match the view class in the
        // layout.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[8]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[7]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and asks for a rebind, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variableId and value without storing it, returning true each time.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because 0 local fields were registered and nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, as no view here takes bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
