/*
 * Binds the SMS-backup fragment layout to a SmsBackupViewModel by routing clicks on six views to
 * its onClick. The constructor resolves 17 slots through mapBindings and hands them to
 * FragmentSmsBackupBinding's fields, then invalidateAll queues the first pass. setViewModel and
 * invalidateAll only set dirty bits and request a rebind. executeBindings consumes those bits and
 * attaches one reused OnClickListenerImpl, or removes clicks when the view model is null.
 */
package com.selviza.appbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class FragmentSmsBackupBindingImpl extends FragmentSmsBackupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutHeader, 7);
        sViewsWithIds.put(R.id.txtCount, 8);
        sViewsWithIds.put(R.id.layoutTitle, 9);
        sViewsWithIds.put(R.id.etSearch, 10);
        sViewsWithIds.put(R.id.llFilt, 11);
        sViewsWithIds.put(R.id.filterHint, 12);
        sViewsWithIds.put(R.id.banner_container, 13);
        sViewsWithIds.put(R.id.menuRecycler, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.llButton, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private OnClickListenerImpl mViewModelOnClickListener;

    public FragmentSmsBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus indexes 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSmsBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match FragmentSmsBackupBinding's constructor exactly. For example,
        // the second view argument, bindings[6], becomes createBackup, and the last, bindings[1],
        // becomes txtTitle. A mismatch fails at the casts or wires the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[8]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[1]
            );
        // Tags are cleared on the root and on the six click targets, the views that have no entry
        // in sViewsWithIds.
        this.createBackup.setTag(null);
        this.exportBackup.setTag(null);
        this.imgFilter.setTag(null);
        this.imgFilterCalls.setTag(null);
        this.imgMore.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set in place of the all-ones initial value. The first
        // executeBindings therefore runs even before a view model is set, and then attaches null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 4 is the only accepted variable, matching notifyPropertyChanged(4) below, and other
        // ids return false. An object that is not a SmsBackupViewModel passed with id 4 throws
        // ClassCastException at the cast.
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.SmsBackupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.SmsBackupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing in 0x1 keeps any pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped to zero under the lock, so changes made during this pass leave
            // fresh bits for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selviza.appbackup.v2.view.viewModel.SmsBackupViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // Worked case: after setViewModel(vm), the flags are 0x1, and 0x1 & 0x3 = 1. The cached
        // listener, created only the first time, gets setValue(vm) and is returned. With vm null,
        // the ternary yields null without touching the cache.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (viewModel != null) ? viewModel::onClick(android.view.View) : null
                viewModelOnClickAndroidViewViewOnClickListener = ((viewModel) != (null)) ? (((((mViewModelOnClickListener == null) ? (mViewModelOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickListener).setValue(viewModel))))  : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener clears click handling on all six views.
            this.createBackup.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.exportBackup.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.imgFilter.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.imgFilterCalls.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.imgMore.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtTitle.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selviza.appbackup.v2.view.viewModel.SmsBackupViewModel value;
        public OnClickListenerImpl setValue(com.selviza.appbackup.v2.view.viewModel.SmsBackupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Every click reaches the same view model method, with the clicked view passed through
            // as the argument.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
