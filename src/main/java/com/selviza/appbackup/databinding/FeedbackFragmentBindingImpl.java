/*
 * Connects the inflated feedback screen layout to a FeedbackViewModel so that taps on the submit
 * button and the title view go to the view model's onClick. The constructors locate every view
 * once through mapBindings and pass them to the superclass. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * attaches or detaches the shared click listener. The flag field is shared between callers and the
 * binding pass, so each access is guarded by synchronized(this).
 */
package com.selviza.appbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class FeedbackFragmentBindingImpl extends FeedbackFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, from 3 to 9. Slots 0 to 2 (the root,
        // txtTitle and btnSubmit) are not in this table, so mapBindings has to locate those views
        // another way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 3);
        sViewsWithIds.put(R.id.firstAnimation, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.email, 6);
        sViewsWithIds.put(R.id.feedback, 7);
        sViewsWithIds.put(R.id.llBackup, 8);
        sViewsWithIds.put(R.id.textView8, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public FeedbackFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, indexes 0 through 9, which is the three unlisted views plus the
        // seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FeedbackFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to a view type and passed in the order of the superclass constructor's
        // parameters. Reordering a slot here would hand a view to the wrong field or fail the
        // cast.
        super(bindingComponent, root, 0
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[1]
            );
        // Clearing the tags on the views that were found without an id frees their tag slot for
        // other uses once mapping is done.
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // This call schedules the first bind, so the click listener is attached even if
        // setViewModel is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any older bits are replaced by bit 1 (0x2).
                // executeBindings treats that bit as a full refresh because it tests the mask 0x3.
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
        // Only variable id 4 is accepted. Any other id returns false, so the caller can see that
        // this binding did not take the value.
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 (0x1) marks the view model as changed. The requestRebind call below then lets
            // executeBindings pick the change up on its next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. A setViewModel call that lands
            // during this binding pass then sets a fresh bit and gets a pass of its own, instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        com.selviza.appbackup.v2.view.viewModel.FeedbackViewModel viewModel = mViewModel;
        // 0x3 combines bit 0 (a new view model) and bit 1 (invalidateAll), so either one rewires
        // the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the listener stays null, so both views below get a null
            // listener and lose any earlier one.
            if (viewModel != null) {
                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // The single OnClickListenerImpl instance is reused across passes. Only the view
                // model it points to is replaced.
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // btnSubmit and txtTitle share one listener instance, so the view model's onClick gets
            // the tapped view and must tell the two apart itself.
            this.btnSubmit.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtTitle.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selviza.appbackup.v2.view.viewModel.FeedbackViewModel value;
        public OnClickListenerImpl setValue(com.selviza.appbackup.v2.view.viewModel.FeedbackViewModel value) {
            this.value = value;
            // Returning null for a null value means the caller ends up setting a null listener
            // rather than one that would dereference null on a click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is only attached after setValue was given a non-null view model, so
            // value is set whenever a click arrives here.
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
