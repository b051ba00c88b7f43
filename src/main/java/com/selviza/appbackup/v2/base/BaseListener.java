package com.selviza.appbackup.v2.base;

import android.view.View;

/**
 * The events every view model reports to its screen.
 */
public interface BaseListener {

    void onStarted();

    void onComplete();

    void onClick(View view);

    void showToast(String msg);

    void showSnackBar(String msg);
}
