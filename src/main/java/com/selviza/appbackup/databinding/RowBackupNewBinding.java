/*
 * Typed holder for the five views of the row_backup_new layout, with static factories that inflate
 * the layout or bind an existing view of it. A subclass finds the views and passes them in, and
 * callers read the public final fields to fill a backup entry row. The overloads without a
 * component use DataBindingUtil's default component and call the deprecated ones. Those end in
 * inflateInternal or ViewDataBinding.bind with the row_backup_new layout id.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowBackupNewBinding extends ViewDataBinding {
  // Views & variables
  @NonNull
  public final androidx.cardview.widget.CardView cardAPK;
  @NonNull
  public final AppCompatImageView filesIcon;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenir txtCount;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenir txtDate;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtName;

  /**
   * _localFieldCount goes to ViewDataBinding; the subclass shown passes 0. The five views are
   * stored unchanged.
   */
  protected RowBackupNewBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  androidx.cardview.widget.CardView cardAPK
      ,  AppCompatImageView filesIcon
      ,  com.selviza.appbackup.v2.custom.TextViewAvenir txtCount
      ,  com.selviza.appbackup.v2.custom.TextViewAvenir txtDate
      ,  com.selviza.appbackup.v2.custom.TextViewAvenirBold txtName
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAPK = cardAPK;
    this.filesIcon = filesIcon;
    this.txtCount = txtCount;
    this.txtDate = txtDate;
    this.txtName = txtName;
  }
  @NonNull
  public static RowBackupNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root, and false uses root only for layout parameters, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowBackupNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates row_backup_new and returns the binding for its root view as this
    // type.
    return ViewDataBinding.<RowBackupNewBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_backup_new, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RowBackupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowBackupNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent and no attaching; the caller must add the returned root view.
    return ViewDataBinding.<RowBackupNewBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_backup_new, null, false, bindingComponent);
  }
  @NonNull
  public static RowBackupNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowBackupNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a row_backup_new layout. The returned binding is cast to this
    // type.
    return (RowBackupNewBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.row_backup_new);
  }
}
