/*
 * Exposes typed references to the views of the activity_image_viewer2 layout, a full-screen video
 * view and a ViewPager. It also offers static entry points that inflate or attach that layout.
 * Each inflate and bind overload without a component argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent(). The twins hand the layout id to ViewDataBinding, which
 * returns the matching binding instance.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import bg.devlabs.fullscreenvideoview.FullscreenVideoView;

import com.selviza.appbackup.R;

public abstract class ActivityImageViewer2Binding extends ViewDataBinding {
  @NonNull
  public final FullscreenVideoView fullscreenVideoView;

  @NonNull
  public final ViewPager recycler;

  /**
   * Receives the views already located by the subclass and stores them; the local field count
   * passes through to ViewDataBinding.
   */
  protected ActivityImageViewer2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FullscreenVideoView fullscreenVideoView, ViewPager recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreenVideoView = fullscreenVideoView;
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityImageViewer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageViewer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageViewer2Binding>inflateInternal(inflater, R.layout.activity_image_viewer2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageViewer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageViewer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityImageViewer2Binding>inflateInternal(inflater, R.layout.activity_image_viewer2, null, false, component);
  }

  public static ActivityImageViewer2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageViewer2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from activity_image_viewer2;
    // ViewDataBinding.bind resolves the binding by that layout id.
    return (ActivityImageViewer2Binding)bind(component, view, R.layout.activity_image_viewer2);
  }
}
