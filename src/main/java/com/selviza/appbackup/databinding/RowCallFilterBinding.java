/*
 * Base binding type for row_call_filter, exposing an ImageView as icon and a RadioButton as
 * radioButton. The protected constructor stores both once. The static inflate and bind overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads that pass the row_call_filter layout id to ViewDataBinding.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of row_call_filter as public fields. Get an instance through inflate or bind.
 */
public abstract class RowCallFilterBinding extends ViewDataBinding {
  // Views & variables
  @NonNull
  public final ImageView icon;
  /**
   * Taken from slot 2 of the bindings array in RowCallFilterBindingImpl.
   */
  @NonNull
  public final RadioButton radioButton;

  /**
   * Here the parameter order, icon then radioButton, matches slot order 1 then 2.
   */
  protected RowCallFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  ImageView icon
      ,  RadioButton radioButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.radioButton = radioButton;
  }
  /**
   * With a null root the row is returned detached, even if attachToRoot is true.
   */
  @NonNull
  public static RowCallFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowCallFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowCallFilterBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_call_filter, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RowCallFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowCallFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent and attachToRoot false; the caller attaches the returned root.
    return ViewDataBinding.<RowCallFilterBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_call_filter, null, false, bindingComponent);
  }
  @NonNull
  public static RowCallFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowCallFilterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view is the root of an inflated row_call_filter layout.
    return (RowCallFilterBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.row_call_filter);
  }
}
