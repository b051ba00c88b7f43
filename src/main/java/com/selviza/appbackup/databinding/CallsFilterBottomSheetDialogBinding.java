/*
 * Builds the typed view holder for the calls_filter_bottom_sheet_dialog layout. The protected
 * constructor sets four public final view references once, and the static inflate and bind
 * factories pass the layout resource to ViewDataBinding, which builds the concrete binding. Each
 * overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), so callers never need to supply one.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;

public abstract class CallsFilterBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAvenirBold apply;

  @NonNull
  public final TextViewAvenirBold clear;

  @NonNull
  public final RelativeLayout llButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass views they have already located in the inflated hierarchy, plus how many
   * observable local fields the binding watches.
   */
  protected CallsFilterBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewAvenirBold apply, TextViewAvenirBold clear,
      RelativeLayout llButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.clear = clear;
    this.llButton = llButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CallsFilterBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but it fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CallsFilterBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout params and may be null.
    return ViewDataBinding.<CallsFilterBottomSheetDialogBinding>inflateInternal(inflater, R.layout.calls_filter_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CallsFilterBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CallsFilterBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<CallsFilterBottomSheetDialogBinding>inflateInternal(inflater, R.layout.calls_filter_bottom_sheet_dialog, null, false, component);
  }

  public static CallsFilterBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CallsFilterBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Used when the view already exists. The layout id tells ViewDataBinding which layout the view
    // came from, and the result is cast to this type.
    return (CallsFilterBottomSheetDialogBinding)bind(component, view, R.layout.calls_filter_bottom_sheet_dialog);
  }
}
