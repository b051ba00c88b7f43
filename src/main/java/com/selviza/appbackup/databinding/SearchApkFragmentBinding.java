/*
 * Declares the search-and-select APK screen layout as thirteen public view fields and a bindable
 * SearchApkViewModel. It also provides static factories that inflate or bind
 * R.layout.search_apk_fragment through ViewDataBinding. The subclass returned by those factories
 * fills the view fields once in the constructor and implements setViewModel. getViewModel reads
 * the protected mViewModel field, so it returns whatever the last setViewModel call stored, or
 * null before any.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.SearchApkViewModel;

public abstract class SearchApkFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView appRecycler;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final LinearLayout btnDelete;
    @NonNull
    public final TextViewAvenir btnUnInstall;
    @NonNull
    public final RelativeLayout cardAPK;
    @NonNull
    public final TextViewAvenirBold creating;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RelativeLayout layoutHeader;
    @NonNull
    public final RelativeLayout layoutTitle;
    @NonNull
    public final CardView llMenuBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CheckBox selectAll;
    @NonNull
    public final TextViewAvenirBold txtTitle;
    @Bindable
    protected SearchApkViewModel mViewModel;

    /**
     * Each view field is assigned once here from the slot the subclass passes in. Argument order
     * must match the field list exactly, because several neighbours share a type and a swap would
     * not fail to compile.
     */
    protected SearchApkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView appRecycler, LinearLayout bannerContainer, LinearLayout btnDelete, TextViewAvenir btnUnInstall, RelativeLayout cardAPK, TextViewAvenirBold creating, EditText etSearch, RelativeLayout layoutHeader, RelativeLayout layoutTitle, CardView llMenuBar, ProgressBar progressBar, CheckBox selectAll, TextViewAvenirBold txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appRecycler = appRecycler;
        this.bannerContainer = bannerContainer;
        this.btnDelete = btnDelete;
        this.btnUnInstall = btnUnInstall;
        this.cardAPK = cardAPK;
        this.creating = creating;
        this.etSearch = etSearch;
        this.layoutHeader = layoutHeader;
        this.layoutTitle = layoutTitle;
        this.llMenuBar = llMenuBar;
        this.progressBar = progressBar;
        this.selectAll = selectAll;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static SearchApkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the application's default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchApkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, attaching it to root only
        // when attachToRoot is true.
        return (SearchApkFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_apk_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SearchApkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchApkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false leaves the fragment view unattached, with its layout
        // parameters unresolved.
        return (SearchApkFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_apk_fragment, null, false, component);
    }

    public static SearchApkFragmentBinding bind(@NonNull View view) {
        // view must be the root of an inflated search_apk_fragment layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchApkFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id selecting the binding class for this layout.
        return (SearchApkFragmentBinding) bind(component, view, R.layout.search_apk_fragment);
    }

    /**
     * Callers supply the model here so that click handling can be wired on the next rebind.
     */
    public abstract void setViewModel(@Nullable SearchApkViewModel viewModel);

    public SearchApkViewModel getViewModel() {
        return this.mViewModel;
    }
}
