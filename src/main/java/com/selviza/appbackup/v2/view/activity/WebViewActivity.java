/*
 * Sets the screen title from the "title" extra and loads the "path" extra into the layout's web
 * view, as AboutActivity's links pass them.
 */
package com.selviza.appbackup.v2.view.activity;

import android.os.Bundle;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.ActivityWebViewBinding;
import com.selviza.appbackup.v2.base.BaseActivity;

/**
 * Shows the page given under "path", titled with "title".
 */
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        binding.webview.loadUrl(getIntent().getStringExtra("path"));
    }
}
