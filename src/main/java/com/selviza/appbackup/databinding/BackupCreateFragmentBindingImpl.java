/*
 * Concrete binding for backup_create_fragment. On construction it collects the layout's views into
 * a 38-slot array and hands them to the base class by slot index. It then clears the tags on the
 * tagged views and schedules the first bind. Its only bound behaviour is one shared click listener
 * that forwards clicks to the view model's onClick. That listener is attached to eight views. A
 * long bit mask records what changed: bit 0 when the view model is set, bit 1 for a full
 * invalidation. executeBindings reads and clears the mask under the object lock, then reapplies
 * the listeners.
 */
package com.selviza.appbackup.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class BackupCreateFragmentBindingImpl extends BackupCreateFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutHeader, 9);
        sViewsWithIds.put(R.id.firstAnimation, 10);
        sViewsWithIds.put(R.id.layoutTitle, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.countText, 13);
        sViewsWithIds.put(R.id.txtKey, 14);
        sViewsWithIds.put(R.id.creating, 15);
        sViewsWithIds.put(R.id.encrypting, 16);
        sViewsWithIds.put(R.id.backingup, 17);
        sViewsWithIds.put(R.id.cloud, 18);
        sViewsWithIds.put(R.id.llButton, 19);
        sViewsWithIds.put(R.id.seekBar, 20);
        sViewsWithIds.put(R.id.txtTaskTitle, 21);
        sViewsWithIds.put(R.id.txtItemName, 22);
        sViewsWithIds.put(R.id.progress, 23);
        sViewsWithIds.put(R.id.txtCount, 24);
        sViewsWithIds.put(R.id.finalAnimation, 25);
        sViewsWithIds.put(R.id.ll, 26);
        sViewsWithIds.put(R.id.imageView, 27);
        sViewsWithIds.put(R.id.path, 28);
        sViewsWithIds.put(R.id.filesIcon, 29);
        sViewsWithIds.put(R.id.txtName, 30);
        sViewsWithIds.put(R.id.txtDate, 31);
        sViewsWithIds.put(R.id.adsContainer, 32);
        sViewsWithIds.put(R.id.filesIcon1, 33);
        sViewsWithIds.put(R.id.filesIcon2, 34);
        sViewsWithIds.put(R.id.filesIcon3, 35);
        sViewsWithIds.put(R.id.filesIcon4, 36);
        sViewsWithIds.put(R.id.llBackup, 37);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Cached between binds so that setting a new view model reuses one listener object instead of
     * allocating a new one each time.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public BackupCreateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the slot count, indexes 0 through 37, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The cast index for each argument must line up with the base constructor's parameter order.
     * For example, slot 32 is adsContainer and slot 1 is txtTitle; a wrong index yields a
     * ClassCastException or a field pointing at the wrong view.
     */
    private BackupCreateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[32]
                , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[17]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[18]
                , (com.selviza.appbackup.v2.custom.CountingTextView) bindings[13]
                , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[8]
                , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[15]
                , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[37]
                , (android.widget.RelativeLayout) bindings[19]
                , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[2]
                , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[28]
                , (android.widget.ProgressBar) bindings[23]
                , (android.widget.ProgressBar) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[20]
                , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[24]
                , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[31]
                , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[22]
                , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[14]
                , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[30]
                , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[21]
                , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[1]
                );
        // The tags on slots 0 to 8 were only needed to locate these views during mapBindings;
        // clearing them leaves the tag free for other uses.
        this.cardAPK.setTag(null);
        this.cardCallsBackup.setTag(null);
        this.cardContactBackup.setTag(null);
        this.cardMessagesBackup.setTag(null);
        this.cardViewMyBackup.setTag(null);
        this.createBackup.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myPath.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view finds the
        // existing binding.
        setRootTag(root);
        // Sets bit 1 and schedules a bind, so the first executeBindings applies the listeners even
        // if no view model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 1 alone still satisfies the 0x3 test in
                // executeBindings, so any earlier pending bit is covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first bind, because mDirtyFlags starts with every
            // bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id this binding uses for the view model, the same id passed to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.BackupCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.BackupCreateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0 under the lock, so a bind running on another thread either sees this
            // change or leaves it pending for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and reset inside the lock. Any change that arrives while bindings run
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        com.selviza.appbackup.v2.view.viewModel.BackupCreateViewModel viewModel = mViewModel;

        // For example, after setViewModel(vm) the mask is 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is bound to vm. After setViewModel(null) the local listener stays null, so all
        // eight views lose their click handler.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModelOnClickAndroidViewViewOnClickListener
                    if (this.mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        this.mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself here, because viewModel is non-null at
                    // this point.
                    viewModelOnClickAndroidViewViewOnClickListener = this.mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Uses the same mask as the block above, so the listener is always rebuilt and reattached
        // in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // All eight views share one listener, so the view model's onClick must tell them apart
            // by the View it receives.
            this.cardAPK.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.cardCallsBackup.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.cardContactBackup.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.cardMessagesBackup.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.cardViewMyBackup.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.createBackup.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.myPath.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtTitle.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced on each bind. Within this binding setValue is only called with a non-null view
         * model, so onClick always has a target.
         */
        private com.selviza.appbackup.v2.view.viewModel.BackupCreateViewModel value;
        public OnClickListenerImpl setValue(com.selviza.appbackup.v2.view.viewModel.BackupCreateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
