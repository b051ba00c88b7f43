/*
 * Gives typed access to the views of the import_fragment layout, with one final field per exposed
 * view, plus a bindable ImportViewModel. Callers get an instance through inflate or bind. Each of
 * those passes R.layout.import_fragment to the data binding library's inflateInternal or bind, and
 * the library returns the concrete subclass, which fills these fields. setViewModel is abstract so
 * the subclass can mark its state dirty and schedule a rebind. getViewModel only reads the
 * protected field that the subclass writes.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.CountingTextView;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.ImportViewModel;

/**
 * Abstract so that layout-specific wiring, such as click listeners and dirty tracking, lives in a
 * subclass; every view field is assigned once in the constructor and never reassigned.
 */
public abstract class ImportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final TextViewAvenir backingup;

  @NonNull
  public final CardView cardAPK;

  @NonNull
  public final CountingTextView countText;

  @NonNull
  public final TextViewAvenir creating;

  @NonNull
  public final TextViewAvenir encrypting;

  @NonNull
  public final AppCompatImageView filesIcon;

  @NonNull
  public final RelativeLayout finalAnimation;

  @NonNull
  public final LinearLayout firstAnimation;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout llBackup;

  @NonNull
  public final TextViewAvenirBold path;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewAvenirBold txtAddBackground;

  @NonNull
  public final TextViewAvenirBold txtBack;

  @NonNull
  public final TextViewAvenirBold txtCancel;

  @NonNull
  public final TextViewAvenir txtCancelled;

  @NonNull
  public final TextViewAvenir txtCount;

  @NonNull
  public final TextViewAvenir txtDate;

  @NonNull
  public final TextViewAvenirBold txtImported;

  @NonNull
  public final TextViewAvenirBold txtItemName;

  @NonNull
  public final TextViewAvenir txtKey;

  @NonNull
  public final TextViewAvenirBold txtName;

  @NonNull
  public final TextViewAvenir txtPercent;

  @NonNull
  public final TextViewAvenirBold txtTitle;

  /**
   * Written by the subclass's setViewModel; it stays null until a view model is set, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected ImportViewModel mViewModel;

  /**
   * Stores each view it is handed in the matching field, in parameter order. Several neighbouring
   * parameters share a type (txtAddBackground, txtBack and txtCancel are all TextViewAvenirBold),
   * so swapped arguments would compile and silently wire the wrong view. _localFieldCount goes to
   * the superclass, which tracks that many observable fields.
   */
  protected ImportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsContainer, TextViewAvenir backingup, CardView cardAPK,
      CountingTextView countText, TextViewAvenir creating, TextViewAvenir encrypting,
      AppCompatImageView filesIcon, RelativeLayout finalAnimation, LinearLayout firstAnimation,
      ImageView imageView, RelativeLayout layoutHeader, LinearLayout layoutProgress,
      RelativeLayout layoutTitle, LinearLayout ll, RelativeLayout llBackup,
      TextViewAvenirBold path, ProgressBar progress, ProgressBar progressBar,
      TextViewAvenirBold txtAddBackground, TextViewAvenirBold txtBack, TextViewAvenirBold txtCancel,
      TextViewAvenir txtCancelled, TextViewAvenir txtCount, TextViewAvenir txtDate,
      TextViewAvenirBold txtImported, TextViewAvenirBold txtItemName, TextViewAvenir txtKey,
      TextViewAvenirBold txtName, TextViewAvenir txtPercent, TextViewAvenirBold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.backingup = backingup;
    this.cardAPK = cardAPK;
    this.countText = countText;
    this.creating = creating;
    this.encrypting = encrypting;
    this.filesIcon = filesIcon;
    this.finalAnimation = finalAnimation;
    this.firstAnimation = firstAnimation;
    this.imageView = imageView;
    this.layoutHeader = layoutHeader;
    this.layoutProgress = layoutProgress;
    this.layoutTitle = layoutTitle;
    this.ll = ll;
    this.llBackup = llBackup;
    this.path = path;
    this.progress = progress;
    this.progressBar = progressBar;
    this.txtAddBackground = txtAddBackground;
    this.txtBack = txtBack;
    this.txtCancel = txtCancel;
    this.txtCancelled = txtCancelled;
    this.txtCount = txtCount;
    this.txtDate = txtDate;
    this.txtImported = txtImported;
    this.txtItemName = txtItemName;
    this.txtKey = txtKey;
    this.txtName = txtName;
    this.txtPercent = txtPercent;
    this.txtTitle = txtTitle;
  }

  /**
   * Left abstract because applying a new view model means raising a dirty bit and requesting a
   * rebind, which only the subclass knows how to do.
   */
  public abstract void setViewModel(@Nullable ImportViewModel viewModel);

  @Nullable
  public ImportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the component DataBindingUtil holds as default; with attachToRoot true the inflated
   * layout is added to root as a child.
   */
  @NonNull
  public static ImportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate, but with an explicit binding component, which is forwarded
   * to inflateInternal with the layout id.
   */
  @Deprecated
  @NonNull
  public static ImportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ImportFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.import_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view has no parent-supplied layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static ImportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ImportFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.import_fragment, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated; the cast to ImportFragmentBinding assumes the
   * view came from import_fragment.
   */
  public static ImportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImportFragmentBinding)bind(component, view, R.layout.import_fragment);
  }
}
