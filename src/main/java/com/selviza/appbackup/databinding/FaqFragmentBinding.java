/*
 * Exposes four views of the faq_fragment layout together with a FeedbackViewModel slot. Static
 * helpers inflate the layout or wrap an existing view from it. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.faq_fragment, and the bind overloads reach
 * ViewDataBinding.bind with that id. The component-free variants pass
 * DataBindingUtil.getDefaultComponent(). The view model is stored in mViewModel; only the subclass
 * writes it, through the abstract setViewModel, and getViewModel reads it back.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.FeedbackViewModel;

@SuppressWarnings("unchecked")
public abstract class FaqFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CardView firstAnimation;

    @NonNull
    public final RelativeLayout layoutHeader;

    @NonNull
    public final TextViewAvenirBold txtTitle;

    @NonNull
    public final WebView wevView;

    /**
     * Protected so the subclass's setViewModel can assign it. It stays null until something is
     * set.
     */
    @Bindable
    protected FeedbackViewModel mViewModel;

    /**
     * The views come already found; the parameter order fixes which view ends up in which field.
     */
    protected FaqFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView firstAnimation, RelativeLayout layoutHeader, TextViewAvenirBold txtTitle,
        WebView wevView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstAnimation = firstAnimation;
        this.layoutHeader = layoutHeader;
        this.txtTitle = txtTitle;
        this.wevView = wevView;
    }

    /**
     * The subclass decides how storing a model interacts with rebinding.
     */
    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

    @Nullable
    public FeedbackViewModel getViewModel() {
        // Returns whatever the last setViewModel stored, or null before any call.
        return mViewModel;
    }

    @NonNull
    public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is read per call, so a later DataBindingUtil.setDefaultComponent
        // affects later inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.faq_fragment, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FaqFragmentBinding)ViewDataBinding.<FaqFragmentBinding>inflateInternal(inflater, R.layout.faq_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.faq_fragment, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FaqFragmentBinding)ViewDataBinding.<FaqFragmentBinding>inflateInternal(inflater, R.layout.faq_fragment, null, false, component);
    }

    public static FaqFragmentBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from faq_fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static FaqFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FaqFragmentBinding)bind(component, view, R.layout.faq_fragment);
    }
}
