/*
 * Shows the app's name with its installed version name, and opens the privacy and terms pages in
 * WebViewActivity, each with its own title.
 */
package com.selviza.appbackup.v2.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.base.BaseActivity;

/**
 * Settings' About row: the app's name and version, and its privacy and terms pages.
 */
public class AboutActivity extends BaseActivity<ViewDataBinding> {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.setting_about);
        // Looking up the app's own package is not expected to fail. If it does, the stack trace is
        // printed and the version line keeps the layout's text.
        try {
            ((TextView) findViewById(R.id.txtVersion)).setText(getString(R.string.app_name) + " "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Each link opens inside the app's own web view screen rather than in a browser.
        findViewById(R.id.tvPrivacy).setOnClickListener(v ->
                openPage("https://site.example/privacy.html", getString(R.string.Privacy_Policy)));
        findViewById(R.id.tvTerms).setOnClickListener(v ->
                openPage("https://site.example/terms.html", getString(R.string.Terms_and_Conditions)));
    }

    /**
     * The extra keys "path" and "title" must match the ones WebViewActivity reads.
     */
    private void openPage(String path, String title) {
        Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
