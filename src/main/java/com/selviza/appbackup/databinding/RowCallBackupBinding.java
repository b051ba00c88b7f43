/*
 * Base binding type for row_call_backup, exposing a CheckBox named staus and three text views,
 * txtName in the bold variant and txtBody and txtDate in the regular one. The protected
 * constructor stores each view once. The static factories without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that inflate or bind
 * the row_call_backup layout through ViewDataBinding.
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
 * Holds the views of row_call_backup as public fields. Get an instance through inflate or bind.
 */
public abstract class RowCallBackupBinding extends ViewDataBinding {
  // Views & variables
  @NonNull
  public final CheckBox staus;
  /**
   * Comes from slot 3 in RowCallBackupBindingImpl.
   */
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenir txtBody;
  /**
   * Comes from slot 2 in RowCallBackupBindingImpl.
   */
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenir txtDate;
  /**
   * The only bold text view. Its type here must match the view class in the layout, or the cast in
   * RowCallBackupBindingImpl throws ClassCastException.
   */
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtName;

  /**
   * Parameters run staus, txtBody, txtDate, txtName, which RowCallBackupBindingImpl fills from
   * slots 4, 3, 2 and 1.
   */
  protected RowCallBackupBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  CheckBox staus
      ,  com.selviza.appbackup.v2.custom.TextViewAvenir txtBody
      ,  com.selviza.appbackup.v2.custom.TextViewAvenir txtDate
      ,  com.selviza.appbackup.v2.custom.TextViewAvenirBold txtName
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.staus = staus;
    this.txtBody = txtBody;
    this.txtDate = txtDate;
    this.txtName = txtName;
  }
  /**
   * With a null root the row is returned detached, whatever attachToRoot says.
   */
  @NonNull
  public static RowCallBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowCallBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowCallBackupBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_call_backup, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RowCallBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowCallBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<RowCallBackupBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_call_backup, null, false, bindingComponent);
  }
  @NonNull
  public static RowCallBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowCallBackupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view is the root of an inflated row_call_backup layout.
    return (RowCallBackupBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.row_call_backup);
  }
}
