/*
 * Links the row_new_category layout's LinearLayout root and its five named views to this binding,
 * which sets no values. The public constructor maps the tree once, and the private one stores the
 * views, tags the root and raises the dirty flag. The other methods only raise, read or clear that
 * flag under the instance lock.
 */
package com.selviza.appbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class RowNewCategoryBindingImpl extends RowNewCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the ids' order here, which is not the superclass parameter order.
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtItemCount, 4);
        sViewsWithIds.put(R.id.ribbon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowNewCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: slot 0 for the root and slots 1 to 5 for the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowNewCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: the super call wants icon, parent, ribbon, txtItemCount, txtTitle, whose
        // slots are 2, 1, 5, 4, 3. Changing either order alone would pass a view into the wrong
        // field or fail a cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[5]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[4]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings is done with the root, so its plain tag is cleared before setRootTag links
        // the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule a rebind, which ends in executeBindings clearing the
        // flag.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
