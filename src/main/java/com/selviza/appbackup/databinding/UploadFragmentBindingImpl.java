/*
 * Concrete binding for the upload_fragment layout. It maps the inflated views into slots, stores
 * them through the superclass constructor, and wires the view model's onClick to the createBackup
 * and ivClose views. State changes are tracked in mDirtyFlags under a lock on this. setViewModel
 * and invalidateAll set bits and request a rebind, and executeBindings later reads and clears
 * those bits before applying listeners. One reusable OnClickListenerImpl forwards clicks to the
 * view model that was last bound.
 */
package com.selviza.appbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selviza.appbackup.R;

public class UploadFragmentBindingImpl extends UploadFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the bindings array. Slots 0 to 2 (the root, ivClose and
     * createBackup) are not listed here and are filled by mapBindings without this id lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutTitle, 3);
        sViewsWithIds.put(R.id.viewSide, 4);
        sViewsWithIds.put(R.id.txtTitle, 5);
        sViewsWithIds.put(R.id.txtTOtalItem, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.llButton, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public UploadFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 through 9 used below, one for each view this binding
        // references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UploadFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[6]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Clearing the tags leaves these views without the layout's binding markers once they have
        // been mapped.
        this.createBackup.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits with flag 1 alone, which still falls inside
                // the 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.UploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.UploadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 records that the view model changed. The lock keeps this update atomic with
            // the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // The id 4 matches the id handled in setVariable, so observers of this property are told
        // about the change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // No local fields are observed, so a field change never triggers a rebind.
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes made while bindings run
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the listener stays null and both views lose any click
                // handler. Otherwise one listener instance is created on first use and then
                // reused, with only its target swapped.
                if (mViewModel != null) {
                    // read viewModel::onClick

                        // Listener for viewModel::onClick null check
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(mViewModel));
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener serves both views, so a click on either one reaches the view
            // model's single onClick method.
            this.createBackup.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selviza.appbackup.v2.view.viewModel.UploadViewModel value;
        public OnClickListenerImpl setValue(com.selviza.appbackup.v2.view.viewModel.UploadViewModel value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the click listeners rather
            // than install one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is the clicked view, passed through so the view model receives whichever of
            // createBackup or ivClose was clicked.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
