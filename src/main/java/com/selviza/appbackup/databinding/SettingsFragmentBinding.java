/*
 * Holds typed references to the views of the settings_fragment layout and the SettingsViewModel
 * bound to it, so callers reach views through fields instead of lookups. An instance comes from an
 * inflate overload, which builds the view tree from R.layout.settings_fragment, or from bind,
 * which wraps a tree already inflated from that layout. Both paths go through ViewDataBinding,
 * using the default binding component unless one is passed. The subclass supplies the views to the
 * constructor and implements setViewModel, which stores the model that getViewModel returns.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.SettingsViewModel;

public abstract class SettingsFragmentBinding extends ViewDataBinding {

  public final LinearLayout cardAPK;

  public final AppCompatImageView filesIcon;

  public final LinearLayout from;

  public final TextViewAvenir lastBackupDate;

  public final RelativeLayout layoutHeader;

  public final RelativeLayout layoutTitle;

  public final RecyclerView menuRecycler;

  public final ImageView premium;

  public final ImageView profile;

  public final RelativeLayout signUpIn;

  public final TextViewAvenir tvPrivacy;

  public final TextViewAvenir tvSDN;

  public final TextViewAvenir tvTerms;

  public final TextViewAvenirBold txtName;

  public final TextViewAvenirBold txtTitle;

  @Bindable
  protected SettingsViewModel mViewModel;

  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardAPK, AppCompatImageView filesIcon, LinearLayout from,
      TextViewAvenir lastBackupDate, RelativeLayout layoutHeader, RelativeLayout layoutTitle,
      RecyclerView menuRecycler, ImageView premium, ImageView profile, RelativeLayout signUpIn,
      TextViewAvenir tvPrivacy, TextViewAvenir tvSDN, TextViewAvenir tvTerms,
      TextViewAvenirBold txtName, TextViewAvenirBold txtTitle) {
    // Each view argument is stored unchanged in its matching final field; the subclass shown
    // passes 0 for _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAPK = cardAPK;
    this.filesIcon = filesIcon;
    this.from = from;
    this.lastBackupDate = lastBackupDate;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.menuRecycler = menuRecycler;
    this.premium = premium;
    this.profile = profile;
    this.signUpIn = signUpIn;
    this.tvPrivacy = tvPrivacy;
    this.tvSDN = tvSDN;
    this.tvTerms = tvTerms;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  /**
   * The implementation stores the model and requests a rebind, which attaches the click listeners
   * or removes them when the model is null.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root may be null, and attachToRoot keeps its usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, null, false, component);
  }

  public static SettingsFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from settings_fragment, because the
    // two-argument overload casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsFragmentBinding)bind(component, view, R.layout.settings_fragment);
  }
}
