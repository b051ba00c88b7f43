/*
 * Base binding type for activity_media_doc, exposing its FrameLayout as the final container field.
 * Callers get one from the static factories. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which inflate or bind
 * the activity_media_doc layout through ViewDataBinding.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_media_doc: the fragment container.
 */
public abstract class ActivityMediaDocBinding extends ViewDataBinding {
  // Views & variables
  @NonNull
  public final FrameLayout container;

  /**
   * The subclass passes the FrameLayout it found in its bindings array; it is stored once and
   * cannot be reassigned.
   */
  protected ActivityMediaDocBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  FrameLayout container
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
  @NonNull
  public static ActivityMediaDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the tree is returned detached, even if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMediaDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMediaDocBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.activity_media_doc, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMediaDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMediaDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityMediaDocBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.activity_media_doc, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityMediaDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMediaDocBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view is the root of an inflated activity_media_doc layout.
    return (ActivityMediaDocBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.activity_media_doc);
  }
}
