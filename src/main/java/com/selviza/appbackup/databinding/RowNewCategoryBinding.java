/*
 * Exposes the icon, parent, ribbon, item-count and title views of the row_new_category layout as
 * final fields, with static factories to get them. Every inflate and bind overload ends in
 * ViewDataBinding, which builds the concrete binding for that layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
 * Holds the views of row_new_category as public fields. Get an instance through inflate or bind.
 */
public abstract class RowNewCategoryBinding extends ViewDataBinding {
  // Views & variables
  @NonNull
  public final ImageView icon;
  @NonNull
  public final RelativeLayout parent;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenirBold ribbon;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenir txtItemCount;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtTitle;

  /**
   * Takes the views in field order (icon, parent, ribbon, txtItemCount, txtTitle), not in their
   * order in the layout. RowNewCategoryBindingImpl reorders its slots to match.
   */
  protected RowNewCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  ImageView icon
      ,  RelativeLayout parent
      ,  com.selviza.appbackup.v2.custom.TextViewAvenirBold ribbon
      ,  com.selviza.appbackup.v2.custom.TextViewAvenir txtItemCount
      ,  com.selviza.appbackup.v2.custom.TextViewAvenirBold txtTitle
      ) {
    // The concrete subclass passes 0 for _localFieldCount, so no observable values are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.parent = parent;
    this.ribbon = ribbon;
    this.txtItemCount = txtItemCount;
    this.txtTitle = txtTitle;
  }
  /**
   * root gives the inflated row its layout parameters. attachToRoot decides whether the row is
   * also added to root right away.
   */
  @NonNull
  public static RowNewCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowNewCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowNewCategoryBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_new_category, root, attachToRoot, bindingComponent);
  }
  /**
   * No parent is passed, so the row gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static RowNewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowNewCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowNewCategoryBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_new_category, null, false, bindingComponent);
  }
  /**
   * view must already be the root of an inflated row_new_category. This overload reuses the
   * existing views and inflates none.
   */
  @NonNull
  public static RowNewCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowNewCategoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (RowNewCategoryBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.row_new_category);
  }
}
