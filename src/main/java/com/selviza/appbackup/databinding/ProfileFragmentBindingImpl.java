/*
 * Connects the profile screen's inflated views to a ProfileViewModel so that five clickable views
 * pass their taps to the view model's onClick. The constructor maps the view tree into a 22-slot
 * array, hands the typed views to the parent, clears their tags and marks everything dirty.
 * setViewModel, or setVariable with id 4, stores the model, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings later reads and clears the flags under the object's lock; if bit 0x1 or
 * 0x2 is set, it installs one shared listener wrapper on all five views. mDirtyFlags is the state
 * shared by the setters, invalidateAll, hasPendingBindings and executeBindings.
 */
package com.selviza.appbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that carry no binding expression are found by id and placed from slot 6 on. Slots
        // 0 to 5 hold the root and the five views that get click listeners.
        sViewsWithIds.put(R.id.layoutHeader, 6);
        sViewsWithIds.put(R.id.cardAPK, 7);
        sViewsWithIds.put(R.id.layoutProfile, 8);
        sViewsWithIds.put(R.id.ivProfileImage, 9);
        sViewsWithIds.put(R.id.tvDetails, 10);
        sViewsWithIds.put(R.id.tvName, 11);
        sViewsWithIds.put(R.id.tvEmail, 12);
        sViewsWithIds.put(R.id.cardMonthly, 13);
        sViewsWithIds.put(R.id.txtPlanName, 14);
        sViewsWithIds.put(R.id.txtAmount, 15);
        sViewsWithIds.put(R.id.txtUnit, 16);
        sViewsWithIds.put(R.id.llBackup, 17);
        sViewsWithIds.put(R.id.sign_Up_in, 18);
        sViewsWithIds.put(R.id.filesIcon, 19);
        sViewsWithIds.put(R.id.txtKeyName, 20);
        sViewsWithIds.put(R.id.txtKey, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array: slot 0 for the root plus slots 1 to 21, one for
        // each view that is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. Each cast picks a slot by index, and the argument
        // order must match the parent constructor's parameters, not the slot order.
        super(bindingComponent, root, 0
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[12]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[11]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[15]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[21]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[20]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[14]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Clears the tags that were used to find these five views and the root in the bindings
        // array, so the views no longer carry them.
        this.btnAction.setTag(null);
        this.change.setTag(null);
        this.llMyProfile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        this.viewPass.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so that the first executeBindings pass sets up the listeners even before
        // any view model is given. With no model, that listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending 0x1 bit is lost, but executeBindings tests
                // the mask 0x3, so bit 0x2 alone still causes a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still due. Before the constructor's invalidateAll
            // runs, the all-ones start value also reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the view model, belongs to this layout. Any other id leaves state
        // untouched and returns false. A value of the wrong type throws ClassCastException in the
        // cast.
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 4 changed. requestRebind then schedules
        // executeBindings, which applies the new model.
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits, and those bits cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selviza.appbackup.v2.view.viewModel.ProfileViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the listener stays null, so the five views lose their click
                // listeners. Otherwise one wrapper is created on first use and then repointed at
                // each new model.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = ((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener goes on all five views. onClick receives the view that was tapped,
            // so the model can tell which one it was.
            this.btnAction.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.change.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.llMyProfile.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtTitle.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.viewPass.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that taps are forwarded to. It is replaced on each bind pass that has a
         * non-null model.
         */
        private com.selviza.appbackup.v2.view.viewModel.ProfileViewModel value;
        /**
         * Returns null when given null, so executeBindings installs no listener rather than one
         * with no target.
         */
        public OnClickListenerImpl setValue(com.selviza.appbackup.v2.view.viewModel.ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the view model's onClick without changing it.
            this.value.onClick(arg0);
        }
    }
}
