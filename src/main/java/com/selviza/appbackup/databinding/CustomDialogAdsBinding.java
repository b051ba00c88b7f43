/*
 * Keeps typed references to six views of the custom_dialog_ads layout and offers static ways to
 * inflate that layout or wrap a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.custom_dialog_ads, and both bind overloads end in
 * ViewDataBinding.bind with that same id. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views and passes them to the
 * protected constructor, which fixes them in final fields for the life of the binding.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;

@SuppressWarnings("unchecked")
public abstract class CustomDialogAdsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextViewAvenirBold createBackup;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final RelativeLayout llExit;

    @NonNull
    public final TextViewAvenirBold txtChangeGoal;

    /**
     * The views arrive already found by the subclass. _localFieldCount goes to ViewDataBinding,
     * which sizes its table of observed objects from it.
     */
    protected CustomDialogAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bannerContainer, CardView card, TextViewAvenirBold createBackup,
        LinearLayout linearLayout3, RelativeLayout llExit, TextViewAvenirBold txtChangeGoal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.card = card;
        this.createBackup = createBackup;
        this.linearLayout3 = linearLayout3;
        this.llExit = llExit;
        this.txtChangeGoal = txtChangeGoal;
    }

    @NonNull
    public static CustomDialogAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is read at call time, so a component set later with
        // DataBindingUtil.setDefaultComponent applies to later inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_dialog_ads, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static CustomDialogAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CustomDialogAdsBinding)ViewDataBinding.<CustomDialogAdsBinding>inflateInternal(inflater, R.layout.custom_dialog_ads, root, attachToRoot, component);
    }

    @NonNull
    public static CustomDialogAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // The chain ends with a null parent and attachToRoot false. The returned root is therefore
        // detached, and no parent supplies its layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_dialog_ads, null, false, component)
     */
    @NonNull
    @Deprecated
    public static CustomDialogAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (CustomDialogAdsBinding)ViewDataBinding.<CustomDialogAdsBinding>inflateInternal(inflater, R.layout.custom_dialog_ads, null, false, component);
    }

    public static CustomDialogAdsBinding bind(@NonNull View view) {
        // The view must come from custom_dialog_ads, because the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static CustomDialogAdsBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomDialogAdsBinding)bind(component, view, R.layout.custom_dialog_ads);
    }
}
