/*
 * Declares the views of the filter bottom sheet layout as public fields and provides the static
 * entry points that create or attach a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.filter_bottom_sheet_dialog. The bind overloads
 * wrap a view that already exists. A concrete subclass locates the views and passes them to the
 * protected constructor.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;

public abstract class FilterBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAvenirBold cancel;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextViewAvenir txtSortDate;

  @NonNull
  public final TextViewAvenir txtSortName;

  /**
   * The subclass finds the five views and passes them in. They are stored once as final fields, so
   * callers read them directly without findViewById.
   */
  protected FilterBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewAvenirBold cancel, LinearLayout llDate, LinearLayout llName,
      TextViewAvenir txtSortDate, TextViewAvenir txtSortName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.llDate = llDate;
    this.llName = llName;
    this.txtSortDate = txtSortDate;
    this.txtSortName = txtSortName;
  }

  @NonNull
  public static FilterBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the app-wide default component from DataBindingUtil, so callers do not
    // need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the root view is added to root depends on attachToRoot. root may be null, in which
    // case the view is inflated without a parent.
    return ViewDataBinding.<FilterBottomSheetDialogBinding>inflateInternal(inflater, R.layout.filter_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FilterBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates a detached view whose layout params the caller must
    // supply when adding it.
    return ViewDataBinding.<FilterBottomSheetDialogBinding>inflateInternal(inflater, R.layout.filter_bottom_sheet_dialog, null, false, component);
  }

  public static FilterBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterBottomSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated filter_bottom_sheet_dialog layout, and
    // the result is cast to this binding type.
    return (FilterBottomSheetDialogBinding)bind(component, view, R.layout.filter_bottom_sheet_dialog);
  }
}
