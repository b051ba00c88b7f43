/*
 * Serves the plans screen through the repository. It records orders, reads plan details and the
 * profile, signs the user up and logs premium issues. Each method that returns live data calls
 * listener.onStarted first, except getPlan. listener and repository must be set before use.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.OrderSubscriptionInputModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.repository.AuthRepository;

import java.util.Map;

public class PlansViewModel extends ViewModel {
    public PlansListener listener;
    public AuthRepository repository;

    public PlansViewModel() {
        // Required empty public constructor
    }

    public void onClick(View v) {
        listener.onClick(v);
    }
    public MutableLiveData<ResponseModel> addOrder(OrderSubscriptionInputModel orderSubscriptionInputModel) {
        listener.onStarted();
        return repository.LogOrderSubscription(orderSubscriptionInputModel);
    }
    /**
     * Sends no start signal, so a loading indicator tied to onStarted does not appear for this
     * request.
     */
    public MutableLiveData<ResponseModel> getPlan(String uid) {
        return repository.getPlanDetails(uid);
    }

    public MutableLiveData<ResponseModel> getPlanDataData(MyAccountModel myAccountModel, String screen_name) {
        listener.onStarted();
        return repository.getMyPlanDetails(myAccountModel, screen_name);
    }
    public MutableLiveData<ResponseModel> getMyProfileData(MyAccountModel myAccountModel) {
        listener.onStarted();
        return repository.getMyProfileLive(myAccountModel);
    }

    /**
     * Passes the map to the repository unchanged; no live data and no start signal come back.
     */
    public void addPremiumIssueEntry(Map<String, Object> map) {
        repository.addPremiumIssue(map);
    }

    public MutableLiveData<ResponseModel> signUp(MyAccountModel myAccountModel) {
        listener.onStarted();
        return repository.signUp(myAccountModel);
    }

    public interface PlansListener extends BaseListener{

    }
}
