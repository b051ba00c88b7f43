/*
 * Connects a SettingsViewModel to the settings layout: it maps the inflated view tree into the
 * base class's fields and routes clicks on tvPrivacy and tvTerms to the model's onClick. Setting
 * the model or calling invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and, if either bit was
 * set, re-attaches or removes the two listeners. One cached OnClickListenerImpl serves both views,
 * so the model's onClick receives the clicked view and must tell the two apart itself.
 */
package com.selviza.appbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array from mapBindings. Slots 0 to 2 (root,
        // tvPrivacy, tvTerms) are absent here, yet the constructor reads them, so mapBindings
        // fills them without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.premium, 5);
        sViewsWithIds.put(R.id.profile, 6);
        sViewsWithIds.put(R.id.lastBackupDate, 7);
        sViewsWithIds.put(R.id.layoutTitle, 8);
        sViewsWithIds.put(R.id.cardAPK, 9);
        sViewsWithIds.put(R.id.menuRecycler, 10);
        sViewsWithIds.put(R.id.from, 11);
        sViewsWithIds.put(R.id.tvSDN, 12);
        // The layout id sign_Up_in fills slot 13, which becomes the signUpIn field.
        sViewsWithIds.put(R.id.sign_Up_in, 13);
        sViewsWithIds.put(R.id.filesIcon, 14);
        sViewsWithIds.put(R.id.txtName, 15);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Created on the first bind with a non-null model and reused after that, so tvPrivacy and
     * tvTerms share one instance.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public SettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the slot count: slot 0 for the root plus slots 1 to 15, which the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[12]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[2]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[15]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the root and the two clickable text views once they are mapped.
        // setRootTag then ties the root to this binding, and invalidateAll schedules the first
        // bind.
        this.mboundView0.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvTerms.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it drops bit 0x1; that loses nothing, because
                // executeBindings tests both bits together with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: right after construction the flags are 0x2; setting a model makes them 0x3,
            // and the next executeBindings reads 0x3, resets the flags to 0 and attaches the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered (local field count 0), there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during binding sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selviza.appbackup.v2.view.viewModel.SettingsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model gives both views a null listener, which removes click handling;
            // otherwise the cached listener is pointed at the current model and attached.
            this.tvPrivacy.setOnClickListener(((viewModel == null) ? null : (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel))));
            this.tvTerms.setOnClickListener(((viewModel == null) ? null : (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel))));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selviza.appbackup.v2.view.viewModel.SettingsViewModel value;
        /**
         * Returns null when given null, so a cleared model yields no listener; executeBindings
         * only calls this after checking that the model is non-null.
         */
        public OnClickListenerImpl setValue(com.selviza.appbackup.v2.view.viewModel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model, which decides what each view does.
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
