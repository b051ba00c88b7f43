/*
 * Keeps typed references to eight views of the custom_purchase_error layout: a card and a
 * container, a RadioGroup with three RadioButton fields, and two bold text buttons. Static helpers
 * inflate that layout or wrap a view already inflated from it. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.custom_purchase_error, and every bind path ends in
 * ViewDataBinding.bind with the same id. The component-free overloads supply
 * DataBindingUtil.getDefaultComponent(). The subclass finds the views and passes them to the
 * protected constructor, which stores each one in a final field.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;

@SuppressWarnings("unchecked")
public abstract class CustomPurchaseErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextViewAvenirBold btnFeedback;

    @NonNull
    public final TextViewAvenirBold btnOk;

    @NonNull
    public final CardView card;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final RadioButton rbExpensive;

    @NonNull
    public final RadioButton rbFreeVersionOk;

    @NonNull
    public final RadioButton rbNeedMoreFeature;

    @NonNull
    public final RadioGroup rgGroup;

    /**
     * The parameters are in alphabetical field order. A subclass must pass each view in this
     * position, not in the order its slots were assigned.
     */
    protected CustomPurchaseErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextViewAvenirBold btnFeedback, TextViewAvenirBold btnOk, CardView card,
        LinearLayout linearLayout3, RadioButton rbExpensive, RadioButton rbFreeVersionOk,
        RadioButton rbNeedMoreFeature, RadioGroup rgGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFeedback = btnFeedback;
        this.btnOk = btnOk;
        this.card = card;
        this.linearLayout3 = linearLayout3;
        this.rbExpensive = rbExpensive;
        this.rbFreeVersionOk = rbFreeVersionOk;
        this.rbNeedMoreFeature = rbNeedMoreFeature;
        this.rgGroup = rgGroup;
    }

    @NonNull
    public static CustomPurchaseErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default component on each call, so a component installed later with
        // DataBindingUtil.setDefaultComponent is used by later calls.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_purchase_error, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static CustomPurchaseErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CustomPurchaseErrorBinding)ViewDataBinding.<CustomPurchaseErrorBinding>inflateInternal(inflater, R.layout.custom_purchase_error, root, attachToRoot, component);
    }

    @NonNull
    public static CustomPurchaseErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal with a null parent and attachToRoot false, so the root comes
        // back detached and without layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_purchase_error, null, false, component)
     */
    @NonNull
    @Deprecated
    public static CustomPurchaseErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (CustomPurchaseErrorBinding)ViewDataBinding.<CustomPurchaseErrorBinding>inflateInternal(inflater, R.layout.custom_purchase_error, null, false, component);
    }

    public static CustomPurchaseErrorBinding bind(@NonNull View view) {
        // The cast on the result assumes the view was inflated from custom_purchase_error.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static CustomPurchaseErrorBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (CustomPurchaseErrorBinding)bind(component, view, R.layout.custom_purchase_error);
    }
}
