/*
 * Builds the concrete binding for dialog_discloser. It assigns 9 view ids to slots 1 to 9, fills a
 * 10-entry array from the inflated tree, and casts each entry to its view type for the parent
 * constructor. The layout has no variables, so rebinding reduces to setting and clearing a single
 * dirty bit.
 */
package com.selviza.appbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class DialogDiscloserBindingImpl extends DialogDiscloserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are array indexes used below; for example R.id.btnAllow maps to 9 and
        // becomes bindings[9].
        sViewsWithIds.put(R.id.linearLayout3, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.permisIcon, 3);
        sViewsWithIds.put(R.id.permissionName, 4);
        // The resource id is banner_container while the field is bannerContainer; only this id
        // entry ties the two together.
        sViewsWithIds.put(R.id.banner_container, 5);
        sViewsWithIds.put(R.id.txtPermissionDescription, 6);
        sViewsWithIds.put(R.id.llExit, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
        sViewsWithIds.put(R.id.btnAllow, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;

    public DialogDiscloserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 array entries are the root in slot 0 plus the 9 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogDiscloserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[9]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[4]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[6]
            );
        // The root of this layout is a CardView in slot 0, separate from the card field, which is
        // the CardView in slot 2.
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the root view with this binding so a later bind on it returns the same object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it makes hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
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
        // The layout observes no fields, so field changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads a variable, so resetting the flag is all a binding pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
