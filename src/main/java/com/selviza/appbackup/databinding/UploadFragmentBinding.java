/*
 * Holds typed references to the views of the upload_fragment layout and to the bound
 * UploadViewModel, and offers static inflate and bind entry points that return an instance of this
 * type. The non-deprecated inflate and bind overloads pass the default binding component to their
 * deprecated counterparts, which hand the layout id to the ViewDataBinding helpers. A concrete
 * subclass supplies setViewModel and locates the views. Callers inflate or bind first, then set
 * the view model so click handling can be attached.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.UploadViewModel;

public abstract class UploadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAvenirBold createBackup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout llButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewAvenirBold txtTOtalItem;

  @NonNull
  public final TextViewAvenirBold txtTitle;

  @NonNull
  public final View viewSide;

  /**
   * Backing field read by getViewModel. It stays null until setViewModel is called on the concrete
   * subclass, which writes it before requesting a rebind.
   */
  @Bindable
  protected UploadViewModel mViewModel;

  /**
   * The view arguments arrive already located in the inflated hierarchy and the constructor only
   * stores them, so each public view field keeps the same instance for the life of the binding.
   */
  protected UploadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewAvenirBold createBackup, ImageView ivClose, LinearLayout layoutTitle,
      RelativeLayout llButton, ProgressBar progressBar, RecyclerView recyclerView,
      TextViewAvenirBold txtTOtalItem, TextViewAvenirBold txtTitle, View viewSide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createBackup = createBackup;
    this.ivClose = ivClose;
    this.layoutTitle = layoutTitle;
    this.llButton = llButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.txtTOtalItem = txtTOtalItem;
    this.txtTitle = txtTitle;
    this.viewSide = viewSide;
  }

  public abstract void setViewModel(@Nullable UploadViewModel viewModel);

  @Nullable
  public UploadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the layout takes its layout parameters from root without being
    // added to it.
    return ViewDataBinding.<UploadFragmentBinding>inflateInternal(inflater, R.layout.upload_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UploadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<UploadFragmentBinding>inflateInternal(inflater, R.layout.upload_fragment, null, false, component);
  }

  public static UploadFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an upload_fragment hierarchy, because the result is
    // cast to this type.
    return (UploadFragmentBinding)bind(component, view, R.layout.upload_fragment);
  }
}
