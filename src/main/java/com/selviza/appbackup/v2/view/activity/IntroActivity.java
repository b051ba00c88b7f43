package com.selviza.appbackup.v2.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.base.BaseActivity;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.fragments.LoginFragment;

/**
 * First-run intro: offers the sign-in, and once the user goes on, signed in or not, marks the
 * intro as seen and opens the home screen.
 */
public class IntroActivity extends BaseActivity<ViewDataBinding> {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_intro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, LoginFragment.newInstance())
                    .commit();
        }
        findViewById(R.id.btnContinue).setOnClickListener(v -> {
            SharedPrefHelper.getInstance(IntroActivity.this).applyBoolean("KEY_IS_VIEWED_INTRO_SCREEN", true);
            startActivity(new Intent(IntroActivity.this, MenuChangeActivity.class));
            finish();
        });
    }
}
