/*
 * Exposes the check box and the name, date and body text views of the row_sms_backup layout as
 * final fields, with static factories to get them. Every inflate and bind overload ends in
 * ViewDataBinding, which builds the concrete binding registered for that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of row_sms_backup as public fields. Get an instance through inflate or bind.
 */
public abstract class RowSmsBackupBinding extends ViewDataBinding {
  // Views & variables
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenir txtBody;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenir txtDate;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtName;

  /**
   * Takes the views in field order (checkBox, txtBody, txtDate, txtName), which is the reverse of
   * their id order in RowSmsBackupBindingImpl.
   */
  protected RowSmsBackupBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  CheckBox checkBox
      ,  com.selviza.appbackup.v2.custom.TextViewAvenir txtBody
      ,  com.selviza.appbackup.v2.custom.TextViewAvenir txtDate
      ,  com.selviza.appbackup.v2.custom.TextViewAvenirBold txtName
      ) {
    // The concrete subclass passes 0 for _localFieldCount, so the binding watches no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.txtBody = txtBody;
    this.txtDate = txtDate;
    this.txtName = txtName;
  }
  /**
   * root provides the layout parameters for the new row. With attachToRoot false, the caller, for
   * example a list adapter, adds the row later.
   */
  @NonNull
  public static RowSmsBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowSmsBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowSmsBackupBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_sms_backup, root, attachToRoot, bindingComponent);
  }
  /**
   * Passes a null parent and false, so the row is created without container layout parameters and
   * is not attached.
   */
  @NonNull
  public static RowSmsBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowSmsBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowSmsBackupBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_sms_backup, null, false, bindingComponent);
  }
  /**
   * Use this overload on a view that is already the root of an inflated row_sms_backup. Its views
   * are reused and none are inflated.
   */
  @NonNull
  public static RowSmsBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowSmsBackupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (RowSmsBackupBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.row_sms_backup);
  }
}
