/*
 * Base type for the activity_error binding, which exposes no view fields and only static
 * factories. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass the
 * activity_error layout id to ViewDataBinding.inflateInternal or bind.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_error, which has no views besides its root.
 */
public abstract class ActivityErrorBinding extends ViewDataBinding {

  /**
   * Reached only through a subclass constructor; _localFieldCount is how many observable fields
   * the subclass watches, and ActivityErrorBindingImpl passes 0.
   */
  protected ActivityErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * With a null root the tree comes back detached whatever attachToRoot says, since LayoutInflater
   * does not attach without a parent.
   */
  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityErrorBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.activity_error, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Null parent and false, so the returned root view has no parent.
    return ViewDataBinding.<ActivityErrorBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.activity_error, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityErrorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view is the root of an inflated activity_error layout.
    return (ActivityErrorBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.activity_error);
  }
}
