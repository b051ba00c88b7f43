/*
 * Base for screens that show a data-bound layout in a language picked in the app.
 * attachBaseContext swaps in a context with the stored locale before any resources load. onCreate
 * then sets the layout from getLayoutRes() and keeps its binding.
 */
package com.selviza.appbackup.v2.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.v2.utils.SharedPrefHelper;

import java.util.Locale;

/**
 * Binds the subclass's layout into binding, and shows the activity in the language chosen under
 * PREF_LANGUAGE (an ISO code; empty or unset keeps the device's language).
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected B binding;

    protected abstract int getLayoutRes();

    @Override
    protected void attachBaseContext(Context newBase) {
        String language = SharedPrefHelper.getInstance(newBase).getString("PREF_LANGUAGE", "");
        if (language.isEmpty()) {
            super.attachBaseContext(newBase);
            return;
        }
        Locale locale = new Locale(language);
        // setDefault changes the locale for the whole process, so locale-based formatting
        // elsewhere in the app follows it too.
        Locale.setDefault(locale);
        // Works on a copy, so the base context's own configuration is left unchanged.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding stays null until this line runs, so subclasses must call super.onCreate before
        // using it.
        binding = DataBindingUtil.setContentView(this, getLayoutRes());
    }
}
