/*
 * Gives typed access to the views of the main_fragment layout and holds the MainViewModel the
 * screen is bound to. The static inflate overloads build the view tree from that layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a tree that already exists. Both
 * return the concrete subclass, which fills the final view fields in its constructor and
 * implements setViewModel. A caller can read the views as soon as inflate or bind returns, and can
 * replace the view model at any time and read it back through getViewModel.
 */
package com.selviza.appbackup.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.MainViewModel;

/**
 * RestrictedApi is suppressed because inflateInternal and the three-argument bind are
 * ViewDataBinding members the data binding library restricts to its own use.
 */
@SuppressLint("RestrictedApi")
public abstract class MainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final CardView cardAPK;

  @NonNull
  public final CardView cardCallerIdSettings;

  @NonNull
  public final CardView cardGame;

  @NonNull
  public final AppCompatImageView filesIcon;

  @NonNull
  public final AppCompatImageView filesIconCAllerd;

  @NonNull
  public final TextViewAvenirBold filesIconText;

  @NonNull
  public final TextViewAvenirBold filesIconTextCallerId;

  @NonNull
  public final AppCompatImageView gameIcon;

  @NonNull
  public final TextViewAvenir lastBackupDate;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final ImageView premium;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final TextViewAvenir txtMarque;

  @NonNull
  public final TextViewAvenirBold txtTitle;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Parameters are sorted by field name, and the subclass passes its mapped views in exactly this
   * order. Adding or renaming a view therefore means changing the fields, this list and the
   * subclass together. _localFieldCount is the number of observable fields the binding tracks.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsContainer, CardView cardAPK, CardView cardCallerIdSettings, CardView cardGame,
      AppCompatImageView filesIcon, AppCompatImageView filesIconCAllerd, TextViewAvenirBold filesIconText,
      TextViewAvenirBold filesIconTextCallerId, AppCompatImageView gameIcon, TextViewAvenir lastBackupDate,
      RelativeLayout layoutHeader, RelativeLayout layoutTitle, RecyclerView menuRecycler,
      ImageView premium, ImageView profile, TextViewAvenir txtMarque, TextViewAvenirBold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.cardAPK = cardAPK;
    this.cardCallerIdSettings = cardCallerIdSettings;
    this.cardGame = cardGame;
    this.filesIcon = filesIcon;
    this.filesIconCAllerd = filesIconCAllerd;
    this.filesIconText = filesIconText;
    this.filesIconTextCallerId = filesIconTextCallerId;
    this.gameIcon = gameIcon;
    this.lastBackupDate = lastBackupDate;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.menuRecycler = menuRecycler;
    this.premium = premium;
    this.profile = profile;
    this.txtMarque = txtMarque;
    this.txtTitle = txtTitle;
  }

  /**
   * Left to the subclass, which decides whether a new model marks bindings dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app installed one. The tree
   * is added to root only when attachToRoot is true; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout attributes on the root view are not
   * resolved against any container.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, component);
  }

  public static MainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragmentBinding)bind(component, view, R.layout.main_fragment);
  }
}
