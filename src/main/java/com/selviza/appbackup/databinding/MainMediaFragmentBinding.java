/*
 * Gives typed access to the views of the main_media_fragment layout and holds the
 * MediaMainViewModel the screen is bound to. The inflate overloads build the tree from that
 * layout, and the bind overloads attach to a tree that already exists. Each returns the concrete
 * subclass, which fills the final view fields in its constructor. Setting the view model through
 * the subclass is what puts its click handler on etSearch, so until a model is set, this binding
 * installs no listener there.
 */
package com.selviza.appbackup.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.selviza.appbackup.v2.view.viewModel.MediaMainViewModel;

@SuppressLint("RestrictedApi")
public abstract class MainMediaFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsContainer;

  /**
   * Typed as a text view, not an editable field. The subclass binds the view model's onClick to
   * it.
   */
  @NonNull
  public final TextViewAvenir etSearch;

  @NonNull
  public final MovableFloatingActionButton fab;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView menuRecent;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CardView seekBar;

  @NonNull
  public final TextViewAvenir txtCount;

  @NonNull
  public final TextViewAvenirBold txtItemName;

  @NonNull
  public final TextViewAvenir txtSpace;

  @NonNull
  public final TextViewAvenirBold txtSubTitle;

  @NonNull
  public final TextViewAvenir txtTitle;

  /**
   * Null until setViewModel is called. The subclass reads it when it builds the click listener for
   * etSearch.
   */
  @Bindable
  protected MediaMainViewModel mViewModel;

  /**
   * Parameters are sorted by field name, and the subclass passes its mapped views in this order. A
   * new view must go into the fields, this list and the subclass at the same point.
   */
  protected MainMediaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsContainer, TextViewAvenir etSearch, MovableFloatingActionButton fab,
      ImageView imageViewClose, ImageView imgMedia, RelativeLayout layoutTitle,
      RecyclerView menuRecent, RecyclerView menuRecycler, LinearLayout nodata, ProgressBar progress,
      CardView seekBar, TextViewAvenir txtCount, TextViewAvenirBold txtItemName,
      TextViewAvenir txtSpace, TextViewAvenirBold txtSubTitle, TextViewAvenir txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.etSearch = etSearch;
    this.fab = fab;
    this.imageViewClose = imageViewClose;
    this.imgMedia = imgMedia;
    this.layoutTitle = layoutTitle;
    this.menuRecent = menuRecent;
    this.menuRecycler = menuRecycler;
    this.nodata = nodata;
    this.progress = progress;
    this.seekBar = seekBar;
    this.txtCount = txtCount;
    this.txtItemName = txtItemName;
    this.txtSpace = txtSpace;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewModel(@Nullable MediaMainViewModel viewModel);

  @Nullable
  public MediaMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainMediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The tree joins root only when attachToRoot is
    // true; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainMediaFragmentBinding>inflateInternal(inflater, R.layout.main_media_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainMediaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root view are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainMediaFragmentBinding>inflateInternal(inflater, R.layout.main_media_fragment, null, false, component);
  }

  public static MainMediaFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from main_media_fragment. The layout id tells the library
    // which binding to create for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainMediaFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainMediaFragmentBinding)bind(component, view, R.layout.main_media_fragment);
  }
}
