/*
 * Binds the APK search screen to a SearchApkViewModel so that clicks on btnDelete and txtTitle
 * call the view model's onClick. The public constructor maps the inflated tree into a 14-slot
 * array, and the private constructor passes the slots to the base fields in their declared order.
 * setViewModel and invalidateAll set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings then takes and clears those bits and installs one reused listener, or
 * null when there is no model.
 */
package com.selviza.appbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.SearchApkViewModel;

public class SearchApkFragmentBindingImpl extends SearchApkFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are missing, because txtTitle and btnDelete are found by their layout
        // tags; slot 0 is the root.
        sViewsWithIds.put(R.id.layoutHeader, 3);
        sViewsWithIds.put(R.id.layoutTitle, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.cardAPK, 6);
        sViewsWithIds.put(R.id.banner_container, 7);
        sViewsWithIds.put(R.id.appRecycler, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.creating, 10);
        sViewsWithIds.put(R.id.llMenuBar, 11);
        sViewsWithIds.put(R.id.btnUnInstall, 12);
        sViewsWithIds.put(R.id.selectAll, 13);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Kept across passes so a new model only retargets the same listener object.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bit value 1 means the model was set and bit value 2 means invalidateAll. -1 marks every bit
     * until the constructor narrows it.
     */
    private long mDirtyFlags = -1;

    public SearchApkFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13, the largest being selectAll at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j;
        // The flags are taken and reset atomically, so a model set afterwards raises its bit again
        // and gets its own pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchApkViewModel mViewModel = this.mViewModel;
        OnClickListenerImpl onClickListenerImpl = null;
        // Both the model bit and the invalidate bit fall within mask 3. A null model skips this
        // and leaves the listener null.
        if ((3 & j) != 0 && mViewModel != null) {
            OnClickListenerImpl onClickListenerImpl2 = this.mViewModelOnClickAndroidViewViewOnClickListener;
            if (onClickListenerImpl2 == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mViewModelOnClickAndroidViewViewOnClickListener = onClickListenerImpl;
            } else {
                onClickListenerImpl = onClickListenerImpl2;
            }
            onClickListenerImpl = onClickListenerImpl.setValue(mViewModel);
        }
        // For example, with flags 2 after construction and no model, both views receive null and
        // have no click handler. After setViewModel(vm) the flags are 1 and both receive the
        // listener aimed at vm.
        if ((j & 3) != 0) {
            this.btnDelete.setOnClickListener(onClickListenerImpl);
            this.txtTitle.setOnClickListener(onClickListenerImpl);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private SearchApkFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index to field: 8 appRecycler, 7 bannerContainer, 2 btnDelete, 12 btnUnInstall, 6
        // cardAPK, 10 creating, 5 etSearch, 3 layoutHeader, 4 layoutTitle, 11 llMenuBar, 9
        // progressBar, 13 selectAll, 1 txtTitle.
        super(bindingComponent, root, 0, (RecyclerView) bindings[8], (LinearLayout) bindings[7], (LinearLayout) bindings[2], (TextViewAvenir) bindings[12], (RelativeLayout) bindings[6], (TextViewAvenirBold) bindings[10], (EditText) bindings[5], (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (CardView) bindings[11], (ProgressBar) bindings[9], (CheckBox) bindings[13], (TextViewAvenirBold) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the tags on the two tag-located views and the root, now that mapping has used
        // them.
        this.btnDelete.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        // Records this binding on the root, then sets the flags to 2 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the only id handled, the same one announced in setViewModel. Other ids return false
        // so the caller knows they were not used.
        if (4 != variableId) {
            return false;
        }
        setViewModel((SearchApkViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable SearchApkViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers before scheduling the rebind. The views see the new model only after
        // executeBindings runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so this always reports no change.
        return false;
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SearchApkViewModel value;

        /**
         * A null model yields null, so a caller can clear a view's handler with the result.
         * executeBindings calls this only with a non-null model.
         */
        public OnClickListenerImpl setValue(SearchApkViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            // value is set to a non-null model before the listener is ever attached, so this
            // dereference relies on that order.
            this.value.onClick(arg0);
        }
    }
}
