/*
 * Exposes the icon, parent and title views of the row_upload_item layout as final fields, with
 * static factories to get them. Every inflate and bind overload ends in ViewDataBinding, which
 * builds the concrete binding for that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of row_upload_item as public fields. Get an instance through inflate or bind.
 */
public abstract class RowUploadItemBinding extends ViewDataBinding {
  // Views & variables
  @NonNull
  public final ImageView icon;
  @NonNull
  public final RelativeLayout parent;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtTitle;

  /**
   * Takes the views in field order (icon, parent, txtTitle), which differs from their slot order
   * in RowUploadItemBindingImpl.
   */
  protected RowUploadItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  ImageView icon
      ,  RelativeLayout parent
      ,  com.selviza.appbackup.v2.custom.TextViewAvenirBold txtTitle
      ) {
    // The concrete subclass passes 0 for _localFieldCount, so nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.parent = parent;
    this.txtTitle = txtTitle;
  }
  /**
   * root supplies layout parameters for the inflated row. With attachToRoot true the row is added
   * to root at once.
   */
  @NonNull
  public static RowUploadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowUploadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowUploadItemBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_upload_item, root, attachToRoot, bindingComponent);
  }
  /**
   * No container is given, so the row has no parent layout parameters and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static RowUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowUploadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowUploadItemBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_upload_item, null, false, bindingComponent);
  }
  /**
   * view must be the root of an inflated row_upload_item. The binding wraps its existing views.
   */
  @NonNull
  public static RowUploadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowUploadItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (RowUploadItemBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.row_upload_item);
  }
}
