/*
 * Gives typed access to the views of the export_success_bottom_sheet_dialog layout: a logo, a bold
 * title and subtitle, a divider view, an ads container and bold share and cancel labels, plus the
 * RelativeLayout and LinearLayout that contain them. The static inflate and bind factories are the
 * only way to obtain it. Overloads without a component use DataBindingUtil's default one, and the
 * rest pass R.layout.export_success_bottom_sheet_dialog to ViewDataBinding. In the subclass
 * cvVariant is the root view itself, not a child.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;

public abstract class ExportSuccessBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final TextViewAvenirBold cancel;

  @NonNull
  public final RelativeLayout cvVariant;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final LinearLayout rlAddMachine;

  @NonNull
  public final TextViewAvenirBold share;

  @NonNull
  public final TextViewAvenir tvSubTitle;

  @NonNull
  public final TextViewAvenirBold tvTitle;

  @NonNull
  public final View vLine;

  /**
   * cvVariant arrives from slot 0 in ExportSuccessBottomSheetDialogBindingImpl, so it and _root
   * refer to the same view.
   */
  protected ExportSuccessBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adsContainer, TextViewAvenirBold cancel,
      RelativeLayout cvVariant, ImageView ivLogo, RelativeLayout llParent, LinearLayout rlAddMachine,
      TextViewAvenirBold share, TextViewAvenir tvSubTitle, TextViewAvenirBold tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.cancel = cancel;
    this.cvVariant = cvVariant;
    this.ivLogo = ivLogo;
    this.llParent = llParent;
    this.rlAddMachine = rlAddMachine;
    this.share = share;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * Returns a tree that is not attached to any parent.
   */
  @NonNull
  public static ExportSuccessBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.export_success_bottom_sheet_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ExportSuccessBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _component) {
    // With a null parent the root's layout params are not resolved, so a host container may lay it
    // out differently than the layout file specifies.
    return ViewDataBinding.<ExportSuccessBottomSheetDialogBinding>inflateInternal(inflater, R.layout.export_success_bottom_sheet_dialog, null, false, _component);
  }

  @NonNull
  public static ExportSuccessBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the tree to root only when attachToRoot is true; root otherwise just provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.export_success_bottom_sheet_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ExportSuccessBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _component) {
    return ViewDataBinding.<ExportSuccessBottomSheetDialogBinding>inflateInternal(inflater, R.layout.export_success_bottom_sheet_dialog, root, attachToRoot, _component);
  }

  /**
   * For a view tree that was already inflated from this layout; the view passed must be its root.
   */
  @NonNull
  public static ExportSuccessBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ExportSuccessBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object _component) {
    // The cast relies on the layout id lookup returning this binding class.
    return (ExportSuccessBottomSheetDialogBinding)bind(_component, view, R.layout.export_success_bottom_sheet_dialog);
  }
}
