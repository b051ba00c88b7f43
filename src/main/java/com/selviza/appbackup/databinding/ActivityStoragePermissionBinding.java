/*
 * Exposes typed references to the fourteen id-bearing views of the activity_storage_permission
 * layout. These include cards, layout sections, a floating next button, two TextViewAvenir labels
 * and a StepView. Static entry points inflate or attach the layout. Overloads without a component
 * argument forward to their twins with DataBindingUtil.getDefaultComponent(), and the twins pass
 * R.layout.activity_storage_permission to ViewDataBinding to obtain the binding instance. Callers
 * reach the views through the public final fields instead of findViewById.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.shuhart.stepview.StepView;

public abstract class ActivityStoragePermissionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final FloatingActionButton buttonNext;

  @NonNull
  public final CardView cardAllowPhone;

  @NonNull
  public final CardView cardAllowStorage;

  @NonNull
  public final CardView cardAllowWindow;

  @NonNull
  public final CardView cardStepper;

  @NonNull
  public final LinearLayout frameStepper;

  /**
   * Declared as plain View, so only View methods are available through this reference.
   */
  @NonNull
  public final View guidelineStepperMiddle;

  @NonNull
  public final LinearLayout llNormalPermissionView;

  @NonNull
  public final LinearLayout llPermissionView;

  @NonNull
  public final LinearLayout llWindowPermissionView;

  @NonNull
  public final TextViewAvenir notNowPhone;

  @NonNull
  public final TextViewAvenir notNowWindow;

  @NonNull
  public final StepView stepView;

  /**
   * Arguments follow alphabetical field order, not layout order. The subclass must pass each view
   * in the matching position: several share a type, so a swap would still compile.
   */
  protected ActivityStoragePermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout appbar, FloatingActionButton buttonNext,
      CardView cardAllowPhone, CardView cardAllowStorage, CardView cardAllowWindow,
      CardView cardStepper, LinearLayout frameStepper, View guidelineStepperMiddle,
      LinearLayout llNormalPermissionView, LinearLayout llPermissionView,
      LinearLayout llWindowPermissionView, TextViewAvenir notNowPhone,
      TextViewAvenir notNowWindow, StepView stepView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.buttonNext = buttonNext;
    this.cardAllowPhone = cardAllowPhone;
    this.cardAllowStorage = cardAllowStorage;
    this.cardAllowWindow = cardAllowWindow;
    this.cardStepper = cardStepper;
    this.frameStepper = frameStepper;
    this.guidelineStepperMiddle = guidelineStepperMiddle;
    this.llNormalPermissionView = llNormalPermissionView;
    this.llPermissionView = llPermissionView;
    this.llWindowPermissionView = llWindowPermissionView;
    this.notNowPhone = notNowPhone;
    this.notNowWindow = notNowWindow;
    this.stepView = stepView;
  }

  @NonNull
  public static ActivityStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflated layout take layout params from that parent even when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityStoragePermissionBinding>inflateInternal(inflater, R.layout.activity_storage_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoragePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root gets no parent layout params.
    return ViewDataBinding.<ActivityStoragePermissionBinding>inflateInternal(inflater, R.layout.activity_storage_permission, null, false, component);
  }

  /**
   * Attaches to an already inflated view instead of inflating a new one.
   */
  public static ActivityStoragePermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoragePermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_storage_permission.
    return (ActivityStoragePermissionBinding)bind(component, view, R.layout.activity_storage_permission);
  }
}
