/*
 * Holds typed references to the views of the app_backup_bottom_sheet_dialog layout, plus static
 * factories that inflate that layout or attach to a tree already inflated from it. Each overload
 * without a component argument forwards to its sibling with DataBindingUtil.getDefaultComponent().
 * That sibling passes the layout id to ViewDataBinding, which returns a concrete subclass that
 * fills the fields. Fields are final and set once in the constructor.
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

public abstract class AppBackupBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAvenirBold cancel;

  @NonNull
  public final LinearLayout llBackup;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final LinearLayout llLaunch;

  @NonNull
  public final LinearLayout llUninstall;

  @NonNull
  public final TextViewAvenir txtBackup;

  @NonNull
  public final TextViewAvenir txtInfo;

  @NonNull
  public final TextViewAvenir txtLaunch;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextViewAvenir txtUninstall;

  /**
   * Passes the component, root and local field count to ViewDataBinding before storing the views.
   * A subclass must supply the views in exactly this parameter order; several adjacent parameters
   * share a type, so a swap would still compile.
   */
  protected AppBackupBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewAvenirBold cancel, LinearLayout llBackup,
      LinearLayout llInformation, LinearLayout llLaunch, LinearLayout llUninstall,
      TextViewAvenir txtBackup, TextViewAvenir txtInfo, TextViewAvenir txtLaunch, TextView txtTitle,
      TextViewAvenir txtUninstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.llBackup = llBackup;
    this.llInformation = llInformation;
    this.llLaunch = llLaunch;
    this.llUninstall = llUninstall;
    this.txtBackup = txtBackup;
    this.txtInfo = txtInfo;
    this.txtLaunch = txtLaunch;
    this.txtTitle = txtTitle;
    this.txtUninstall = txtUninstall;
  }

  @NonNull
  public static AppBackupBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root; when false, root only supplies
    // layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBackupBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which tree is inflated, and the returned binding is typed to this
    // class.
    return ViewDataBinding.<AppBackupBottomSheetDialogBinding>inflateInternal(inflater, R.layout.app_backup_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AppBackupBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBackupBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated tree stays detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<AppBackupBottomSheetDialogBinding>inflateInternal(inflater, R.layout.app_backup_bottom_sheet_dialog, null, false, component);
  }

  public static AppBackupBottomSheetDialogBinding bind(@NonNull View view) {
    // Wraps a view tree inflated elsewhere; view should be the root of an
    // app_backup_bottom_sheet_dialog tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBackupBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved by layout id, and the general result is cast down to this type.
    return (AppBackupBottomSheetDialogBinding)bind(component, view, R.layout.app_backup_bottom_sheet_dialog);
  }
}
