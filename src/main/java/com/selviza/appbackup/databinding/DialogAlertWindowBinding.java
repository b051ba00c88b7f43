/*
 * Keeps typed references to seven views of the dialog_alert_window layout, among them two bold
 * text buttons and a regular-weight text view. Static helpers either inflate the layout or wrap a
 * view already inflated from it. All inflate overloads converge on ViewDataBinding.inflateInternal
 * with R.layout.dialog_alert_window, and the bind overloads on ViewDataBinding.bind with that id.
 * Where no component is given, DataBindingUtil.getDefaultComponent() is used. The subclass finds
 * the views and passes them to the protected constructor, which keeps them in final fields.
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

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;

@SuppressWarnings("unchecked")
public abstract class DialogAlertWindowBinding extends ViewDataBinding {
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

    /**
     * Unlike the other text fields here, this one is typed TextViewAvenir rather than
     * TextViewAvenirBold, so casts in a subclass must match.
     */
    @NonNull
    public final TextViewAvenir txtChangeGoal;

    /**
     * The views must be passed in this parameter order; _localFieldCount goes to ViewDataBinding,
     * which uses it to size its table of observed objects.
     */
    protected DialogAlertWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bannerContainer, TextViewAvenirBold btnAllow, TextViewAvenirBold btnCancel,
        CardView card, LinearLayout linearLayout3, LinearLayout llExit,
        TextViewAvenir txtChangeGoal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.btnAllow = btnAllow;
        this.btnCancel = btnCancel;
        this.card = card;
        this.linearLayout3 = linearLayout3;
        this.llExit = llExit;
        this.txtChangeGoal = txtChangeGoal;
    }

    @NonNull
    public static DialogAlertWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is resolved on each call rather than cached, so a later
        // DataBindingUtil.setDefaultComponent takes effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_alert_window, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static DialogAlertWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogAlertWindowBinding)ViewDataBinding.<DialogAlertWindowBinding>inflateInternal(inflater, R.layout.dialog_alert_window, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAlertWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends with a null parent and attachToRoot false. The root is returned unattached, with no
        // layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_alert_window, null, false, component)
     */
    @NonNull
    @Deprecated
    public static DialogAlertWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (DialogAlertWindowBinding)ViewDataBinding.<DialogAlertWindowBinding>inflateInternal(inflater, R.layout.dialog_alert_window, null, false, component);
    }

    public static DialogAlertWindowBinding bind(@NonNull View view) {
        // The result is cast to this type, so the view must have come from dialog_alert_window.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static DialogAlertWindowBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAlertWindowBinding)bind(component, view, R.layout.dialog_alert_window);
    }
}
