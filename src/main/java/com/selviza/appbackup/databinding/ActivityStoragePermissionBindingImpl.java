/*
 * Implements the storage permission binding for a layout with no bound variables. The constructor
 * finds all fourteen id-bearing views and the root in one pass; the remaining methods only keep a
 * dirty flag. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports
 * whether it is set, and executeBindings clears it without writing to any view.
 */
package com.selviza.appbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selviza.appbackup.R;

public class ActivityStoragePermissionBindingImpl extends ActivityStoragePermissionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 14 give each view's place in the bindings array. Slot 0 is the root,
        // which is why mapBindings is asked for 15 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.card_stepper, 2);
        sViewsWithIds.put(R.id.step_view, 3);
        sViewsWithIds.put(R.id.frame_stepper, 4);
        sViewsWithIds.put(R.id.llPermissionView, 5);
        sViewsWithIds.put(R.id.cardAllowStorage, 6);
        sViewsWithIds.put(R.id.llWindowPermissionView, 7);
        sViewsWithIds.put(R.id.cardAllowWindow, 8);
        sViewsWithIds.put(R.id.notNowWindow, 9);
        sViewsWithIds.put(R.id.llNormalPermissionView, 10);
        sViewsWithIds.put(R.id.cardAllowPhone, 11);
        sViewsWithIds.put(R.id.notNowPhone, 12);
        sViewsWithIds.put(R.id.button_next, 13);
        sViewsWithIds.put(R.id.guideline_stepper_middle, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStoragePermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityStoragePermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read slots in the base constructor's alphabetical order: appbar comes from
        // slot 1 first, but buttonNext from slot 13 second. Moving an id to another slot requires
        // changing the cast that reads it.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[12]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[9]
            , (com.shuhart.stepview.StepView) bindings[3]
            );
        // The root ConstraintLayout has no entry in the map above and is read from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough because the layout has no variables to track separately.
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
     * Accepts any variable id and returns true without storing the value.
     */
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
