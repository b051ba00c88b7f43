/*
 * Declares the row layout for a settings page entry as seven public view fields plus static
 * factories that inflate or bind that layout. Each factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.row_settings_page. The subclass returned
 * from those calls fills the fields in the protected constructor. No data variables are declared,
 * so callers use it only to reach the views.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;

public abstract class RowSettingsPageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgIcon;
    @NonNull
    public final LinearLayout llLanguage;
    @NonNull
    public final CardView settingView;
    @NonNull
    public final Switch toggle;
    @NonNull
    public final Switch toggleAPK;
    @NonNull
    public final TextViewAvenir txtName;
    @NonNull
    public final RelativeLayout view;

    /**
     * All seven fields are final and set only here, so the views a binding exposes never change
     * after construction.
     */
    protected RowSettingsPageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgIcon, LinearLayout llLanguage, CardView settingView, Switch toggle, Switch toggleAPK, TextViewAvenir txtName, RelativeLayout view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.llLanguage = llLanguage;
        this.settingView = settingView;
        this.toggle = toggle;
        this.toggleAPK = toggleAPK;
        this.txtName = txtName;
        this.view = view;
    }

    @NonNull
    public static RowSettingsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent, set through DataBindingUtil, and
        // forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowSettingsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout parameters and the returned row
        // is not yet added to it.
        return (RowSettingsPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_settings_page, root, attachToRoot, component);
    }

    @NonNull
    public static RowSettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and then inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowSettingsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the row's root layout parameters are not resolved until something
        // adds it to a container.
        return (RowSettingsPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_settings_page, null, false, component);
    }

    /**
     * view2 must be the root of an already inflated row_settings_page layout; the default
     * component is used.
     */
    public static RowSettingsPageBinding bind(@NonNull View view2) {
        return bind(view2, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowSettingsPageBinding bind(@NonNull View view2, @Nullable Object component) {
        // The layout id is passed so the matching binding class is produced for the given view.
        return (RowSettingsPageBinding) bind(component, view2, R.layout.row_settings_page);
    }
}
