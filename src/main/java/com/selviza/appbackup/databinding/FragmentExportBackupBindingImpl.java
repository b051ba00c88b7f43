/*
 * Binds the export-backup fragment layout to an ExportBackupViewModel, and its only bound
 * behaviour is click handling. The constructor resolves 21 view slots once through mapBindings,
 * passes them to the parent binding's fields and then marks everything dirty. setViewModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the same lock. When either bit is set, it attaches one shared
 * OnClickListenerImpl to seven views, or removes clicks from them when the view model is null.
 */
package com.selviza.appbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class FragmentExportBackupBindingImpl extends FragmentExportBackupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slot in the bindings array. Slots 0 to 7 have no entry here,
     * and slot 0 is read back as the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutHeader, 8);
        sViewsWithIds.put(R.id.txtCount, 9);
        sViewsWithIds.put(R.id.layoutTitle, 10);
        sViewsWithIds.put(R.id.etSearch, 11);
        sViewsWithIds.put(R.id.llFilt, 12);
        sViewsWithIds.put(R.id.filterHint, 13);
        sViewsWithIds.put(R.id.banner_container, 14);
        sViewsWithIds.put(R.id.menuRecycler, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
        sViewsWithIds.put(R.id.bottomLayout, 17);
        sViewsWithIds.put(R.id.btnVcard, 18);
        sViewsWithIds.put(R.id.btnExcel, 19);
        sViewsWithIds.put(R.id.btnPdf, 20);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private OnClickListenerImpl mViewModelOnClickListener;

    public FragmentExportBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the slot array, one more than the highest index (20) used in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentExportBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[9]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[6]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[7]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[5]
            );
        // The seven views whose tags are cleared here are the same seven that executeBindings
        // gives click listeners.
        this.imgFilter.setTag(null);
        this.imgFilterCalls.setTag(null);
        this.imgMore.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtExcel.setTag(null);
        this.txtPdf.setTag(null);
        this.txtTitle.setTag(null);
        this.txtVCard.setTag(null);
        // Records this binding on the root view so it can be looked up from the view.
        // invalidateAll then queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag, including the all-ones value from the field initializer,
                // with only the full-rebind bit 0x2.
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
        // 4 is the only variable id accepted, the same id notified in setViewModel. Any other id
        // stores nothing and returns false. With id 4, an object that is not an
        // ExportBackupViewModel makes the cast throw ClassCastException.
        if (4 == variableId) {
            setViewModel((com.selviza.appbackup.v2.view.viewModel.ExportBackupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selviza.appbackup.v2.view.viewModel.ExportBackupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is ORed in, so a pending full-rebind bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // The rebind is requested rather than run here, so several changes made before the next
        // pass are applied in one executeBindings call.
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
            // The flags are read and zeroed in one synchronized block. A setViewModel arriving
            // during the bind therefore sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selviza.appbackup.v2.view.viewModel.ExportBackupViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits. After setViewModel the flags are 0x1, and 0x1 & 0x3 = 1.
        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2. Either path rebuilds the
        // listener. The single OnClickListenerImpl is created on first use and reused afterwards.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (viewModel != null) ? viewModel::onClick(android.view.View) : null
                viewModelOnClickAndroidViewViewOnClickListener = ((viewModel) != (null)) ? (((((mViewModelOnClickListener == null) ? (mViewModelOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickListener).setValue(viewModel))))  : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model gives a null listener here, which removes click handling from all
            // seven views.
            this.imgFilter.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.imgFilterCalls.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.imgMore.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtExcel.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtPdf.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtTitle.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.txtVCard.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selviza.appbackup.v2.view.viewModel.ExportBackupViewModel value;
        public OnClickListenerImpl setValue(com.selviza.appbackup.v2.view.viewModel.ExportBackupViewModel value) {
            this.value = value;
            // A null value gives a null result, matching the outer null check in executeBindings.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view unchanged to the view model's onClick. value is non-null
            // here, because executeBindings attaches this listener only after setValue with a
            // non-null view model.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
