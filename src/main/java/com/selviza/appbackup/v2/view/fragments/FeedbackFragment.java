/*
 * Feedback form that checks the name, email and comment are non-empty, sends them with a timestamp
 * through FeedbackViewModel, then confirms with a toast and leaves the screen. onActivityCreated
 * wires the repository and listener into the view model and reads login state, subscription state
 * and, for logged-in users, the saved account model from SharedPrefHelper. Clicks reach onClick by
 * view id, and the title also acts as a back action.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.Timestamp;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.FeedbackFragmentBinding;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.viewModel.FeedbackViewModel;
import com.selviza.appbackup.v2.view.viewModel.SettingsViewModel;

import java.util.Date;
import java.util.HashMap;

public class FeedbackFragment extends BaseFragment<FeedbackViewModel, FeedbackFragmentBinding>
        implements FeedbackViewModel.FeedbackListener {

    private SettingsViewModel mViewModel;
    /**
     * Read from the "logged_in" and "subscribed" preferences, each defaulting to false.
     */
    private boolean isLoggedIn, isPremiumIn;
    private MyAccountModel myAccountModel;
    private MenuChangeActivity menuChangeActivity;

    @Override
    protected int getLayoutRes() {
        return R.layout.feedback_fragment;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MenuChangeActivity, or this cast throws ClassCastException.
        menuChangeActivity = (MenuChangeActivity) context;

    }

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    protected Class<FeedbackViewModel> getViewModel() {
        return FeedbackViewModel.class;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Repository and listener are set before the binding gets the view model, so they are in
        // place before any click can submit.
        viewModel.repository = new AuthRepository();
        viewModel.feedbackListener = this;
        binding.setViewModel(viewModel);

        isLoggedIn = SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("logged_in", false);
        if (isLoggedIn) {
            // Read only when logged_in is true; otherwise myAccountModel stays null.
            myAccountModel = (MyAccountModel) SharedPrefHelper.getInstance(menuChangeActivity).getModel("account_data",
                    MyAccountModel.class);
        }

        isPremiumIn = SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("subscribed", false);
    }


    @Override
    public void onStarted() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Fields are checked in order and only the first empty one gets an error;
                // equalsIgnoreCase("") is a plain emptiness test, so a field holding only spaces
                // passes.
                if (binding.name.getText().toString().equalsIgnoreCase("")) {
                    binding.name.setError("Required..");
                } else {
                    if (binding.email.getText().toString().equalsIgnoreCase("")) {
                        binding.email.setError("Required..");
                    } else {
                        if (binding.feedback.getText().toString().equalsIgnoreCase("")) {
                            binding.feedback.setError("Required..");
                        } else {
                            HashMap<String, Object> feedbackData = new HashMap<>();
                            feedbackData.put("name", binding.name.getText().toString());
                            feedbackData.put("email", binding.email.getText().toString());
                            feedbackData.put("comment", binding.feedback.getText().toString());
                            // created_at is a Firebase Timestamp taken from the device clock at
                            // submit time.
                            feedbackData.put("created_at", new Timestamp(new Date()));
                            viewModel.submitFeedback(feedbackData);
                            // The toast and pop run right after submitFeedback is called, without
                            // waiting for a result; onComplete and showToast do nothing here.
                            Toast.makeText(menuChangeActivity, getString(R.string.feedback_received_success), Toast.LENGTH_SHORT).show();
                            menuChangeActivity.getFragmentStack().pop();

                        }
                    }
                }
                break;
            case R.id.txtTitle:
                // Pops the fragment without submitting; any typed text is discarded.
                menuChangeActivity.getFragmentStack().pop();
                break;

            default:
                break;
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showSnackBar(String msg) {

    }
}
