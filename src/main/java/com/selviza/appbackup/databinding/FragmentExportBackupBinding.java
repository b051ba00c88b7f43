/*
 * Gives typed access to the views of the fragment_export_backup layout and carries one bindable
 * ExportBackupViewModel. The views are a search EditText, filter controls, a
 * FastScrollRecyclerView, a ProgressBar, count and title labels, and three RelativeLayout buttons
 * with bold labels for Excel, PDF and vCard. The static inflate and bind factories are the entry
 * points, and overloads without a component fall back to DataBindingUtil's default. The view-model
 * is stored in mViewModel and read back through getViewModel. Setting it goes through the abstract
 * setViewModel, whose body the concrete subclass supplies.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.ExportBackupViewModel;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Unlike bindings without variables, this class declares a view-model slot, so a subclass must
 * implement setViewModel.
 */
public abstract class FragmentExportBackupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout btnExcel;

  @NonNull
  public final RelativeLayout btnPdf;

  @NonNull
  public final RelativeLayout btnVcard;

  /**
   * The search field is exposed as a plain EditText, so text listeners are attached by the caller
   * through this reference.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final View filterHint;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final RelativeLayout imgFilterCalls;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llFilt;

  /**
   * Typed as FastScrollRecyclerView, so callers can reach its fast-scroll API as well as the usual
   * RecyclerView one.
   */
  @NonNull
  public final FastScrollRecyclerView menuRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewAvenirBold txtCount;

  @NonNull
  public final TextViewAvenirBold txtExcel;

  @NonNull
  public final TextViewAvenirBold txtPdf;

  @NonNull
  public final TextViewAvenirBold txtTitle;

  @NonNull
  public final TextViewAvenirBold txtVCard;

  @Bindable
  protected ExportBackupViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments must arrive in this exact order.
   */
  protected FragmentExportBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, LinearLayout bottomLayout, RelativeLayout btnExcel,
      RelativeLayout btnPdf, RelativeLayout btnVcard, EditText etSearch, View filterHint,
      ImageView imgFilter, RelativeLayout imgFilterCalls, ImageView imgMore,
      RelativeLayout layoutHeader, RelativeLayout layoutTitle, LinearLayout llFilt,
      FastScrollRecyclerView menuRecycler, ProgressBar progressBar, TextViewAvenirBold txtCount,
      TextViewAvenirBold txtExcel, TextViewAvenirBold txtPdf, TextViewAvenirBold txtTitle,
      TextViewAvenirBold txtVCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.bottomLayout = bottomLayout;
    this.btnExcel = btnExcel;
    this.btnPdf = btnPdf;
    this.btnVcard = btnVcard;
    this.etSearch = etSearch;
    this.filterHint = filterHint;
    this.imgFilter = imgFilter;
    this.imgFilterCalls = imgFilterCalls;
    this.imgMore = imgMore;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.llFilt = llFilt;
    this.menuRecycler = menuRecycler;
    this.progressBar = progressBar;
    this.txtCount = txtCount;
    this.txtExcel = txtExcel;
    this.txtPdf = txtPdf;
    this.txtTitle = txtTitle;
    this.txtVCard = txtVCard;
  }

  /**
   * Abstract so the concrete binding can store the model and request a rebind; callers set it
   * after inflating and before relying on bound expressions.
   */
  public abstract void setViewModel(@Nullable ExportBackupViewModel viewModel);

  /**
   * Returns whatever was last set, which may be null before setViewModel or after setting null.
   */
  @Nullable
  public ExportBackupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates detached from any parent, with the default component.
   */
  @NonNull
  public static FragmentExportBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_export_backup, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentExportBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _component) {
    // A null parent and attach false mean the root's layout params are not resolved against a
    // container.
    return ViewDataBinding.<FragmentExportBackupBinding>inflateInternal(inflater, R.layout.fragment_export_backup, null, false, _component);
  }

  @NonNull
  public static FragmentExportBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this from a fragment's view creation with attachToRoot false, letting the fragment
    // manager attach the returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_export_backup, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentExportBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _component) {
    // inflateInternal returns the binding created for R.layout.fragment_export_backup, cast to
    // this type.
    return ViewDataBinding.<FragmentExportBackupBinding>inflateInternal(inflater, R.layout.fragment_export_backup, root, attachToRoot, _component);
  }

  @NonNull
  public static FragmentExportBackupBinding bind(@NonNull View view) {
    // For a tree already inflated from fragment_export_backup; the view must be the layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentExportBackupBinding bind(@NonNull View view, @Nullable Object _component) {
    // The cast holds only if the view came from this layout.
    return (FragmentExportBackupBinding)bind(_component, view, R.layout.fragment_export_backup);
  }
}
