/*
 * Connects the applications_fragment views to an ApplicationsViewModel, so clicks on the backup
 * button, the delete button and the title go to the model's onClick. setViewModel and
 * invalidateAll set a dirty bit and request a rebind. executeBindings then takes and clears the
 * bits under the lock, and attaches or removes one shared forwarding listener. mDirtyFlags is
 * guarded by synchronizing on this, and the listener instance is created once and reused across
 * rebinds.
 */
package com.selviza.appbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selviza.appbackup.R;

public class ApplicationsFragmentBindingImpl extends ApplicationsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 15 are found by id. Slots 1 to 3 hold the title, delete and backup views,
        // which reach the constructor without an id entry here. Slot 0 is the root, which gives 16
        // slots.
        sViewsWithIds.put(R.id.layoutHeader, 4);
        sViewsWithIds.put(R.id.layoutTitle, 5);
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.switchToggle, 7);
        sViewsWithIds.put(R.id.cardAPK, 8);
        sViewsWithIds.put(R.id.banner_container, 9);
        sViewsWithIds.put(R.id.appRecycler, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.llMenuBar, 12);
        sViewsWithIds.put(R.id.btnUnInstall, 13);
        sViewsWithIds.put(R.id.btn, 14);
        sViewsWithIds.put(R.id.selectAll, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first rebind that has a model, then reused. Its setValue swaps in the current
     * model.
     */
    @Nullable
    private ApplicationsFragmentBindingImpl.OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidation. The initial all-ones
     * value keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ApplicationsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ApplicationsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[10] == null ? null : (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , bindings[9] == null ? null : (android.widget.LinearLayout) bindings[9]
            , bindings[14] == null ? null : (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[14]
            , bindings[3] == null ? null : (android.widget.LinearLayout) bindings[3]
            , bindings[2] == null ? null : (android.widget.LinearLayout) bindings[2]
            , bindings[13] == null ? null : (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[13]
            , bindings[8] == null ? null : (android.widget.RelativeLayout) bindings[8]
            , bindings[6] == null ? null : (android.widget.EditText) bindings[6]
            , bindings[4] == null ? null : (android.widget.RelativeLayout) bindings[4]
            , bindings[5] == null ? null : (android.widget.RelativeLayout) bindings[5]
            , bindings[12] == null ? null : (androidx.cardview.widget.CardView) bindings[12]
            , bindings[11] == null ? null : (android.widget.ProgressBar) bindings[11]
            , bindings[15] == null ? null : (android.widget.CheckBox) bindings[15]
            , bindings[7] == null ? null : (com.llollox.androidtoggleswitch.widgets.ToggleSwitch) bindings[7]
            , bindings[1] == null ? null : (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[1]
            );
        // These three views receive the click listener, so the layout must contain them, or these
        // calls throw NullPointerException. setTag(null) clears the tags that were used to find
        // them.
        this.btnBackup.setTag(null);
        this.btnDelete.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is replaced by 0x2. That is harmless
                // because 0x2 still passes the 0x3 mask in executeBindings.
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

    /**
     * Any id other than 4 is ignored and reported as not set. A value for id 4 that is not an
     * ApplicationsViewModel throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.ApplicationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.ApplicationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 4 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setViewModel arriving during
            // this pass sets a fresh bit and triggers another rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selviza.appbackup.v2.view.viewModel.ApplicationsViewModel viewModel = mViewModel;
        ApplicationsFragmentBindingImpl.OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // Example: construction leaves 0x2, then setViewModel ORs in 0x1, giving 0x3. Since 0x3 &
        // 0x3 is nonzero, the listener is refreshed. A null model leaves the local listener null,
        // which removes the click handlers below.
        if ((dirtyFlags & 0x3L) != 0) {
                // listener forwarding to viewModel.onClick(view)
                if (viewModel != null) {
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new ApplicationsFragmentBindingImpl.OnClickListenerImpl();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnBackup.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.btnDelete.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtTitle.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * One instance serves all three views and holds the model passed in by the latest setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selviza.appbackup.v2.view.viewModel.ApplicationsViewModel value;
        public OnClickListenerImpl setValue(com.selviza.appbackup.v2.view.viewModel.ApplicationsViewModel value) {
            this.value = value;
            // Returning null for a null model means the views get no listener, so onClick is
            // reached only while value is non-null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }

}
