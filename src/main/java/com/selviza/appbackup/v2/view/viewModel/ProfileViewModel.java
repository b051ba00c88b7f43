/*
 * Forwards profile-screen clicks to the listener, which must be set first; the repository and
 * image fields are held here for the screen to set and read.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.repository.AuthRepository;

public class ProfileViewModel extends ViewModel {
    public ProfileListener listener;
    public AuthRepository repository;
    public String image="";


    public void onClick(View view) {
        listener.onClick(view);
    }


    public interface ProfileListener extends BaseListener {

    }
}
