/*
 * Exposes the card, icon and title views of the row_media_category layout as final fields, with
 * static factories to get them. Every inflate overload and bind ends in ViewDataBinding, which
 * builds the concrete binding for that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of row_media_category as public fields. Get an instance through inflate or bind.
 */
public abstract class RowMediaCategoryBinding extends ViewDataBinding {
  // Views & variables
  @NonNull
  public final androidx.cardview.widget.CardView card;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtTitle;

  protected RowMediaCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  androidx.cardview.widget.CardView card
      ,  ImageView icon
      ,  com.selviza.appbackup.v2.custom.TextViewAvenirBold txtTitle
      ) {
    // The concrete subclass passes 0 for _localFieldCount, so this binding observes no values.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon = icon;
    this.txtTitle = txtTitle;
  }
  /**
   * root supplies the layout parameters of the inflated row. With attachToRoot true the row is
   * also added to root, as LayoutInflater.inflate does.
   */
  @NonNull
  public static RowMediaCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowMediaCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowMediaCategoryBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_media_category, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent and attachToRoot false, so no parent layout parameters are applied and
   * the caller must add the row itself.
   */
  @NonNull
  public static RowMediaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowMediaCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowMediaCategoryBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_media_category, null, false, bindingComponent);
  }
  /**
   * view must be the root of an already inflated row_media_category. The binding is built over its
   * existing views instead of inflating new ones.
   */
  @NonNull
  public static RowMediaCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowMediaCategoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (RowMediaCategoryBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.row_media_category);
  }
}
