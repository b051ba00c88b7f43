/*
 * Fills a RowSettingsPageBinding from an inflated row_settings_page tree by locating seven views
 * by id into an eight-slot array and passing them to the base constructor. Slot 0 is the root
 * LinearLayout, whose tag is cleared. Nothing is bound to data: executeBindings only resets
 * mDirtyFlags, and the invalidate and pending checks exist only to satisfy ViewDataBinding's
 * rebind cycle.
 */
package com.selviza.appbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;

public class RowSettingsPageBindingImpl extends RowSettingsPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes = null;
        // Slots 1 to 7 all come from ids; slot 0 is the root, so no view depends on a binding tag
        // except the root.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.imgIcon, 2);
        sViewsWithIds.put(R.id.txtName, 3);
        sViewsWithIds.put(R.id.settingView, 4);
        sViewsWithIds.put(R.id.toggle, 5);
        sViewsWithIds.put(R.id.toggleAPK, 6);
        sViewsWithIds.put(R.id.llLanguage, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 marks the binding dirty until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public RowSettingsPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indices 0 to 7, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions, a pass only clears the flags so that hasPendingBindings
            // reports false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 and requesting a rebind makes the next frame run executeBindings once,
            // which clears it back to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // The flag is read under the same lock that executeBindings and invalidateAll use.
                return true;
            }
        }
        return false;
    }

    /**
     * The casts must match the view types in the layout at each slot; for example slot 5 is the
     * toggle Switch and slot 6 is toggleAPK.
     */
    private RowSettingsPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.Switch) bindings[5]
                , (android.widget.Switch) bindings[6]
                , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only brings mDirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since this class has no variable field to
        // receive it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this is never asked to rebind for one.
        return false;
    }

}
