/*
 * Concrete binding for main_media_fragment whose one expression routes clicks on etSearch to the
 * view model's onClick. setViewModel stores the model, raises a dirty bit and schedules a rebind.
 * executeBindings then snapshots and clears the flags under the instance lock, builds or reuses a
 * single OnClickListenerImpl carrying the model, and installs it. The listener object is kept
 * across passes, so swapping models only changes where it forwards clicks.
 */
package com.selviza.appbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

@SuppressWarnings("unchecked")
public class MainMediaFragmentBindingImpl extends MainMediaFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 (the root) and 1 (etSearch) are not listed here. mapBindings fills them from
        // their binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.txtSubTitle, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
        sViewsWithIds.put(R.id.imgMedia, 5);
        sViewsWithIds.put(R.id.txtItemName, 6);
        sViewsWithIds.put(R.id.txtCount, 7);
        sViewsWithIds.put(R.id.txtSpace, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.layoutTitle, 10);
        sViewsWithIds.put(R.id.menuRecycler, 11);
        sViewsWithIds.put(R.id.adsContainer, 12);
        sViewsWithIds.put(R.id.menuRecent, 13);
        sViewsWithIds.put(R.id.nodata, 14);
        sViewsWithIds.put(R.id.fab, 15);
        sViewsWithIds.put(R.id.imageViewClose, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public MainMediaFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, etSearch and the 15 views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MainMediaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[1]
            , (com.selviza.appbackup.v2.custom.MovableFloatingActionButton) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[7]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[6]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[8]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[3]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[2]
            );
        // etSearch and the root lose their binding tags once mapping has used them.
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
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
        // 4 is the generated id of the "viewModel" variable
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.MediaMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.MediaMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks viewModel dirty, so the next pass rebuilds the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setViewModel that lands during
        // the pass sets a fresh bit and gets its own pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selviza.appbackup.v2.view.viewModel.MediaMainViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the viewModel bit and the full-invalidation bit, so either one triggers
        // the listener update. Example: right after the constructor the flags are 0x2, and 0x2 &
        // 0x3 is nonzero; with no model set yet, the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a model present, the cached listener is created on first use and reused
                // afterwards. setValue points it at the current model and returns it.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here clears any earlier one, so setting the model to null removes
            // this binding's click handling from etSearch.
            this.etSearch.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is replaced on each pass that sees a dirty
         * flag.
         */
        private com.selviza.appbackup.v2.view.viewModel.MediaMainViewModel value;
        public OnClickListenerImpl setValue(com.selviza.appbackup.v2.view.viewModel.MediaMainViewModel value) {
            this.value = value;
            // Returning null for a null model means executeBindings never installs a listener
            // whose onClick would have no target.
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
