/*
 * Exposes typed references to six id-bearing views of the activity_success_purchase layout: a
 * billing LinearLayout, a scroll view, a RelativeLayout and three TextViewAvenirBold views. It
 * provides static inflate and bind entry points for that layout. Overloads lacking a component
 * forward to their twins with DataBindingUtil.getDefaultComponent(), and those hand the layout id
 * to ViewDataBinding, which returns the binding instance.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;

public abstract class ActivitySuccessPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout billingLayout;

  @NonNull
  public final TextViewAvenirBold btnStartUploading;

  @NonNull
  public final TextViewAvenirBold btnStartUploadingOffer;

  @NonNull
  public final RelativeLayout llBackup;

  @NonNull
  public final ScrollView scrollViewCongrats;

  @NonNull
  public final TextViewAvenirBold txtMonthlyAmount;

  /**
   * Parameters follow alphabetical field order. Three of them share the type TextViewAvenirBold,
   * so passing them in the wrong position compiles but wires the wrong view to each field.
   */
  protected ActivitySuccessPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout billingLayout, TextViewAvenirBold btnStartUploading,
      TextViewAvenirBold btnStartUploadingOffer, RelativeLayout llBackup,
      ScrollView scrollViewCongrats, TextViewAvenirBold txtMonthlyAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingLayout = billingLayout;
    this.btnStartUploading = btnStartUploading;
    this.btnStartUploadingOffer = btnStartUploadingOffer;
    this.llBackup = llBackup;
    this.scrollViewCongrats = scrollViewCongrats;
    this.txtMonthlyAmount = txtMonthlyAmount;
  }

  @NonNull
  public static ActivitySuccessPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root's layout params still come from the
    // parent.
    return ViewDataBinding.<ActivitySuccessPurchaseBinding>inflateInternal(inflater, R.layout.activity_success_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuccessPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and gets no parent layout params.
    return ViewDataBinding.<ActivitySuccessPurchaseBinding>inflateInternal(inflater, R.layout.activity_success_purchase, null, false, component);
  }

  public static ActivitySuccessPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuccessPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is activity_success_purchase.
    return (ActivitySuccessPurchaseBinding)bind(component, view, R.layout.activity_success_purchase);
  }
}
