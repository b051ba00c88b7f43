/*
 * Base binding type for row_contact_backup, exposing a CheckBox and two text views: txtName in the
 * bold variant and txtMobile in the regular one. The protected constructor stores each view once.
 * The static factories without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads that inflate or bind the row_contact_backup layout through
 * ViewDataBinding.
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
 * Holds the views of row_contact_backup as public fields. Get an instance through inflate or bind.
 */
public abstract class RowContactBackupBinding extends ViewDataBinding {
  // Views & variables
  @NonNull
  public final CheckBox checkBox;
  /**
   * Taken from slot 2 in RowContactBackupBindingImpl.
   */
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenir txtMobile;
  /**
   * Taken from slot 1. The bold type must match the layout's view class, or the Impl's cast throws
   * ClassCastException.
   */
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtName;

  /**
   * Parameters run checkBox, txtMobile, txtName, which RowContactBackupBindingImpl fills from
   * slots 3, 2 and 1.
   */
  protected RowContactBackupBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  CheckBox checkBox
      ,  com.selviza.appbackup.v2.custom.TextViewAvenir txtMobile
      ,  com.selviza.appbackup.v2.custom.TextViewAvenirBold txtName
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
  }
  /**
   * With a null root the row comes back detached, whatever attachToRoot says.
   */
  @NonNull
  public static RowContactBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowContactBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowContactBackupBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_contact_backup, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RowContactBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowContactBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent and attachToRoot false; the caller attaches the returned root.
    return ViewDataBinding.<RowContactBackupBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_contact_backup, null, false, bindingComponent);
  }
  @NonNull
  public static RowContactBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowContactBackupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view is the root of an inflated row_contact_backup layout.
    return (RowContactBackupBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.row_contact_backup);
  }
}
