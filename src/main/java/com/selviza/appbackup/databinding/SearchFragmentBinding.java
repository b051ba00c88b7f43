/*
 * Data binding for the search_fragment layout: it holds six view references and the bound
 * SearchViewModel, and offers static factories that either inflate the layout or bind an already
 * inflated view. Each overload without a component argument passes DataBindingUtil's default
 * component to a deprecated overload, which delegates to ViewDataBinding's inflateInternal or
 * bind. Subclasses supply setViewModel, while getViewModel only reads the protected field that
 * setter writes.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.SearchViewModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView menuRecent;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final TextViewAvenirBold txtSubTitle;

  @NonNull
  public final TextViewAvenir txtTitle;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Views arrive already resolved and cast by the subclass, so these final fields are assigned
   * once here and never re-looked up; the local field count tells the base class how many
   * observable fields it must track.
   */
  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView imgSearch, RecyclerView menuRecent, LinearLayout nodata,
      TextViewAvenirBold txtSubTitle, TextViewAvenir txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.menuRecent = menuRecent;
    this.nodata = nodata;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations must store the value in mViewModel and schedule a rebind so the view listeners
   * reflect it.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    // Returns null until setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, component);
  }

  public static SearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view against search_fragment before returning
    // this binding type.
    return (SearchFragmentBinding)bind(component, view, R.layout.search_fragment);
  }
}
