/*
 * Declares the views of the media list screen as public fields, holds the ListMediaViewModel in a
 * bindable field, and provides the static inflate and bind entry points for
 * R.layout.fragment_list_media. A concrete subclass supplies the views through the protected
 * constructor and implements setViewModel. That implementation uses mViewModel to wire click
 * handling. Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout
 * id.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.MovableFloatingActionButton;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.ListMediaViewModel;

public abstract class FragmentListMediaBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final MovableFloatingActionButton fab;

  @NonNull
  public final ImageView gridLayout;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView menuRecent;

  @NonNull
  public final TextViewAvenir myOlderFiles;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView seekBar;

  @NonNull
  public final TextViewAvenir txtCount;

  @NonNull
  public final TextViewAvenirBold txtItemName;

  @NonNull
  public final TextViewAvenir txtSpace;

  @NonNull
  public final TextViewAvenirBold txtTitle;

  @NonNull
  public final TextViewAvenir txtTitleSorting;

  /**
   * The subclass writes this field in setViewModel, and getViewModel reads it. It is null until a
   * view model is set.
   */
  @Bindable
  protected ListMediaViewModel mViewModel;

  /**
   * Each of the sixteen views is stored once as a final field. The subclass locates them and
   * passes them in this fixed parameter order.
   */
  protected FragmentListMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, MovableFloatingActionButton fab, ImageView gridLayout, ImageView imgMedia,
      RelativeLayout layoutTitle, RecyclerView menuRecent, TextViewAvenir myOlderFiles,
      LinearLayout nodata, ProgressBar progress, ProgressBar progressBar, CardView seekBar,
      TextViewAvenir txtCount, TextViewAvenirBold txtItemName, TextViewAvenir txtSpace,
      TextViewAvenirBold txtTitle, TextViewAvenir txtTitleSorting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.fab = fab;
    this.gridLayout = gridLayout;
    this.imgMedia = imgMedia;
    this.layoutTitle = layoutTitle;
    this.menuRecent = menuRecent;
    this.myOlderFiles = myOlderFiles;
    this.nodata = nodata;
    this.progress = progress;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.txtCount = txtCount;
    this.txtItemName = txtItemName;
    this.txtSpace = txtSpace;
    this.txtTitle = txtTitle;
    this.txtTitleSorting = txtTitleSorting;
  }

  /**
   * Implementations are expected to store the view model and schedule a rebind. A null argument is
   * allowed.
   */
  public abstract void setViewModel(@Nullable ListMediaViewModel viewModel);

  @Nullable
  public ListMediaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentListMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the default component from DataBindingUtil, so callers avoid the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentListMediaBinding>inflateInternal(inflater, R.layout.fragment_list_media, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller adds the returned root
    // view itself.
    return ViewDataBinding.<FragmentListMediaBinding>inflateInternal(inflater, R.layout.fragment_list_media, null, false, component);
  }

  public static FragmentListMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_list_media layout, and the result is cast
    // to this binding type.
    return (FragmentListMediaBinding)bind(component, view, R.layout.fragment_list_media);
  }
}
