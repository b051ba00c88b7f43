/*
 * Concrete binding for main_fragment. It finds every view that has an id by walking the inflated
 * tree once, then hands the views to the parent constructor. It keeps a dirty-flag word guarded by
 * its own monitor. The layout binds no expressions, so executeBindings only clears the flags and
 * setViewModel only stores the model.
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

public class MainFragmentBindingImpl extends MainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, with slot 0 left for
        // the root. The slots must match the indices the constructor casts: R.id.adsContainer goes
        // to slot 9, which becomes the FrameLayout passed as adsContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.premium, 3);
        sViewsWithIds.put(R.id.profile, 4);
        sViewsWithIds.put(R.id.lastBackupDate, 5);
        sViewsWithIds.put(R.id.layoutTitle, 6);
        sViewsWithIds.put(R.id.txtMarque, 7);
        sViewsWithIds.put(R.id.menuRecycler, 8);
        sViewsWithIds.put(R.id.adsContainer, 9);
        sViewsWithIds.put(R.id.cardGame, 10);
        sViewsWithIds.put(R.id.gameIcon, 11);
        sViewsWithIds.put(R.id.cardAPK, 12);
        sViewsWithIds.put(R.id.filesIcon, 13);
        sViewsWithIds.put(R.id.filesIconText, 14);
        sViewsWithIds.put(R.id.cardCallerIdSettings, 15);
        sViewsWithIds.put(R.id.filesIconCAllerd, 16);
        sViewsWithIds.put(R.id.filesIconTextCallerId, 17);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 for the root plus the 17 views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[14]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[7]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag once mapping has used it. setRootTag then stores this
        // binding on the root so the binding can be looked up from the view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets the full-invalidation bit (0x2 in the flag mapping) and schedules the first
        // executeBindings pass.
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
        // Lets generic code set variables by id. It returns false for any other id, so the caller
        // learns this layout has no such variable.
        boolean variableSet = true;
        // 4 is the generated id of the "viewModel" variable
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.MainViewModel ViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested. This has no
        // visible effect, because executeBindings reads no variables.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields (local field count 0), so no field
        // change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once the flags are cleared, hasPendingBindings reports false until the next
            // invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
