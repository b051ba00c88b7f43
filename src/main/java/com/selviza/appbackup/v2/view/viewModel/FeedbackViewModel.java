/*
 * Forwards feedback-screen clicks to the screen's listener and hands collected feedback data to
 * the repository. Both public fields must be assigned by the screen before either method runs.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.repository.AuthRepository;

import java.util.HashMap;

public class FeedbackViewModel extends ViewModel {
    public FeedbackListener feedbackListener;
    public AuthRepository repository;


    public void onClick(View view) {
        feedbackListener.onClick(view);
    }

    public void submitFeedback(HashMap<String,Object> data) {
        repository.addFeedback(data);
    }

    public interface FeedbackListener extends BaseListener {

    }
}
