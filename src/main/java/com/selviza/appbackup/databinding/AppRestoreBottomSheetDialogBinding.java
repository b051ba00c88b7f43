/*
 * Holds typed references to the views of the app_restore_bottom_sheet_dialog layout, plus static
 * factories that inflate it or wrap an existing tree from it. Each overload lacking a component
 * argument calls its sibling with DataBindingUtil.getDefaultComponent(). Those siblings give the
 * layout id to ViewDataBinding, which yields the concrete subclass that fills the fields. All
 * thirteen fields are final and assigned once in the constructor.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;

public abstract class AppRestoreBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAvenirBold cancel;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final LinearLayout llInstall;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextViewAvenir txtBackup;

  @NonNull
  public final TextViewAvenir txtDelete;

  @NonNull
  public final TextViewAvenir txtInfo;

  @NonNull
  public final TextViewAvenir txtLaunch;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextViewAvenir txtUninstall;

  /**
   * A plain View, so callers get only base View methods on it unless they cast.
   */
  @NonNull
  public final View viewDelete;

  /**
   * Stores the views once the base class is set up. Subclasses must keep this parameter order:
   * five LinearLayouts and five TextViewAvenirs sit next to each other, so a swapped pair would
   * compile and silently bind the wrong view.
   */
  protected AppRestoreBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewAvenirBold cancel, LinearLayout llDelete, LinearLayout llEmail,
      LinearLayout llInformation, LinearLayout llInstall, LinearLayout llShare,
      TextViewAvenir txtBackup, TextViewAvenir txtDelete, TextViewAvenir txtInfo,
      TextViewAvenir txtLaunch, TextView txtTitle, TextViewAvenir txtUninstall, View viewDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.llDelete = llDelete;
    this.llEmail = llEmail;
    this.llInformation = llInformation;
    this.llInstall = llInstall;
    this.llShare = llShare;
    this.txtBackup = txtBackup;
    this.txtDelete = txtDelete;
    this.txtInfo = txtInfo;
    this.txtLaunch = txtLaunch;
    this.txtTitle = txtTitle;
    this.txtUninstall = txtUninstall;
    this.viewDelete = viewDelete;
  }

  @NonNull
  public static AppRestoreBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppRestoreBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides the inflated tree; the binding comes back typed to this class.
    return ViewDataBinding.<AppRestoreBottomSheetDialogBinding>inflateInternal(inflater, R.layout.app_restore_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AppRestoreBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppRestoreBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<AppRestoreBottomSheetDialogBinding>inflateInternal(inflater, R.layout.app_restore_bottom_sheet_dialog, null, false, component);
  }

  public static AppRestoreBottomSheetDialogBinding bind(@NonNull View view) {
    // For a tree already inflated from app_restore_bottom_sheet_dialog; view should be that tree's
    // root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppRestoreBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by layout id and casts the general result down to this type.
    return (AppRestoreBottomSheetDialogBinding)bind(component, view, R.layout.app_restore_bottom_sheet_dialog);
  }
}
