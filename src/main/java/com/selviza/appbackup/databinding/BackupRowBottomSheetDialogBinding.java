/*
 * Gives typed access to the views of the backup_row_bottom_sheet_dialog layout: a title, a cloud
 * divider view, five LinearLayout rows, five TextViewAvenir labels and a bold cancel label.
 * Instances come only from the static inflate and bind factories, which hand the layout resource
 * to ViewDataBinding. Each overload without a component looks up DataBindingUtil's default
 * component and delegates to the overload that takes one. The fields are final and set once, so a
 * binding stays tied to the single view tree it was built from.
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

/**
 * Abstract because the view lookup happens in a subclass; every field below is whatever that
 * subclass passes to the constructor.
 */
public abstract class BackupRowBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAvenirBold cancel;

  @NonNull
  public final LinearLayout llCloud;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final LinearLayout llImport;

  @NonNull
  public final TextViewAvenir txtBackup;

  @NonNull
  public final TextViewAvenir txtExportBackup;

  @NonNull
  public final TextViewAvenir txtInfo;

  @NonNull
  public final TextViewAvenir txtLaunch;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextViewAvenir txtimport;

  @NonNull
  public final View viewCloud;

  /**
   * _localFieldCount is the number of observable fields the base class tracks;
   * BackupRowBottomSheetDialogBindingImpl passes 0 because the layout observes nothing.
   */
  protected BackupRowBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewAvenirBold cancel, LinearLayout llCloud, LinearLayout llDelete,
      LinearLayout llEmail, LinearLayout llExport, LinearLayout llImport,
      TextViewAvenir txtBackup, TextViewAvenir txtExportBackup, TextViewAvenir txtInfo,
      TextViewAvenir txtLaunch, TextView txtTitle, TextViewAvenir txtimport, View viewCloud) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.llCloud = llCloud;
    this.llDelete = llDelete;
    this.llEmail = llEmail;
    this.llExport = llExport;
    this.llImport = llImport;
    this.txtBackup = txtBackup;
    this.txtExportBackup = txtExportBackup;
    this.txtInfo = txtInfo;
    this.txtLaunch = txtLaunch;
    this.txtTitle = txtTitle;
    this.txtimport = txtimport;
    this.viewCloud = viewCloud;
  }

  /**
   * Inflates with no parent, so the returned tree is detached and its root layout params are not
   * resolved against any container.
   */
  @NonNull
  public static BackupRowBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.backup_row_bottom_sheet_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BackupRowBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _component) {
    // The explicit type argument fixes the result type, so the layout id must be the one this
    // binding class belongs to.
    return ViewDataBinding.<BackupRowBottomSheetDialogBinding>inflateInternal(inflater, R.layout.backup_row_bottom_sheet_dialog, null, false, _component);
  }

  @NonNull
  public static BackupRowBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root supplies layout params for the inflated tree, and attachToRoot decides whether the
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.backup_row_bottom_sheet_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BackupRowBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _component) {
    return ViewDataBinding.<BackupRowBottomSheetDialogBinding>inflateInternal(inflater, R.layout.backup_row_bottom_sheet_dialog, root, attachToRoot, _component);
  }

  /**
   * Use this for a view tree that was inflated elsewhere; the view must be the root of this
   * layout, not one of its children.
   */
  @NonNull
  public static BackupRowBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static BackupRowBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object _component) {
    // The cast assumes the binding found for this layout id is of this class.
    return (BackupRowBottomSheetDialogBinding)bind(_component, view, R.layout.backup_row_bottom_sheet_dialog);
  }
}
