/*
 * Concrete binding for the language sheet layout. It resolves all 27 slots once, with the root at
 * 0 and every other view found by id, and passes them to LanguageSheetDialogBinding. With no
 * variables, its rebind cycle carries a single bit. invalidateAll sets that bit and requests a
 * rebind, and executeBindings only clears it. hasPendingBindings therefore returns to false
 * without any view being touched.
 */
package com.selviza.appbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;

public class LanguageSheetDialogBindingImpl extends LanguageSheetDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.viewCloud, 2);
        sViewsWithIds.put(R.id.llEnglish, 3);
        sViewsWithIds.put(R.id.txtBackup, 4);
        sViewsWithIds.put(R.id.llGerman, 5);
        sViewsWithIds.put(R.id.txtimport, 6);
        sViewsWithIds.put(R.id.llSpanish, 7);
        sViewsWithIds.put(R.id.txtInfo, 8);
        sViewsWithIds.put(R.id.llFrench, 9);
        sViewsWithIds.put(R.id.txtLaunch, 10);
        sViewsWithIds.put(R.id.llItalian, 11);
        sViewsWithIds.put(R.id.llIndonesian, 12);
        sViewsWithIds.put(R.id.llVietamita, 13);
        sViewsWithIds.put(R.id.llPortuguse, 14);
        sViewsWithIds.put(R.id.llTurkish, 15);
        sViewsWithIds.put(R.id.llHungarian, 16);
        sViewsWithIds.put(R.id.llPolish, 17);
        sViewsWithIds.put(R.id.llRussian, 18);
        sViewsWithIds.put(R.id.llHindi, 19);
        sViewsWithIds.put(R.id.llMarathi, 20);
        sViewsWithIds.put(R.id.llTamil, 21);
        sViewsWithIds.put(R.id.llTelugu, 22);
        sViewsWithIds.put(R.id.llArabic, 23);
        sViewsWithIds.put(R.id.llKorean, 24);
        sViewsWithIds.put(R.id.llChaines, 25);
        sViewsWithIds.put(R.id.cancel, 26);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LanguageSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root plus the 26 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LanguageSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the parent constructor. For example, cancel is slot 26 and is the first
        // view argument, and llArabic is slot 23 and is the second.
        super(bindingComponent, root, 0
            , (com.selviza.appbackup.v2.custom.TextViewAvenirBold) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[4]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[8]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.selviza.appbackup.v2.custom.TextViewAvenir) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, since no other view receives bound values.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single bit 0x1 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
