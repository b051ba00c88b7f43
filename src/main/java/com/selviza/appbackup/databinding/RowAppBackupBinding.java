/*
 * Typed holder for the eight views of the row_app_backup layout, together with static factories
 * that inflate that layout or bind an existing view of it. A subclass finds the views, passes them
 * to the constructor, and they are stored in public final fields that callers read to fill a row.
 * The inflate and bind overloads that take no component use DataBindingUtil's default component.
 * They then call the deprecated overloads, which end in inflateInternal or ViewDataBinding.bind
 * with the row_app_backup layout id.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowAppBackupBinding extends ViewDataBinding {
  // Views & variables
  @NonNull
  public final androidx.cardview.widget.CardView cardAPK;
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final ImageView imgIcon;
  @NonNull
  public final LinearLayout lytFlag;
  @NonNull
  public final LinearLayout lytParent;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtName;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenir txtSize;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenir txtVersion;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to watch. The
   * subclass shown here passes 0. Every view argument is stored as given.
   */
  protected RowAppBackupBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  androidx.cardview.widget.CardView cardAPK
      ,  CheckBox checkBox
      ,  ImageView imgIcon
      ,  LinearLayout lytFlag
      ,  LinearLayout lytParent
      ,  com.selviza.appbackup.v2.custom.TextViewAvenirBold txtName
      ,  com.selviza.appbackup.v2.custom.TextViewAvenir txtSize
      ,  com.selviza.appbackup.v2.custom.TextViewAvenir txtVersion
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAPK = cardAPK;
    this.checkBox = checkBox;
    this.imgIcon = imgIcon;
    this.lytFlag = lytFlag;
    this.lytParent = lytParent;
    this.txtName = txtName;
    this.txtSize = txtSize;
    this.txtVersion = txtVersion;
  }
  @NonNull
  public static RowAppBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot work as in LayoutInflater: when attachToRoot is true the row is added
    // to root, and otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowAppBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates row_app_backup and returns the binding object for its root, typed
    // here as RowAppBackupBinding.
    return ViewDataBinding.<RowAppBackupBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_app_backup, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RowAppBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowAppBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the row's root layout parameters are not
    // resolved against a parent and the caller must add the view itself.
    return ViewDataBinding.<RowAppBackupBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_app_backup, null, false, bindingComponent);
  }
  @NonNull
  public static RowAppBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowAppBackupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a row_app_backup layout. The result of binding it is cast to
    // this type.
    return (RowAppBackupBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.row_app_backup);
  }
}
