/*
 * Connects an UploadScreenshotViewModel to the upload screenshot layout: it maps the inflated view
 * tree into the base class's fields and sends clicks on btnAction, btnUpload, linSelectImage,
 * llMyProfile and txtTitle to the model's onClick. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object's lock and, if either bit is set, attaches or removes all five listeners. The five views
 * share one cached OnClickListenerImpl, so the model's onClick gets the clicked view and must
 * branch on it.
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

public class UploadScreenshotFragmentBindingImpl extends UploadScreenshotFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 17 of the mapBindings array. Slots 0 to 5 (root, txtTitle,
        // llMyProfile, linSelectImage, btnUpload, btnAction) have no entry here, yet the
        // constructor reads them, so mapBindings fills them without one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.cardAPK, 8);
        sViewsWithIds.put(R.id.layoutProfile, 9);
        sViewsWithIds.put(R.id.tvDetails, 10);
        // The layout id sign_Up_in fills slot 11, which becomes the signUpIn field; img_product,
        // txt_upload_image and img_uploaded fill imgProduct, txtUploadImage and imgUploaded the
        // same way.
        sViewsWithIds.put(R.id.sign_Up_in, 11);
        sViewsWithIds.put(R.id.img_product, 12);
        sViewsWithIds.put(R.id.txt_upload_image, 13);
        sViewsWithIds.put(R.id.cardUpload, 14);
        sViewsWithIds.put(R.id.img_uploaded, 15);
        sViewsWithIds.put(R.id.cardMonthly, 16);
        sViewsWithIds.put(R.id.llBackup, 17);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Created on the first bind with a non-null model and reused afterwards, so all five clickable
     * views hold the same instance.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public UploadScreenshotFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the slot count: slot 0 for the root plus slots 1 to 17, which the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private UploadScreenshotFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[5]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[13]
            );
        // Clears the tags on the five clickable views and the root after mapping. setRootTag then
        // ties the root to this binding, and invalidateAll schedules the first bind.
        this.btnAction.setTag(null);
        this.btnUpload.setTag(null);
        this.linSelectImage.setTag(null);
        this.llMyProfile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags with 0x2 clears bit 0x1, but executeBindings checks both
                // bits at once with mask 0x3, so a pending model change still rebinds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a bind is pending, including the all-ones starting value and
            // the 0x2 set by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted, matching the id that setViewModel passes to
        // notifyPropertyChanged; other ids return false and leave state unchanged.
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.UploadScreenshotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.UploadScreenshotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after construction the flags hold 0x2; setting a model ORs in 0x1 to make
            // 0x3, and the next executeBindings reads 0x3, resets the flags to 0 and attaches the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a change made while binding set new
            // bits and trigger another pass instead of being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selviza.appbackup.v2.view.viewModel.UploadScreenshotViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // Each of the five calls repeats the same rule: a null model sets a null listener,
            // which removes click handling; otherwise the shared listener is given the current
            // model and attached. The first call to reach a null cache creates the listener, and
            // the later calls reuse it.
            this.btnAction.setOnClickListener(((viewModel == null) ? null : (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel))));
            this.btnUpload.setOnClickListener(((viewModel == null) ? null : (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel))));
            this.linSelectImage.setOnClickListener(((viewModel == null) ? null : (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel))));
            this.llMyProfile.setOnClickListener(((viewModel == null) ? null : (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel))));
            this.txtTitle.setOnClickListener(((viewModel == null) ? null : (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel))));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selviza.appbackup.v2.view.viewModel.UploadScreenshotViewModel value;
        /**
         * Returns this only for a non-null model, so a null model yields no listener;
         * executeBindings reaches this only after checking that the model is non-null.
         */
        public OnClickListenerImpl setValue(com.selviza.appbackup.v2.view.viewModel.UploadScreenshotViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model, which tells apart the five views that share
            // this listener.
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
