/*
 * Locates the views of import_fragment and connects one ImportViewModel click handler to six of
 * them. The constructor runs mapBindings over the view tree to fill a 31-slot array, passes those
 * slots to the parent constructor, clears tags and calls invalidateAll to schedule the first pass.
 * setViewModel and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the same lock and, when either bit is set, attaches the
 * shared listener or removes it.
 */
package com.selviza.appbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class ImportFragmentBindingImpl extends ImportFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id of a view that has no binding expression to its slot in the bindings array,
     * starting at 7. Slots 0 to 6 hold the root and the six tagged views, for example txtCancel at
     * 1 and cardAPK at 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutHeader, 7);
        sViewsWithIds.put(R.id.txtTitle, 8);
        sViewsWithIds.put(R.id.firstAnimation, 9);
        sViewsWithIds.put(R.id.layoutTitle, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.countText, 12);
        sViewsWithIds.put(R.id.txtKey, 13);
        sViewsWithIds.put(R.id.creating, 14);
        sViewsWithIds.put(R.id.encrypting, 15);
        sViewsWithIds.put(R.id.backingup, 16);
        sViewsWithIds.put(R.id.layoutProgress, 17);
        sViewsWithIds.put(R.id.txtItemName, 18);
        sViewsWithIds.put(R.id.progress, 19);
        sViewsWithIds.put(R.id.txtCount, 20);
        sViewsWithIds.put(R.id.txtPercent, 21);
        sViewsWithIds.put(R.id.finalAnimation, 22);
        sViewsWithIds.put(R.id.ll, 23);
        sViewsWithIds.put(R.id.imageView, 24);
        sViewsWithIds.put(R.id.path, 25);
        sViewsWithIds.put(R.id.filesIcon, 26);
        sViewsWithIds.put(R.id.txtName, 27);
        sViewsWithIds.put(R.id.txtDate, 28);
        sViewsWithIds.put(R.id.adsContainer, 29);
        sViewsWithIds.put(R.id.llBackup, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Cached so that at most one OnClickListenerImpl is ever created; later rebinds only retarget
     * it at the current view model.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ImportFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length, covering slots 0 through 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ImportFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot that mapBindings filled, in the parent constructor's
        // parameter order. A local field count of 0 means no observable fields are watched, which
        // is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[29]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.selviza.appbackup.v2.custom.CountingTextView) bindings[12]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[14]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[25]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[11]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[2]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[6]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[4]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[20]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[28]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[3]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[18]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[13]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[27]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[21]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[8]
            );
        // These seven tags served only to locate the views during mapBindings; they are set to
        // null once the views are found.
        this.cardAPK.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAddBackground.setTag(null);
        this.txtBack.setTag(null);
        this.txtCancel.setTag(null);
        this.txtCancelled.setTag(null);
        this.txtImported.setTag(null);
        // Associates this binding with the root view so that later DataBindingUtil lookups on that
        // view return it.
        setRootTag(root);
        // Schedules a first pass even before any view model is set; that pass leaves all six
        // listeners null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 (0x2) outright instead of OR-ing it in. executeBindings tests the
                // mask 0x3, so a pending bit 0 is covered by bit 1 anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no included bindings, so pending work depends on mDirtyFlags alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id this binding uses for viewModel, the same id passed to notifyPropertyChanged
        // below. Any other id returns false, so the caller knows the variable does not belong to
        // this layout. A non-ImportViewModel value with id 4 fails the cast.
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.ImportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.ImportViewModel ViewModel) {
        // The field is set before the dirty bit is raised, so the rebind that follows always reads
        // the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property changed.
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
            // Copying and resetting under the lock means a setViewModel that arrives during the
            // pass raises a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        com.selviza.appbackup.v2.view.viewModel.ImportViewModel viewModel = mViewModel;

        // 0x3 covers both bits. For example, setViewModel(vm) gives 0x1, the check passes, and the
        // listener is rebuilt for vm.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewModel the local stays null, so the six views below have their
                // listeners removed. setValue returns the cached instance for any non-null view
                // model.
                if (viewModel != null) {
                    // read (viewModel!=null) ? (viewModel::onClick) : (null)
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six views share one listener, so ImportViewModel.onClick receives the clicked
            // View as its only way to tell them apart.
            this.cardAPK.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtAddBackground.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtBack.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtCancel.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtCancelled.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtImported.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on each rebind with a
         * non-null view model.
         */
        private com.selviza.appbackup.v2.view.viewModel.ImportViewModel value;
        public OnClickListenerImpl setValue(com.selviza.appbackup.v2.view.viewModel.ImportViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller hand the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings uses
            // it only after setValue has returned this.
            this.value.onClick(arg0); 
        }
    }
}
