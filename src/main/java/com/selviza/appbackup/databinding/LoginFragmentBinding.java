/*
 * Gives typed access to the views of the login_fragment layout and to a bindable LoginViewModel.
 * Its static inflate and bind methods pass R.layout.login_fragment to the data binding library,
 * which builds the concrete subclass whose constructor fills the seven view fields. setViewModel
 * is abstract so that subclass controls how a new view model is applied.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.LoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAvenirBold buyLogin;

  @NonNull
  public final TextViewAvenir lastBackupDate;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout llBackup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewAvenirBold txtTitle;

  /**
   * Typed as a plain View, so callers get only base View methods on it without a cast.
   */
  @NonNull
  public final View viewSide;

  /**
   * Written by the subclass's setViewModel; it is null until a view model is set, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Assigns each view to its field in parameter order. buyLogin and txtTitle share a type, as do
   * several layouts, so swapped arguments would compile and wire the wrong view.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewAvenirBold buyLogin, TextViewAvenir lastBackupDate, LinearLayout layoutTitle,
      RelativeLayout llBackup, ProgressBar progressBar, TextViewAvenirBold txtTitle, View viewSide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyLogin = buyLogin;
    this.lastBackupDate = lastBackupDate;
    this.layoutTitle = layoutTitle;
    this.llBackup = llBackup;
    this.progressBar = progressBar;
    this.txtTitle = txtTitle;
    this.viewSide = viewSide;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component held by DataBindingUtil as default; with attachToRoot true the
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LoginFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return (LoginFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from login_fragment; the result is cast to LoginFragmentBinding.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
