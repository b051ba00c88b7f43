/*
 * Gives typed access to the views of the dialog_discloser layout: a card, an icon, a bold
 * permission name, a description label, a banner container, an exit row and two bold action
 * labels, allow and cancel. Callers obtain it through the static inflate or bind factories. Each
 * of those passes R.layout.dialog_discloser to ViewDataBinding, and the overloads without a
 * component first fill in DataBindingUtil's default component. The references are final and set
 * once in the constructor, so they always refer to the one inflated tree.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;

/**
 * The concrete subclass finds the views and passes them in; this class only stores them and offers
 * the factories.
 */
public abstract class DialogDiscloserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextViewAvenirBold btnAllow;

  @NonNull
  public final TextViewAvenirBold btnCancel;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final ImageView permisIcon;

  @NonNull
  public final TextViewAvenirBold permissionName;

  @NonNull
  public final TextViewAvenir txtPermissionDescription;

  /**
   * The argument order must match the subclass's call, because two bold labels share the type
   * TextViewAvenirBold, and swapping btnAllow and btnCancel would still compile.
   */
  protected DialogDiscloserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, TextViewAvenirBold btnAllow, TextViewAvenirBold btnCancel,
      CardView card, LinearLayout linearLayout3, LinearLayout llExit, ImageView permisIcon,
      TextViewAvenirBold permissionName, TextViewAvenir txtPermissionDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.btnAllow = btnAllow;
    this.btnCancel = btnCancel;
    this.card = card;
    this.linearLayout3 = linearLayout3;
    this.llExit = llExit;
    this.permisIcon = permisIcon;
    this.permissionName = permissionName;
    this.txtPermissionDescription = txtPermissionDescription;
  }

  /**
   * Returns a detached tree; the caller decides where to attach it, for example as a dialog's
   * content view.
   */
  @NonNull
  public static DialogDiscloserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_discloser, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogDiscloserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _component) {
    // Passing null as parent with attach false means the root's layout params are not applied
    // against a container.
    return ViewDataBinding.<DialogDiscloserBinding>inflateInternal(inflater, R.layout.dialog_discloser, null, false, _component);
  }

  @NonNull
  public static DialogDiscloserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root as well as taking its layout params
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_discloser, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogDiscloserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _component) {
    return ViewDataBinding.<DialogDiscloserBinding>inflateInternal(inflater, R.layout.dialog_discloser, root, attachToRoot, _component);
  }

  /**
   * Wraps an existing view tree that must be the root of dialog_discloser.
   */
  @NonNull
  public static DialogDiscloserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static DialogDiscloserBinding bind(@NonNull View view, @Nullable Object _component) {
    // The cast holds only if the view was inflated from dialog_discloser.
    return (DialogDiscloserBinding)bind(_component, view, R.layout.dialog_discloser);
  }
}
