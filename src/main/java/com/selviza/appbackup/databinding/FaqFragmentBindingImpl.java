/*
 * Concrete binding for faq_fragment, whose root is a RelativeLayout. One mapBindings pass collects
 * the root and four views, the constructor passes the four views to the parent and tags the root,
 * and setVariable routes one variable id to setViewModel. executeBindings writes nothing to the
 * views; it only clears mDirtyFlags, which invalidateAll sets and hasPendingBindings reads.
 */
package com.selviza.appbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class FaqFragmentBindingImpl extends FaqFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, and the four ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.firstAnimation, 3);
        sViewsWithIds.put(R.id.wevView, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FaqFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots is the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FaqFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the parent's order: firstAnimation from slot 3, layoutHeader from 1, txtTitle
        // from 2, then wevView from 4.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding uses 0x2L here, unlike the other dialog bindings, which use 0x1L.
                // Any non-zero value is enough for hasPendingBindings to return true.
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
        // Only variableId 4 is accepted and cast to FeedbackViewModel. An object of another type
        // throws ClassCastException, while null passes the cast and clears the model. Any other id
        // returns false.
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.FeedbackViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reads nothing from mViewModel; it only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
