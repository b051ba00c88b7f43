/*
 * Locates the views of the media list layout and hands them to FragmentListMediaBinding. It also
 * routes taps on gridLayout, myOlderFiles and txtTitleSorting to ListMediaViewModel.onClick.
 * setViewModel and invalidateAll record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits under the lock and attaches or removes one
 * shared listener. The remaining views are only exposed as fields and are never updated here.
 */
package com.selviza.appbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class FragmentListMediaBindingImpl extends FragmentListMediaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 4 to 16. Slots 0 to 3 (the root, txtTitleSorting, gridLayout and
        // myOlderFiles) are not listed, so mapBindings must locate those views another way.
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.seekBar, 5);
        sViewsWithIds.put(R.id.imgMedia, 6);
        sViewsWithIds.put(R.id.txtItemName, 7);
        sViewsWithIds.put(R.id.txtCount, 8);
        sViewsWithIds.put(R.id.txtSpace, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.layoutTitle, 11);
        sViewsWithIds.put(R.id.txtTitle, 12);
        sViewsWithIds.put(R.id.menuRecent, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.nodata, 15);
        sViewsWithIds.put(R.id.fab, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public FragmentListMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots, indexes 0 through 16: four unlisted views plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentListMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the superclass parameter order. For example, slot 2 becomes
        // gridLayout and slot 1 becomes txtTitleSorting, so the slot numbers and this argument
        // order have to change together.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (com.selviza.appbackup.v2.custom.MovableFloatingActionButton) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[8]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[7]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[9]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[12]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[1]
            );
        // The tags are cleared only on the views located without an id, once they have been
        // mapped.
        this.gridLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myOlderFiles.setTag(null);
        this.txtTitleSorting.setTag(null);
        setRootTag(root);
        // The first bind is scheduled here, so the listeners are set up, or cleared, even before a
        // view model arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any earlier bits with the full-refresh bit, which
                // executeBindings matches through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is handled. Other ids return false so the caller knows the value was not
        // taken.
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.ListMediaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.ListMediaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks a new view model. The locked OR keeps a bit that invalidateAll may
            // already have set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshot and reset together. A setViewModel call during this binding
            // pass then sets a new bit and gets another pass, instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        com.selviza.appbackup.v2.view.viewModel.ListMediaViewModel viewModel = mViewModel;
        // Either a new view model (0x1) or a full invalidate (0x2) rewires all three listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            // For a null view model the listener stays null, so the three views below lose any
            // listener set earlier.
            if (viewModel != null) {
                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // The one OnClickListenerImpl is kept between passes and only re-pointed at the
                // current view model.
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // All three views share one listener, so the view model's onClick gets the tapped view
            // and must branch on it itself.
            this.gridLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.myOlderFiles.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtTitleSorting.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selviza.appbackup.v2.view.viewModel.ListMediaViewModel value;
        public OnClickListenerImpl setValue(com.selviza.appbackup.v2.view.viewModel.ListMediaViewModel value) {
            this.value = value;
            // A null value yields a null listener, so no listener is ever attached that would call
            // onClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This is reached only after setValue was given a non-null view model, so value is not
            // null here.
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
