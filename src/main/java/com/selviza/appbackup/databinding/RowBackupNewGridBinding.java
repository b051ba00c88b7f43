/*
 * Typed holder for the eight views of the row_backup_new_grid layout, with static factories that
 * inflate the layout or bind an existing view of it. A subclass finds the views and passes them to
 * the constructor. Callers then read the public final fields, including the two icon views and the
 * image and detail containers, to fill a grid cell. The overloads without a component use
 * DataBindingUtil's default component and call the deprecated ones. Those end in inflateInternal
 * or ViewDataBinding.bind with the row_backup_new_grid layout id.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowBackupNewGridBinding extends ViewDataBinding {
  // Views & variables
  @NonNull
  public final androidx.cardview.widget.CardView cardAPK;
  @NonNull
  public final AppCompatImageView filesIcon;
  @NonNull
  public final AppCompatImageView filesIconVideo;
  @NonNull
  public final LinearLayout image;
  @NonNull
  public final LinearLayout layoutDetail;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenir txtCount;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenir txtDate;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtName;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding should watch. The eight
   * views are stored as given, in parameter order.
   */
  protected RowBackupNewGridBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  androidx.cardview.widget.CardView cardAPK
      ,  AppCompatImageView filesIcon
      ,  AppCompatImageView filesIconVideo
      ,  LinearLayout image
      ,  LinearLayout layoutDetail
      ,  com.selviza.appbackup.v2.custom.TextViewAvenir txtCount
      ,  com.selviza.appbackup.v2.custom.TextViewAvenir txtDate
      ,  com.selviza.appbackup.v2.custom.TextViewAvenirBold txtName
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAPK = cardAPK;
    this.filesIcon = filesIcon;
    this.filesIconVideo = filesIconVideo;
    this.image = image;
    this.layoutDetail = layoutDetail;
    this.txtCount = txtCount;
    this.txtDate = txtDate;
    this.txtName = txtName;
  }
  @NonNull
  public static RowBackupNewGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the cell to root, and false uses root only to
    // resolve layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowBackupNewGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates row_backup_new_grid and returns the binding for its root view as
    // this type.
    return ViewDataBinding.<RowBackupNewGridBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_backup_new_grid, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RowBackupNewGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowBackupNewGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching; the caller must place the returned root view.
    return ViewDataBinding.<RowBackupNewGridBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_backup_new_grid, null, false, bindingComponent);
  }
  @NonNull
  public static RowBackupNewGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowBackupNewGridBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a row_backup_new_grid layout. The returned binding is cast to
    // this type.
    return (RowBackupNewGridBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.row_backup_new_grid);
  }
}
