/*
 * Holds typed references to the views of the app_backup_success_bottom_sheet_dialog layout, plus
 * static factories that inflate that layout or attach to an existing tree from it. Overloads
 * without a component argument forward to their siblings with
 * DataBindingUtil.getDefaultComponent(). Those siblings hand the layout id to ViewDataBinding,
 * which returns the concrete subclass that fills every final field once.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;

public abstract class AppBackupSuccessBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final TextViewAvenirBold cancel;

  @NonNull
  public final RelativeLayout cvVariant;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final LinearLayout rlAddMachine;

  @NonNull
  public final TextViewAvenir tvSubTitle;

  @NonNull
  public final TextViewAvenirBold tvTitle;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Stores the views after the base setup. A subclass must pass them in this exact order; adjacent
   * LinearLayout, RelativeLayout and TextViewAvenirBold parameters could be swapped without a
   * compile error.
   */
  protected AppBackupSuccessBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adsContainer, TextViewAvenirBold cancel,
      RelativeLayout cvVariant, ImageView ivLogo, RelativeLayout llParent,
      LinearLayout rlAddMachine, TextViewAvenir tvSubTitle, TextViewAvenirBold tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.cancel = cancel;
    this.cvVariant = cvVariant;
    this.ivLogo = ivLogo;
    this.llParent = llParent;
    this.rlAddMachine = rlAddMachine;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static AppBackupSuccessBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree joins root; when false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBackupSuccessBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here selects the tree that is inflated; the result is typed to this class.
    return ViewDataBinding.<AppBackupSuccessBottomSheetDialogBinding>inflateInternal(inflater, R.layout.app_backup_success_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AppBackupSuccessBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBackupSuccessBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated tree detached.
    return ViewDataBinding.<AppBackupSuccessBottomSheetDialogBinding>inflateInternal(inflater, R.layout.app_backup_success_bottom_sheet_dialog, null, false, component);
  }

  public static AppBackupSuccessBottomSheetDialogBinding bind(@NonNull View view) {
    // For a tree already inflated from app_backup_success_bottom_sheet_dialog; view should be its
    // root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBackupSuccessBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by layout id and casts the general result to this type.
    return (AppBackupSuccessBottomSheetDialogBinding)bind(component, view, R.layout.app_backup_success_bottom_sheet_dialog);
  }
}
