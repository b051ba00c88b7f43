/*
 * Connects the backup_fragment views to a BackupViewModel, so clicks on the filter image and the
 * older-files text go to the model's onClick. setViewModel and invalidateAll set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, and attaches or removes one shared forwarding listener. The flags are guarded by
 * synchronizing on this, and the listener instance is created once and reused across rebinds.
 */
package com.selviza.appbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selviza.appbackup.R;

public class BackupFragmentBindingImpl extends BackupFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 23 are found by id. Slot 1 (imgFilter) and slot 2 (myOlderFiles) reach the
        // constructor without an id entry here. Slot 0 is the root, which gives the 24 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.layoutHeader, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.premium, 5);
        sViewsWithIds.put(R.id.profile, 6);
        sViewsWithIds.put(R.id.lastBackupDate, 7);
        sViewsWithIds.put(R.id.layoutTitle, 8);
        sViewsWithIds.put(R.id.switchToggle, 9);
        sViewsWithIds.put(R.id.filterHint, 10);
        sViewsWithIds.put(R.id.seekBar, 11);
        sViewsWithIds.put(R.id.txtTaskTitle, 12);
        sViewsWithIds.put(R.id.txtItemName, 13);
        sViewsWithIds.put(R.id.progress, 14);
        sViewsWithIds.put(R.id.txtCount, 15);
        sViewsWithIds.put(R.id.banner_container, 16);
        sViewsWithIds.put(R.id.storageDetails, 17);
        sViewsWithIds.put(R.id.txtStorageDetails, 18);
        sViewsWithIds.put(R.id.storageProgress, 19);
        sViewsWithIds.put(R.id.txtStoragePercentCount, 20);
        sViewsWithIds.put(R.id.menuRecycler, 21);
        sViewsWithIds.put(R.id.nodata, 22);
        sViewsWithIds.put(R.id.progressBar, 23);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first rebind that has a model, then reused. Its setValue swaps in the current
     * model.
     */
    @Nullable
    private BackupFragmentBindingImpl.OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidation. The initial all-ones
     * value keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public BackupFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BackupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by the constructor's parameter order. For example,
        // imgFilter is the third parameter and reads slot 1. A missing view passes null.
        super(bindingComponent, root, 0
            , bindings[16] == null ? null : (android.widget.LinearLayout) bindings[16]
            , bindings[10] == null ? null : (android.view.View) bindings[10]
            , bindings[1] == null ? null : (android.widget.ImageView) bindings[1]
            , bindings[7] == null ? null : (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[7]
            , bindings[3] == null ? null : (android.widget.RelativeLayout) bindings[3]
            , bindings[8] == null ? null : (android.widget.RelativeLayout) bindings[8]
            , bindings[21] == null ? null : (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , bindings[2] == null ? null : (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[2]
            , bindings[22] == null ? null : (android.widget.LinearLayout) bindings[22]
            , bindings[5] == null ? null : (android.widget.ImageView) bindings[5]
            , bindings[6] == null ? null : (android.widget.ImageView) bindings[6]
            , bindings[14] == null ? null : (android.widget.ProgressBar) bindings[14]
            , bindings[23] == null ? null : (android.widget.ProgressBar) bindings[23]
            , bindings[11] == null ? null : (androidx.cardview.widget.CardView) bindings[11]
            , bindings[17] == null ? null : (android.widget.LinearLayout) bindings[17]
            , bindings[19] == null ? null : (android.widget.ProgressBar) bindings[19]
            , bindings[9] == null ? null : (com.llollox.androidtoggleswitch.widgets.ToggleSwitch) bindings[9]
            , bindings[15] == null ? null : (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[15]
            , bindings[13] == null ? null : (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[13]
            , bindings[18] == null ? null : (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[18]
            , bindings[20] == null ? null : (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[20]
            , bindings[12] == null ? null : (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[12]
            , bindings[4] == null ? null : (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[4]
            );
        // imgFilter and myOlderFiles receive the click listener, so the layout must contain them,
        // or these calls throw NullPointerException. setTag(null) clears the tags that were used
        // to find them.
        this.imgFilter.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myOlderFiles.setTag(null);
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
     * Any id other than 4 is ignored and reported as not set. A value for id 4 that is not a
     * BackupViewModel throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.BackupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.BackupViewModel ViewModel) {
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
        com.selviza.appbackup.v2.view.viewModel.BackupViewModel viewModel = mViewModel;
        BackupFragmentBindingImpl.OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // Example: construction leaves 0x2, then setViewModel ORs in 0x1, giving 0x3. Since 0x3 &
        // 0x3 is nonzero, the listener is refreshed. A null model skips the inner block, which
        // leaves the local listener null.
        if ((dirtyFlags & 0x3L) != 0) {
                // listener forwarding to viewModel.onClick(view)
                if (viewModel != null) {
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new BackupFragmentBindingImpl.OnClickListenerImpl();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Runs on the same mask as the block above. A null local listener removes any handler set
        // on an earlier pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgFilter.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.myOlderFiles.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * One instance serves both views and holds the model passed in by the latest setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selviza.appbackup.v2.view.viewModel.BackupViewModel value;
        public OnClickListenerImpl setValue(com.selviza.appbackup.v2.view.viewModel.BackupViewModel value) {
            this.value = value;
            // Returning null for a null model means the views get no listener, so onClick is
            // reached only while value is non-null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the model can tell imgFilter from myOlderFiles
            // by the view it receives.
            this.value.onClick(arg0); 
        }
    }

}
