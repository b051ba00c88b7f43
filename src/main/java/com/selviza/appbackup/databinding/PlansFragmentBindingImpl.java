/*
 * Connects the plans screen layout to a PlansViewModel so that clicks on five views (btnAnnual,
 * btnOneTime, buyPlanMonthly, restorePurchase, txtTitle) reach the view model's onClick. The
 * public constructor first walks the inflated tree into a 27-slot array, and the private
 * constructor hands those slots to the base class fields. setViewModel and invalidateAll mark bits
 * in mDirtyFlags under the object's lock and then request a rebind. executeBindings later reads
 * and clears those bits and installs one shared OnClickListenerImpl on all five views.
 */
package com.selviza.appbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.PlansViewModel;

public class PlansFragmentBindingImpl extends PlansFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 5 have no entry here and slot 0 is the root; those views are found by the
        // tags set in the layout rather than by id. Slots 6 to 26 come from this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 6);
        sViewsWithIds.put(R.id.layoutTitle, 7);
        sViewsWithIds.put(R.id.switchToggle, 8);
        sViewsWithIds.put(R.id.cardAPK, 9);
        sViewsWithIds.put(R.id.cardMonthly, 10);
        sViewsWithIds.put(R.id.nodata, 11);
        sViewsWithIds.put(R.id.creating, 12);
        sViewsWithIds.put(R.id.encrypting, 13);
        sViewsWithIds.put(R.id.backingup, 14);
        sViewsWithIds.put(R.id.cloud, 15);
        sViewsWithIds.put(R.id.txtMonthlyAmount, 16);
        sViewsWithIds.put(R.id.llBackup, 17);
        sViewsWithIds.put(R.id.cardAnnual, 18);
        sViewsWithIds.put(R.id.txtAnualStorage, 19);
        sViewsWithIds.put(R.id.txtAnnualAmount, 20);
        sViewsWithIds.put(R.id.cardLifetime, 21);
        sViewsWithIds.put(R.id.txtLifetimeStorage, 22);
        sViewsWithIds.put(R.id.txtOnetimeAmount, 23);
        sViewsWithIds.put(R.id.sign_in_button, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
        sViewsWithIds.put(R.id.progressBarPlans, 26);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * A single listener instance kept across rebinds, so a new view model only replaces its target
     * and no new object is created.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bit value 1 means the view model was set and bit value 2 means a full invalidation. The
     * starting -1 marks everything dirty until the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    public PlansFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the number of slots that mapBindings fills, indices 0 through 26, and it must
        // cover the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j;
        // The flags are read and zeroed in one locked step. A setViewModel that runs after this
        // sets its bit again and requests another pass, so the change is not lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlansViewModel viewModel = this.mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        // Mask 3 matches either dirty bit. With no view model the listener stays null, so the step
        // below removes the click handlers instead of leaving stale ones.
        if ((3 & j) != 0 && viewModel != null) {
            OnClickListenerImpl onClickListenerImpl = this.mViewModelOnClickAndroidViewViewOnClickListener;
            if (onClickListenerImpl == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mViewModelOnClickAndroidViewViewOnClickListener = onClickListenerImpl;
            }
            viewModelOnClickAndroidViewViewOnClickListener = onClickListenerImpl.setValue(viewModel);
        }
        // For example, right after construction the flags are 2 and 2 & 3 is nonzero, so all five
        // views get a null listener. After setViewModel(vm) the flags are 1, so they get the
        // listener aimed at vm.
        if ((j & 3) != 0) {
            this.btnAnnual.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.btnOneTime.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.buyPlanMonthly.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.restorePurchase.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtTitle.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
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

    private PlansFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextViewAvenir) bindings[14], (TextViewAvenirBold) bindings[4], (TextViewAvenirBold) bindings[5], (TextViewAvenirBold) bindings[3], (RelativeLayout) bindings[9], (CardView) bindings[18], (CardView) bindings[21], (CardView) bindings[10], (TextViewAvenir) bindings[15], (TextViewAvenir) bindings[12], (TextViewAvenir) bindings[13], (RelativeLayout) bindings[6], (RelativeLayout) bindings[7], (RelativeLayout) bindings[17], (ImageView) bindings[11], (ProgressBar) bindings[25], (RelativeLayout) bindings[26], (TextViewAvenir) bindings[2], (SignInButton) bindings[24], (ToggleSwitch) bindings[8], (TextViewAvenirBold) bindings[20], (TextViewAvenir) bindings[19], (TextViewAvenir) bindings[22], (TextViewAvenirBold) bindings[16], (TextViewAvenirBold) bindings[23], (TextViewAvenirBold) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the binding tags on the tag-located views and on the root, now that mapping has
        // read them.
        this.btnAnnual.setTag(null);
        this.btnOneTime.setTag(null);
        this.buyPlanMonthly.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.restorePurchase.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the -1 with 2 and schedules the first executeBindings.
        invalidateAll();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the only variable id this binding accepts, and it is the same id that setViewModel
        // announces. Any other id is refused with false.
        if (4 != variableId) {
            return false;
        }
        setViewModel((PlansViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable PlansViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers are notified before the rebind is scheduled. The new listener target takes
        // effect only when executeBindings runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PlansViewModel value;

        /**
         * Returning null for a null model lets a caller pass the result straight to
         * setOnClickListener to clear it. executeBindings calls this only with a non-null model.
         */
        public OnClickListenerImpl setValue(PlansViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            // value was set from a non-null view model before this listener was installed on any
            // view.
            this.value.onClick(arg0);
        }
    }
}
