/*
 * Runs Google sign-in for the backup account and turns the result into a stored, logged-in
 * profile. A click on buyLogin builds a sign-in intent. Its result comes back through
 * onActivityResult to handleSignInResult, which fills a MyAccountModel and passes it to the view
 * model's signUp. On success it loads the profile, writes it and several login and plan flags to
 * SharedPrefHelper (which ProfileFragment reads back), and restarts MenuChangeActivity when that
 * is the host. The FCM token is requested asynchronously in onActivityCreated and read only at
 * sign-up, so it is still "" if that request has not finished or has failed.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.LoginFragmentBinding;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.OrderSubscriptionInputModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.AppUtils;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.IntroActivity;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.viewModel.LoginViewModel;
import com.safedk.android.utils.Logger;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import java.util.Date;

import render.animations.Render;

public class LoginFragment extends BaseFragment<LoginViewModel, LoginFragmentBinding> implements LoginViewModel.CloudUploadListener {
    /**
     * Request code that onActivityResult matches so it handles only the sign-in result.
     */
    private static final int RC_SIGN_IN = 111;
    /**
     * Host activity, either MenuChangeActivity or IntroActivity. It is used as the Context for
     * preferences, the Google client, Render and the dialogs.
     */
    private Activity menuChangeActivity;
    Render render;
    boolean isLoggedIn;
    /**
     * Holds the sign-up response data once sign-up and the profile load both return 200.
     */
    String currenUserId = "";
    /**
     * Filled by the token task's callback; the failure branch returns without touching it, so it
     * keeps "" then.
     */
    private String firebasetoken = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not a MenuChangeActivity is cast to IntroActivity.
        if (context instanceof MenuChangeActivity) {
            menuChangeActivity = (MenuChangeActivity) context;
        } else {
            menuChangeActivity = (IntroActivity) context;
        }
    }

    /**
     * Stores flag 5 in the arguments; this class never reads it back.
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt("flag", 5);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.login_fragment;
    }


    @Override
    protected Class<LoginViewModel> getViewModel() {
        return LoginViewModel.class;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Repository and listener are set before any click can reach signUp, so the view model has
        // a backend to call and can report onStarted and onComplete here.
        viewModel.repository = new AuthRepository();
        viewModel.listener = this;
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        firebasetoken = task.getResult();
                    }
                });
        binding.setViewModel(viewModel);
        // Render is bound to the host activity and runs animations for 1000 ms.
        render = new Render(menuChangeActivity);
        render.setDuration(1000L);
    }


    /**
     * Builds a fresh client on every click and asks for the email scope, which handleSignInResult
     * needs because it lowercases the account email.
     */
    private void signIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(menuChangeActivity, gso);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // Goes through the static helper, so the result is delivered to this fragment's
        // onActivityResult under RC_SIGN_IN.
        startSignInForResult(LoginFragment.this, signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onStarted() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSnackBar(String msg) {
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void onClick(View view) {
        // Only buyLogin is handled; clicks on any other view id do nothing.
        switch (view.getId()) {
            case R.id.buyLogin: {
                signIn();
            }
        }
    }

    @Override
    public void onComplete() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * A failed or cancelled sign-in makes getResult throw ApiException. That is caught below and
     * only logged, so the user sees no message and the progress bar is not changed.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            MyAccountModel myAccountModel = new MyAccountModel();
            myAccountModel.setDisplayName(account.getDisplayName());
            myAccountModel.setEmail(account.getEmail().toLowerCase());
            myAccountModel.setId(account.getId());
            // A null photo URL is stored as the text "No Image" instead of null.
            if (account.getPhotoUrl() != null) {
                myAccountModel.setPhotoUrl(account.getPhotoUrl().toString());
            } else {
                myAccountModel.setPhotoUrl("No Image");
            }
            myAccountModel.setTimestamp(new Timestamp(AppUtils.getDateinIndia()));
            myAccountModel.setFirebaseToken(firebasetoken);
            // The encryption key comes from the "random_key" preference, or "" when that key has
            // never been stored.
            myAccountModel.setMrEncriptionKey(SharedPrefHelper.getInstance(menuChangeActivity).
                    getString("random_key", ""));
            // The two calls are nested: the profile load starts only after signUp returns code
            // 200. Any other code only hides the progress bar.
            viewModel.signUp(myAccountModel).observe(this, responseModel -> {
                onComplete();
                if (responseModel.getCode() == 200) {
                    viewModel.getMyProfileData(myAccountModel).observe(this, response -> {
                        onComplete();
                        if (response.getCode() == 200) {
                            // When the profile reports the rating offer, a free plan is saved
                            // locally: product "offer_1_gb", price "0", and the sign-up response
                            // data as both key and order id. The "subscribed" and "autobac" flags
                            // are also set to true.
                            if (((MyAccountModel) response.getData()).isRattingOfferApplied()) {
                                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("offer_1_gb", true);
                                OrderSubscriptionInputModel subscriptionInputModel = new OrderSubscriptionInputModel();
                                subscriptionInputModel.setKey(responseModel.getData().toString());
                                subscriptionInputModel.setOrderId(responseModel.getData().toString());
                                subscriptionInputModel.setPrice("0");
                                subscriptionInputModel.setProductId("offer_1_gb");
                                subscriptionInputModel.setUserID(myAccountModel.getEmail());
                                subscriptionInputModel.setCreated_at(new Timestamp(new Date()));
                                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("autobac", true);
                                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("subscribed", true);
                                SharedPrefHelper.getInstance(menuChangeActivity).applyString("subscribed_product_id", subscriptionInputModel.getProductId());
                                SharedPrefHelper.getInstance(menuChangeActivity).applyModel("purchase_data", subscriptionInputModel, OrderSubscriptionInputModel.class);
                                SharedPrefHelper.getInstance(menuChangeActivity).applyString("order_key", "((OrderSubscriptionInputModel) responseModel.getData()).getKey()");
                            }
                            // "account_data" and "logged_in" are the keys ProfileFragment checks
                            // to show the name, email and photo.
                            SharedPrefHelper.getInstance(menuChangeActivity).applyModel("account_data", response.getData(), MyAccountModel.class);
                            SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("logged_in", true);
                            new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.SUCCESS)
                                    .setTitle(getString(R.string.success))
                                    .setMessage(getString(R.string.sign_up_success))
                                    .show();
                            isLoggedIn = true;
                            currenUserId = responseModel.getData();
                            // Hiding llBackup is the only screen change when the host is
                            // IntroActivity.
                            binding.llBackup.setVisibility(View.GONE);
                            // With MenuChangeActivity as host, a new instance is started and the
                            // current one finished, so the menu is rebuilt with the logged-in
                            // state.
                            if (menuChangeActivity instanceof MenuChangeActivity) {
                                Intent intent = new Intent(menuChangeActivity, MenuChangeActivity.class);
                                startMenuActivity(LoginFragment.this, intent);
                                menuChangeActivity.finish();
                            }
                        }
                    });
                }
            });

        } catch (ApiException e) {
            // Only the status code is logged; the catch leaves the UI unchanged.
            Log.w("GOOGLE SIGN IN", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * Logs a trace line and returns silently on a null intent. Otherwise it starts the activity
     * from the fragment so the result comes back to this fragment's onActivityResult.
     */
    public static void startSignInForResult(LoginFragment loginFragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/selviza/appbackup/v2/view/fragments/LoginFragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        loginFragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same trace-and-null-check wrapper as above, around a plain startActivity with no result
     * expected.
     */
    public static void startMenuActivity(LoginFragment loginFragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/selviza/appbackup/v2/view/fragments/LoginFragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        loginFragment.startActivity(intent);
    }
}
