/*
 * Exposes nine views of the feedback_fragment layout and a FeedbackViewModel slot. The views
 * include three TextInputEditText inputs (name, email and feedback) and a submit button. Static
 * helpers inflate the layout or wrap a view already inflated from it. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.feedback_fragment, and the bind overloads in
 * ViewDataBinding.bind with the same id, with DataBindingUtil.getDefaultComponent() filling in a
 * missing component. The model lives in mViewModel, which a subclass writes through setViewModel
 * and getViewModel returns.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.FeedbackViewModel;

@SuppressWarnings("unchecked")
public abstract class FeedbackFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextViewAvenirBold btnSubmit;

    /**
     * Input field; callers read its text through getText(), which on an EditText can return null.
     */
    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final TextInputEditText feedback;

    @NonNull
    public final LinearLayout firstAnimation;

    @NonNull
    public final RelativeLayout layoutHeader;

    @NonNull
    public final RelativeLayout llBackup;

    @NonNull
    public final TextInputEditText name;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextViewAvenirBold txtTitle;

    /**
     * Protected so a subclass's setViewModel can assign it. It stays null until then.
     */
    @Bindable
    protected FeedbackViewModel mViewModel;

    /**
     * Nine views arrive in alphabetical field order. _localFieldCount goes to ViewDataBinding,
     * which sizes its table of observed objects from it.
     */
    protected FeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextViewAvenirBold btnSubmit, TextInputEditText email, TextInputEditText feedback,
        LinearLayout firstAnimation, RelativeLayout layoutHeader, RelativeLayout llBackup,
        TextInputEditText name, TextView textView8, TextViewAvenirBold txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.email = email;
        this.feedback = feedback;
        this.firstAnimation = firstAnimation;
        this.layoutHeader = layoutHeader;
        this.llBackup = llBackup;
        this.name = name;
        this.textView8 = textView8;
        this.txtTitle = txtTitle;
    }

    /**
     * How setting a model affects pending bindings is left to the subclass.
     */
    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

    @Nullable
    public FeedbackViewModel getViewModel() {
        // Returns the model last stored by a subclass, or null if none was set.
        return mViewModel;
    }

    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up per call, so a later
        // DataBindingUtil.setDefaultComponent applies to later inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.feedback_fragment, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FeedbackFragmentBinding)ViewDataBinding.<FeedbackFragmentBinding>inflateInternal(inflater, R.layout.feedback_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false, so the root returns detached and without
        // layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.feedback_fragment, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FeedbackFragmentBinding)ViewDataBinding.<FeedbackFragmentBinding>inflateInternal(inflater, R.layout.feedback_fragment, null, false, component);
    }

    public static FeedbackFragmentBinding bind(@NonNull View view) {
        // The view is expected to come from feedback_fragment, because the result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static FeedbackFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the component first, then the view and the layout id, in the order that
        // ViewDataBinding.bind takes them.
        return (FeedbackFragmentBinding)bind(component, view, R.layout.feedback_fragment);
    }
}
