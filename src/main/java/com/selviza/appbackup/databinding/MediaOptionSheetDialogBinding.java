/*
 * Holds typed references to the views of the media option sheet layout and offers static factories
 * that create it. The inflate and bind overloads without a component argument look up the default
 * binding component and delegate to the deprecated variants. Those call the parent's
 * inflateInternal or bind with R.layout.media_option_sheet_dialog. Because this class is abstract,
 * the returned object is a subclass built by those parent calls. This class itself only stores the
 * ten views given to its constructor.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;

public abstract class MediaOptionSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAvenirBold cancel;

  @NonNull
  public final LinearLayout llBackup;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final LinearLayout llLaunch;

  @NonNull
  public final LinearLayout llUninstall;

  @NonNull
  public final TextViewAvenir txtDelete;

  @NonNull
  public final TextViewAvenir txtDownload;

  @NonNull
  public final TextViewAvenir txtShare;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextViewAvenir txtView;

  /**
   * _localFieldCount goes to the parent unchanged, and each view argument is stored in the field
   * of the same name.
   */
  protected MediaOptionSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewAvenirBold cancel, LinearLayout llBackup,
      LinearLayout llInformation, LinearLayout llLaunch, LinearLayout llUninstall,
      TextViewAvenir txtDelete, TextViewAvenir txtDownload, TextViewAvenir txtShare,
      TextView txtTitle, TextViewAvenir txtView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.llBackup = llBackup;
    this.llInformation = llInformation;
    this.llLaunch = llLaunch;
    this.llUninstall = llUninstall;
    this.txtDelete = txtDelete;
    this.txtDownload = txtDownload;
    this.txtShare = txtShare;
    this.txtTitle = txtTitle;
    this.txtView = txtView;
  }

  @NonNull
  public static MediaOptionSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaOptionSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaOptionSheetDialogBinding>inflateInternal(inflater, R.layout.media_option_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MediaOptionSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaOptionSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree unattached, so the caller must add the binding's
    // root view to a container itself.
    return ViewDataBinding.<MediaOptionSheetDialogBinding>inflateInternal(inflater, R.layout.media_option_sheet_dialog, null, false, component);
  }

  @NonNull
  public static MediaOptionSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaOptionSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from media_option_sheet_dialog. The layout id tells the
    // parent which binding class to build for the view.
    return (MediaOptionSheetDialogBinding)bind(component, view, R.layout.media_option_sheet_dialog);
  }
}
