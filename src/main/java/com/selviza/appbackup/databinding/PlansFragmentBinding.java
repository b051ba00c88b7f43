/*
 * Gives typed access to the views of the plans_fragment layout, including a SignInButton and a
 * ToggleSwitch, and holds the PlansViewModel the screen is bound to. The inflate overloads build
 * the tree from that layout, and the bind overloads attach to one that already exists. Each
 * returns the concrete subclass, which supplies the final view fields through the constructor and
 * implements setViewModel. The fields are assigned once, so view references taken from them stay
 * valid for the life of the binding.
 */
package com.selviza.appbackup.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.PlansViewModel;

/**
 * RestrictedApi is suppressed because inflateInternal and the three-argument bind are restricted
 * ViewDataBinding members.
 */
@SuppressLint("RestrictedApi")
public abstract class PlansFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAvenir backingup;

  @NonNull
  public final TextViewAvenirBold btnAnnual;

  @NonNull
  public final TextViewAvenirBold btnOneTime;

  @NonNull
  public final TextViewAvenirBold buyPlanMonthly;

  @NonNull
  public final RelativeLayout cardAPK;

  @NonNull
  public final CardView cardAnnual;

  @NonNull
  public final CardView cardLifetime;

  @NonNull
  public final CardView cardMonthly;

  @NonNull
  public final TextViewAvenir cloud;

  @NonNull
  public final TextViewAvenir creating;

  @NonNull
  public final TextViewAvenir encrypting;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout llBackup;

  @NonNull
  public final ImageView nodata;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarPlans;

  @NonNull
  public final TextViewAvenir restorePurchase;

  /**
   * SignInButton comes from the Google Play services library, so that library must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final ToggleSwitch switchToggle;

  @NonNull
  public final TextViewAvenirBold txtAnnualAmount;

  @NonNull
  public final TextViewAvenir txtAnualStorage;

  @NonNull
  public final TextViewAvenir txtLifetimeStorage;

  @NonNull
  public final TextViewAvenirBold txtMonthlyAmount;

  @NonNull
  public final TextViewAvenirBold txtOnetimeAmount;

  @NonNull
  public final TextViewAvenirBold txtTitle;

  /**
   * Null until setViewModel is called on the subclass; getViewModel returns it unchanged.
   */
  @Bindable
  protected PlansViewModel mViewModel;

  /**
   * Parameters are sorted by field name with upper case before lower case, so cardAPK comes before
   * cardAnnual. The subclass passes its mapped views in this order, and an added view has to go
   * into the fields, this list and the subclass at the same point.
   */
  protected PlansFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewAvenir backingup, TextViewAvenirBold btnAnnual, TextViewAvenirBold btnOneTime,
      TextViewAvenirBold buyPlanMonthly, RelativeLayout cardAPK, CardView cardAnnual,
      CardView cardLifetime, CardView cardMonthly, TextViewAvenir cloud, TextViewAvenir creating,
      TextViewAvenir encrypting, RelativeLayout layoutHeader, RelativeLayout layoutTitle,
      RelativeLayout llBackup, ImageView nodata, ProgressBar progressBar,
      RelativeLayout progressBarPlans, TextViewAvenir restorePurchase, SignInButton signInButton,
      ToggleSwitch switchToggle, TextViewAvenirBold txtAnnualAmount, TextViewAvenir txtAnualStorage,
      TextViewAvenir txtLifetimeStorage, TextViewAvenirBold txtMonthlyAmount,
      TextViewAvenirBold txtOnetimeAmount, TextViewAvenirBold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backingup = backingup;
    this.btnAnnual = btnAnnual;
    this.btnOneTime = btnOneTime;
    this.buyPlanMonthly = buyPlanMonthly;
    this.cardAPK = cardAPK;
    this.cardAnnual = cardAnnual;
    this.cardLifetime = cardLifetime;
    this.cardMonthly = cardMonthly;
    this.cloud = cloud;
    this.creating = creating;
    this.encrypting = encrypting;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.llBackup = llBackup;
    this.nodata = nodata;
    this.progressBar = progressBar;
    this.progressBarPlans = progressBarPlans;
    this.restorePurchase = restorePurchase;
    this.signInButton = signInButton;
    this.switchToggle = switchToggle;
    this.txtAnnualAmount = txtAnnualAmount;
    this.txtAnualStorage = txtAnualStorage;
    this.txtLifetimeStorage = txtLifetimeStorage;
    this.txtMonthlyAmount = txtMonthlyAmount;
    this.txtOnetimeAmount = txtOnetimeAmount;
    this.txtTitle = txtTitle;
  }

  /**
   * Left to the subclass, which decides how a new model marks bindings dirty.
   */
  public abstract void setViewModel(@Nullable PlansViewModel viewModel);

  @Nullable
  public PlansViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one. The tree
    // joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlansFragmentBinding>inflateInternal(inflater, R.layout.plans_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root view are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlansFragmentBinding>inflateInternal(inflater, R.layout.plans_fragment, null, false, component);
  }

  /**
   * For a view already inflated from plans_fragment; the layout id tells the library which binding
   * to build.
   */
  public static PlansFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlansFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlansFragmentBinding)bind(component, view, R.layout.plans_fragment);
  }
}
