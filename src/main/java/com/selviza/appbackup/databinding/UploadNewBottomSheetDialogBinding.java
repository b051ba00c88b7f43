/*
 * Holds typed references to the cancel button and the list of the upload_new_bottom_sheet_dialog
 * layout, and exposes static inflate and bind entry points for it. The plain overloads supply the
 * default binding component and delegate to deprecated overloads, which pass the layout id to the
 * ViewDataBinding helpers. No variables are declared, so the binding only gives access to the
 * views.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;

public abstract class UploadNewBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAvenirBold cancel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both views are located by the subclass before this runs. The fields are final and keep those
   * instances for the lifetime of the binding.
   */
  protected UploadNewBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewAvenirBold cancel, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static UploadNewBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadNewBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<UploadNewBottomSheetDialogBinding>inflateInternal(inflater, R.layout.upload_new_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UploadNewBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadNewBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UploadNewBottomSheetDialogBinding>inflateInternal(inflater, R.layout.upload_new_bottom_sheet_dialog, null, false, component);
  }

  public static UploadNewBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadNewBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of this dialog's layout.
    return (UploadNewBottomSheetDialogBinding)bind(component, view, R.layout.upload_new_bottom_sheet_dialog);
  }
}
