/*
 * Base binding type for activity_menu_change, exposing the SmoothBottomBar as bottomBar and the
 * FrameLayout as container. Both fields are final and set once by the protected constructor. The
 * static inflate and bind overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass the
 * activity_menu_change layout id to ViewDataBinding.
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
 * Holds the views of activity_menu_change: the fragment container and the bottom bar.
 */
public abstract class ActivityMenuChangeBinding extends ViewDataBinding {
  // Views & variables
  @NonNull
  public final me.ibrahimsn.lib.SmoothBottomBar bottomBar;
  /**
   * The fragment host; the subclass takes it from slot 1 of its bindings array.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Views arrive already located by the subclass. bottomBar comes before container here, although
   * container holds the lower slot in ActivityMenuChangeBindingImpl.
   */
  protected ActivityMenuChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  me.ibrahimsn.lib.SmoothBottomBar bottomBar
      ,  FrameLayout container
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.container = container;
  }
  @NonNull
  public static ActivityMenuChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the tree is returned detached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMenuChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMenuChangeBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.activity_menu_change, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMenuChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMenuChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent and attachToRoot false.
    return ViewDataBinding.<ActivityMenuChangeBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.activity_menu_change, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityMenuChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMenuChangeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view is the root of an inflated activity_menu_change layout.
    return (ActivityMenuChangeBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.activity_menu_change);
  }
}
