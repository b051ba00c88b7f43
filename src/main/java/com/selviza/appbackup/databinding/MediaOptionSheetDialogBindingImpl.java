/*
 * Binds the media option sheet layout to its views, with no variables or expressions to apply. The
 * static table gives each of ten view ids a slot in the array that mapBindings fills. The private
 * constructor passes those slots to the superclass and keeps slot 0, the root LinearLayout,
 * itself. A single dirty-flag field records pending work: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.selviza.appbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class MediaOptionSheetDialogBindingImpl extends MediaOptionSheetDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 10, one per id; slot 0 is left for the root view, which has no id entry
        // here.
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.llBackup, 2);
        sViewsWithIds.put(R.id.txtView, 3);
        sViewsWithIds.put(R.id.llUninstall, 4);
        sViewsWithIds.put(R.id.txtDownload, 5);
        sViewsWithIds.put(R.id.llInformation, 6);
        sViewsWithIds.put(R.id.txtShare, 7);
        sViewsWithIds.put(R.id.llLaunch, 8);
        sViewsWithIds.put(R.id.txtDelete, 9);
        sViewsWithIds.put(R.id.cancel, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MediaOptionSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 is the root slot plus the ten id'd slots, so adding an id to the
        // table also means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MediaOptionSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange can return false. The casts follow the superclass parameter order, not
        // slot order: cancel (slot 10) comes first, then llBackup (slot 2).
        super(bindingComponent, root, 0
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[9]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[5]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later bind call on the same root can
        // find it.
        setRootTag(root);
        // Starts the object with a pending rebind, so executeBindings runs once and clears the
        // all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is only the "everything dirty" state to record.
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
     * Returns true for any id without storing the value.
     */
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
            // With nothing to bind, clearing the flags is all this does; after it,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
