/*
 * Declares typed handles for the views of the profile_fragment layout, plus a bindable
 * ProfileViewModel slot. A concrete subclass passes the views into the protected constructor,
 * which stores each one in a public final field for direct use. It also implements setViewModel,
 * which fills mViewModel, and getViewModel reads it back. The static inflate overloads inflate
 * profile_fragment and return its binding, and the bind overloads wrap a view that already exists.
 * The overloads that take no component use DataBindingUtil's default component.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.view.viewModel.ProfileViewModel;

/**
 * Each public field is final and marked non-null, so a caller can use it without a null check once
 * the binding exists.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.selviza.appbackup.v2.custom.TextViewAvenirBold btnAction;
    @NonNull
    public final android.widget.LinearLayout cardAPK;
    @NonNull
    public final androidx.cardview.widget.CardView cardMonthly;
    @NonNull
    public final android.widget.ImageView change;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView filesIcon;
    @NonNull
    public final android.widget.ImageView ivProfileImage;
    @NonNull
    public final android.widget.RelativeLayout layoutHeader;
    @NonNull
    public final android.widget.RelativeLayout layoutProfile;
    @NonNull
    public final android.widget.RelativeLayout llBackup;
    @NonNull
    public final android.widget.LinearLayout llMyProfile;
    @NonNull
    public final android.widget.RelativeLayout signUpIn;
    @NonNull
    public final android.widget.LinearLayout tvDetails;
    @NonNull
    public final com.selviza.appbackup.v2.custom.TextViewAvenir tvEmail;
    @NonNull
    public final com.selviza.appbackup.v2.custom.TextViewAvenirBold tvName;
    @NonNull
    public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtAmount;
    @NonNull
    public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtKey;
    @NonNull
    public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtKeyName;
    @NonNull
    public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtPlanName;
    @NonNull
    public final com.selviza.appbackup.v2.custom.TextViewAvenirBold txtTitle;
    @NonNull
    public final com.selviza.appbackup.v2.custom.TextViewAvenir txtUnit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView viewPass;
    /**
     * Holds null until setViewModel is called; getViewModel returns whatever was last stored here.
     */
    @Bindable
    protected ProfileViewModel mViewModel;

    /**
     * The views must be passed in this exact order, because each argument is assigned to the field
     * of the same position; swapping two views of the same type would compile but bind the wrong
     * widgets.
     */
    protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selviza.appbackup.v2.custom.TextViewAvenirBold btnAction
        , android.widget.LinearLayout cardAPK
        , androidx.cardview.widget.CardView cardMonthly
        , android.widget.ImageView change
        , androidx.appcompat.widget.AppCompatImageView filesIcon
        , android.widget.ImageView ivProfileImage
        , android.widget.RelativeLayout layoutHeader
        , android.widget.RelativeLayout layoutProfile
        , android.widget.RelativeLayout llBackup
        , android.widget.LinearLayout llMyProfile
        , android.widget.RelativeLayout signUpIn
        , android.widget.LinearLayout tvDetails
        , com.selviza.appbackup.v2.custom.TextViewAvenir tvEmail
        , com.selviza.appbackup.v2.custom.TextViewAvenirBold tvName
        , com.selviza.appbackup.v2.custom.TextViewAvenirBold txtAmount
        , com.selviza.appbackup.v2.custom.TextViewAvenirBold txtKey
        , com.selviza.appbackup.v2.custom.TextViewAvenirBold txtKeyName
        , com.selviza.appbackup.v2.custom.TextViewAvenirBold txtPlanName
        , com.selviza.appbackup.v2.custom.TextViewAvenirBold txtTitle
        , com.selviza.appbackup.v2.custom.TextViewAvenir txtUnit
        , androidx.appcompat.widget.AppCompatImageView viewPass
    ) {
        // The local field count goes to ViewDataBinding, which sizes its tracking of observable
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.cardAPK = cardAPK;
        this.cardMonthly = cardMonthly;
        this.change = change;
        this.filesIcon = filesIcon;
        this.ivProfileImage = ivProfileImage;
        this.layoutHeader = layoutHeader;
        this.layoutProfile = layoutProfile;
        this.llBackup = llBackup;
        this.llMyProfile = llMyProfile;
        this.signUpIn = signUpIn;
        this.tvDetails = tvDetails;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.txtAmount = txtAmount;
        this.txtKey = txtKey;
        this.txtKeyName = txtKeyName;
        this.txtPlanName = txtPlanName;
        this.txtTitle = txtTitle;
        this.txtUnit = txtUnit;
        this.viewPass = viewPass;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);
    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to profile_fragment, so every inflate overload builds the same
        // layout.
        return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and has no parent
        // layout parameters until the caller adds it somewhere.
        return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
    }
    /**
     * For a view that is already inflated: it should be the root of a profile_fragment layout,
     * since that layout id is what selects this binding type.
     */
    public static ProfileFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding that ViewDataBinding.bind returns for
        // profile_fragment to this type.
        return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
    }
}
