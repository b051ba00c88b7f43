/*
 * Typed holder for the seven views of the row_app_restore layout, with static factories that
 * inflate the layout or bind an existing view of it. A subclass finds the views and passes them to
 * the constructor, and callers then read the public final fields to fill a restore row. The
 * overloads without a component use DataBindingUtil's default component and call the deprecated
 * ones. Those end in inflateInternal or ViewDataBinding.bind with the row_app_restore layout id.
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

public abstract class RowAppRestoreBinding extends ViewDataBinding {
  // Views & variables
  @NonNull
  public final androidx.cardview.widget.CardView cardAPK;
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final ImageView imgIcon;
  @NonNull
  public final LinearLayout lytParent;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtName;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenir txtSize;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenir txtVersion;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch. The subclass in
   * this document passes 0. The seven views are stored as given.
   */
  protected RowAppRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  androidx.cardview.widget.CardView cardAPK
      ,  CheckBox checkBox
      ,  ImageView imgIcon
      ,  LinearLayout lytParent
      ,  com.selviza.appbackup.v2.custom.TextViewAvenirBold txtName
      ,  com.selviza.appbackup.v2.custom.TextViewAvenir txtSize
      ,  com.selviza.appbackup.v2.custom.TextViewAvenir txtVersion
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAPK = cardAPK;
    this.checkBox = checkBox;
    this.imgIcon = imgIcon;
    this.lytParent = lytParent;
    this.txtName = txtName;
    this.txtSize = txtSize;
    this.txtVersion = txtVersion;
  }
  @NonNull
  public static RowAppRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the row to root, and false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowAppRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates row_app_restore and returns the binding for its root view as this
    // type.
    return ViewDataBinding.<RowAppRestoreBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_app_restore, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RowAppRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowAppRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates without a parent or attaching, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<RowAppRestoreBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_app_restore, null, false, bindingComponent);
  }
  @NonNull
  public static RowAppRestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowAppRestoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a row_app_restore layout. The returned binding is cast to this
    // type.
    return (RowAppRestoreBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.row_app_restore);
  }
}
