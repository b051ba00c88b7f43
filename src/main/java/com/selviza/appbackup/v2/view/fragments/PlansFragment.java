/*
 * Shows the monthly, annual and one-time storage plans, with storage sizes loaded through the view
 * model and store prices loaded through the Play Billing client, and runs the purchase, restore
 * and Google sign-in flows. On creation it connects the billing client, and once setup succeeds
 * the product queries fill the three ProductDetails fields. The buy buttons read those fields to
 * launch a billing flow; when the user is not signed in, they first record the chosen plan in
 * flagSelectedType and start sign-in, and handleSignInResult resumes that choice. New purchases
 * arrive in purchaseUpdateListener and handlePurchase, which acknowledge them, build an
 * OrderSubscriptionInputModel, save it to shared preferences and send it to the view model.
 * Restoring checks subscriptions first and in-app products second, and each successful path writes
 * the subscribed, subscribed_product_id, purchase_data and order_key preferences.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.Timestamp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.PlansFragmentBinding;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.MyPlan;
import com.selviza.appbackup.v2.models.OrderSubscriptionInputModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.repository.FireBaseDatabaseManager;
import com.selviza.appbackup.v2.utils.AppUtils;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.activity.SuccessPurchaseActivity;
import com.selviza.appbackup.v2.view.dialogs.PurchseErrorFragment;
import com.selviza.appbackup.v2.view.viewModel.PlansViewModel;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import render.animations.Render;
import render.animations.Slide;

/**
 * Registered as viewModel.listener in onActivityCreated and passed to the PurchseErrorFragment
 * shown in onBackPressed, so both the view model and that dialog call back into methods of this
 * class.
 */
public class PlansFragment extends BaseFragment<PlansViewModel, PlansFragmentBinding> implements PlansViewModel.PlansListener, PurchseErrorFragment.DialogListener {
    /**
     * Signed-in account, loaded from the account_data preference only when logged_in is true, or
     * assigned by handleSignInResult; the purchase, restore and feedback code read its email from
     * here, so it stays null until one of those two has run.
     */
    MyAccountModel accountModel;
    /**
     * Action chosen before sign-in, one of "monthly", "yearly", "onetime" or "restore";
     * handleSignInResult resumes it, and any other value, including the empty default from
     * pressing the sign-in button directly, ends in restorePurchase.
     */
    String flagSelectedType="";
    /**
     * Read once from the logged_in preference and set true after a sign-in; decides whether buy
     * and restore clicks act at once or go through sign-in first, and whether feedback entries
     * carry a userId.
     */
    boolean isLoggedIn;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code sent with the sign-in intent and matched in onActivityResult to pick out the
     * sign-in result from other activity results.
     */
    private static final int RC_SIGN_IN = 111;
    /**
     * One animator reused by the toggle listener; each toggle change sets a new slide animation on
     * it before starting it.
     */
    Render render_2;
    /**
     * Host activity captured in onAttach; used as the Context, for runOnUiThread, as a lifecycle
     * owner and for its fragment stack.
     */
    private MenuChangeActivity menuChangeActivity;
   /**
    * Firebase messaging token filled asynchronously in onActivityCreated; stays empty if the fetch
    * fails or has not finished when handleSignInResult copies it into the account.
    */
   private String firebasetoken="";
    /**
     * Formatted price of the last plan clicked, captured before the login check so it survives a
     * detour through sign-in; handlePurchase writes it into the order model.
     */
    String price="";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity, so
        // it must be hosted by MenuChangeActivity.
        this.menuChangeActivity = (MenuChangeActivity) context;
    }

    public static PlansFragment newInstance() {
        return new PlansFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.plans_fragment;
    }

    @Override
    protected Class<PlansViewModel> getViewModel() {
        return PlansViewModel.class;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Repository and listener are set before any view model call, the first of which is the
        // getPlan calls at the end of this method.
        viewModel.repository=new AuthRepository();
        viewModel.listener=this;
        binding.setViewModel(viewModel);
        // Selects the first (monthly) position before the change listener is attached below.
        binding.switchToggle.setCheckedPosition(0);
        binding.signInButton.setSize(SignInButton.SIZE_STANDARD);
        render_2 = new Render(menuChangeActivity);
        render_2.setDuration(1000);
        // Login state is read only here; afterwards only handleSignInResult changes isLoggedIn.
        isLoggedIn=SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("logged_in",false);
        if(isLoggedIn){
            accountModel=(MyAccountModel) SharedPrefHelper.getInstance(menuChangeActivity).getModel("account_data",MyAccountModel.class);
        }
        // Position 0 shows the monthly card, 1 the annual card and any other position the lifetime
        // card; the chosen card slides in from its own direction and the other two are hidden.
        binding.switchToggle.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int position) {
                if(position==0){
                    binding.cardMonthly.setVisibility(View.VISIBLE);
                    render_2.setAnimation(Slide.InLeft(binding.cardMonthly));
                    render_2.start();
                    binding.cardAnnual.setVisibility(View.GONE);
                    binding.cardLifetime.setVisibility(View.GONE);
                }else if (position==1){
                    binding.cardAnnual.setVisibility(View.VISIBLE);
                    render_2.setAnimation(Slide.InUp(binding.cardAnnual));
                    render_2.start();
                    binding.cardMonthly.setVisibility(View.GONE);
                    binding.cardLifetime.setVisibility(View.GONE);
                }else {
                    binding.cardLifetime.setVisibility(View.VISIBLE);
                    render_2.setAnimation(Slide.InRight(binding.cardLifetime));
                    render_2.start();
                    binding.cardMonthly.setVisibility(View.GONE);
                    binding.cardAnnual.setVisibility(View.GONE);
                }
            }
        });
        // The token request runs in the background; a failure is only logged and leaves
        // firebasetoken as an empty string.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                    return;
                }

                // Get new FCM registration token
                firebasetoken = task.getResult();

            }
        });
        // The plans spinner is hidden again inside either product-details callback once its result
        // is not FEATURE_NOT_SUPPORTED.
        binding.progressBarPlans.setVisibility(View.VISIBLE);
        // Every result of launchBillingFlow is delivered to purchaseUpdateListener because it is
        // registered here; the Play Billing library requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(menuChangeActivity)
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases()
                .build();
        // Product details are queried only after a successful setup; on a failed setup the code
        // only logs and toasts, and the three ProductDetails fields stay null.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    initilizeProductDetails();
                }else{
                    Log.w("Billing Issue",""+billingResult.toString());
                    Toast.makeText(menuChangeActivity, billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect only shows a toast; this code makes no reconnect attempt.
                Toast.makeText(menuChangeActivity, "Billing Service Disconnected", Toast.LENGTH_SHORT).show();
            }
        });
        // requestEmail makes the signed-in account carry an email, which handleSignInResult
        // lowercases and uses as the user id.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        mGoogleSignInClient = GoogleSignIn.getClient(menuChangeActivity, gso);
        // The same signIn call is also reachable through the R.id.sign_in_button case in onClick.
        binding.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();

            }
        });
        // Three storage-size lookups; getPlan routes each result to the lifetime, annual or
        // monthly text by its id.
        getPlan("backup_forever_099");
        getPlan("backup_anual_099");
        getPlan("backup_monthly_099");
    }

    /**
     * Observes the view model's LiveData for one plan with the view lifecycle as owner; on code
     * 200 the data is cast to MyPlan and its allocated space is formatted by BackupFragment's
     * helper, otherwise the message is shown as an error. Any id other than the forever and anual
     * ids goes to the monthly text, so "backup_monthly_099" ends in binding.creating.
     */
    public void getPlan(String plan_id) {
        viewModel.getPlan(plan_id).observe(getViewLifecycleOwner(), new Observer<ResponseModel>() {
            @Override
            public void onChanged(ResponseModel myPlanResponseModel) {
                if (myPlanResponseModel.getCode() == 200) {
                    Long allocatedSpace = ((MyPlan) myPlanResponseModel.getData()).getAllocated_space();
                    if (plan_id.equalsIgnoreCase("backup_forever_099")) {
                        binding.txtLifetimeStorage.setText(BackupFragment.getStringSizeLengthFileInGB(allocatedSpace));
                    } else if (plan_id.equalsIgnoreCase("backup_anual_099")) {
                        binding.txtAnualStorage.setText(BackupFragment.getStringSizeLengthFileInGB(allocatedSpace));
                    } else {
                        binding.creating.setText(BackupFragment.getStringSizeLengthFileInGB(allocatedSpace));
                    }
                } else {
                    showToast(myPlanResponseModel.getMessage());
                }
            }


        });
    }


    /**
     * Filled by the product-details callbacks in initilizeProductDetails and read by onClick and
     * handleSignInResult to build billing flows; null until the matching product has been
     * returned.
     */
    ProductDetails skuDetailsAnnual;
    ProductDetails skuDetailsMonthly;
    ProductDetails skuDetailsOnetime;

    /**
     * Subscriptions and the one-time product are queried in two requests, because a single Play
     * Billing product-details query takes products of one type; both responses run the same
     * dispatch.
     */
    private void initilizeProductDetails() {
        List<QueryProductDetailsParams.Product> skuList = new ArrayList<>();
        List<QueryProductDetailsParams.Product> skuListOneTime = new ArrayList<>();
        skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId("backup_monthly_099").setProductType(BillingClient.ProductType.SUBS).build());
        skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId("backup_anual_099").setProductType(BillingClient.ProductType.SUBS).build());
        skuListOneTime.add(QueryProductDetailsParams.Product.newBuilder().setProductId("backup_forever_unl_099").setProductType(BillingClient.ProductType.INAPP).build());


        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(skuList)
                        .build();

        QueryProductDetailsParams oneTimeQueryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(skuListOneTime)
                        .build();

        // Only FEATURE_NOT_SUPPORTED counts as a failure, so any other response code, including an
        // error with an empty list, still hides the spinner and runs the loop; UI work is posted
        // with runOnUiThread because the callback may arrive off the main thread.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                    menuChangeActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.progressBarPlans.setVisibility(View.GONE);
                            Log.w("ProductDetailsSize", "" + list.size());
                            // Monthly and annual products show the first pricing phase of their
                            // first subscription offer; every other id is treated as the one-time
                            // product and read from its one-time offer details.
                            for (int i = 0; i < list.size(); i++) {
                                Log.w("ProductDetails", list.get(i).toString());
                                if (list.get(i).getProductId().equalsIgnoreCase("backup_monthly_099")) {
                                    binding.txtMonthlyAmount.setText(list.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                                    skuDetailsMonthly=list.get(i);
                                } else if (list.get(i).getProductId().equalsIgnoreCase("backup_anual_099")) {
                                    binding.txtAnnualAmount.setText(list.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                                    skuDetailsAnnual = list.get(i);
                                } else {
                                    binding.txtOnetimeAmount.setText(list.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice());
                                    skuDetailsOnetime = list.get(i);
                                }
                            }

                        }
                    });

                } else {
                    showSnackBar("Your play store version is not updated. please update play store.");
                }
            }
        });

        // Same body as the subscription callback, so whichever response arrives first, each
        // product lands in its own field and either response hides the spinner.
        billingClient.queryProductDetailsAsync(oneTimeQueryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                    menuChangeActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.progressBarPlans.setVisibility(View.GONE);
                            Log.w("ProductDetailsSize", "" + list.size());
                            for (int i = 0; i < list.size(); i++) {
                                Log.w("ProductDetails", list.get(i).toString());
                                if (list.get(i).getProductId().equalsIgnoreCase("backup_monthly_099")) {
                                    binding.txtMonthlyAmount.setText(list.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                                    skuDetailsMonthly=list.get(i);
                                } else if (list.get(i).getProductId().equalsIgnoreCase("backup_anual_099")) {
                                    binding.txtAnnualAmount.setText(list.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                                    skuDetailsAnnual = list.get(i);
                                } else {
                                    binding.txtOnetimeAmount.setText(list.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice());
                                    skuDetailsOnetime = list.get(i);
                                }
                            }

                        }
                    });

                } else {
                    showSnackBar("Your play store version is not updated. please update play store.");
                }
            }
        });

    }

    /**
     * Paired with onComplete: the view model calls onStarted to show the action progress bar, and
     * each observer below hides it again through onComplete.
     */
    @Override
    public void onStarted() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * For each buy button, price is captured first, then either the plan is remembered and sign-in
     * starts, or a billing flow is launched. Subscriptions must pass the offer token of their
     * first offer, while the one-time product is launched without a token; the outcome arrives
     * later in purchaseUpdateListener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_button:
                signIn();
                break;
            case R.id.btnAnnual:
                price=skuDetailsAnnual.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                if (!isLoggedIn) {
                    flagSelectedType = "yearly";
                    signIn();
                } else {
                    ImmutableList productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(skuDetailsAnnual)
                                            .setOfferToken(skuDetailsAnnual.getSubscriptionOfferDetails().get(0).getOfferToken())
                                            .build()
                            );

                    // launchBillingFlow only reports whether the purchase screen could be opened;
                    // the purchase itself is reported to purchaseUpdateListener.
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();

// Launch the billing flow
                    BillingResult billingResult = billingClient.launchBillingFlow(menuChangeActivity, billingFlowParams);
                    Log.w("billingResult", billingResult.toString());
                }
                break;
            case R.id.txtTitle:
                // Tapping the title acts as the back action, including the one-time exit dialog.
                onBackPressed();
                break;
            case R.id.buyPlanMonthly:
                price=skuDetailsMonthly.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                if (!isLoggedIn) {
                    flagSelectedType = "monthly";
                    signIn();
                } else {
                    ImmutableList productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(skuDetailsMonthly)
                                            .setOfferToken(skuDetailsMonthly.getSubscriptionOfferDetails().get(0).getOfferToken())
                                            .build()
                            );

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();

// Launch the billing flow
                    BillingResult billingResult = billingClient.launchBillingFlow(menuChangeActivity, billingFlowParams);
                    Log.w("billingResult", billingResult.toString());
                }
                break;
            case R.id.btnOneTime:
                price=skuDetailsOnetime.getOneTimePurchaseOfferDetails().getFormattedPrice();
                if (!isLoggedIn) {
                    flagSelectedType = "onetime";
                    signIn();
                } else {
                    ImmutableList productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(skuDetailsOnetime)
                                            .build()
                            );

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();

// Launch the billing flow
                    BillingResult billingResult = billingClient.launchBillingFlow(menuChangeActivity, billingFlowParams);
                    Log.w("billingResult", billingResult.toString());
                }
                break;
            // Restore also goes through sign-in first, because the restore lookups send
            // accountModel and read its email.
            case R.id.restorePurchase:
                if (!isLoggedIn) {
                    flagSelectedType = "restore";
                    signIn();
                } else {
                    restorePurchase();
                }
                break;
        }
    }

    /**
     * Created in onActivityCreated and closed in onDestroy; every query, acknowledge and launch
     * call goes through this one client.
     */
    private BillingClient billingClient;
    /**
     * Runs only for an OK result with a non-null list; for each purchase, whatever its state, it
     * calls handlePurchase and also posts a separate runnable that saves the subscription
     * preferences and sends an order. The runnable does not wait for the acknowledgement, and
     * handlePurchase may later overwrite purchase_data and order_key with its own model.
     */
    private PurchasesUpdatedListener purchaseUpdateListener = (billingResult, list) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
                menuChangeActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("subscribed",true);
                        // Only the first product id of the purchase is stored here.
                        SharedPrefHelper.getInstance(menuChangeActivity).applyString("subscribed_product_id",purchase.getProducts().get(0));
                        OrderSubscriptionInputModel orderSubscriptionInputModel = new OrderSubscriptionInputModel();
                        orderSubscriptionInputModel.setAutoRenewing(purchase.isAutoRenewing());
                        orderSubscriptionInputModel.setDeveloperPayload(purchase.getDeveloperPayload());
                        orderSubscriptionInputModel.setOrderId(purchase.getOrderId());
                        orderSubscriptionInputModel.setProductId(purchase.getProducts().get(0));
                        // The numeric purchase state is stored as text, so a purchased state is
                        // saved as its integer value in string form.
                        orderSubscriptionInputModel.setPurchaseState(purchase.getPurchaseState() + "");
                        orderSubscriptionInputModel.setPurchaseToken(purchase.getPurchaseToken());
                        // Purchase time comes from the store in epoch milliseconds and is wrapped
                        // in a Date and then a Firebase Timestamp.
                        orderSubscriptionInputModel.setPurchaseTime(new Timestamp(new Date(purchase.getPurchaseTime())));
                        orderSubscriptionInputModel.setUserID(accountModel.getEmail());
                        SharedPrefHelper.getInstance(menuChangeActivity).applyModel("purchase_data",orderSubscriptionInputModel,OrderSubscriptionInputModel.class);
                                // Observed with the activity as the owner, so the observer stays
                                // active for the activity's lifetime rather than this fragment's
                                // view.
                                viewModel.addOrder(orderSubscriptionInputModel).observe(menuChangeActivity, new Observer<ResponseModel>() {
                                    @Override
                                    public void onChanged(ResponseModel responseModel) {
                                        onComplete();
                                        if (responseModel.getCode() == 200) {
                                            // On code 200 the response data is cast to String and
                                            // saved as the order key.
                                            SharedPrefHelper.getInstance(menuChangeActivity).applyString("order_key",(String) responseModel.getData());
                                        }
                                    }
                                });

                    }
                });
            }
        }
    };

    /**
     * Queries owned subscriptions and takes the first one in PURCHASED state; pending ones are
     * skipped. The billing result code is not checked, so an error with an empty list falls
     * through to the in-app query in restoreInAppProducts.
     */
    private void restorePurchase() {
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(
                            @NonNull BillingResult billingResult,
                            @NonNull List<Purchase> purchases) {
                        Purchase newPurchases = null;
                        for (Purchase purchase : purchases) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                newPurchases = purchase;

                                break;
                            }
                        }

                        if (newPurchases != null) {
                            // Copied into a final local so the anonymous classes below can capture
                            // it.
                            Purchase finalNewPurchases = newPurchases;
                            menuChangeActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Looks up the order on the server by account and order id;
                                    // code 200 reuses the stored record, code 300 rebuilds one
                                    // locally, and any other code only hides the progress bar.
                                    viewModel.getPlanDataData(accountModel, finalNewPurchases.getOrderId()).observe(getViewLifecycleOwner(), new Observer<ResponseModel>() {
                                        @Override
                                        public void onChanged(ResponseModel responseModel) {
                                            onComplete();
                                            // Code 200: the returned OrderSubscriptionInputModel
                                            // supplies the product id, the saved model and the
                                            // order key, then the success screen opens and the
                                            // host activity finishes.
                                            if (responseModel.getCode() == 200) {
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("autobac",true);
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("subscribed",true);
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyString("subscribed_product_id",((OrderSubscriptionInputModel)responseModel.getData()).getProductId());
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyModel("purchase_data",(Serializable) responseModel.getData(),OrderSubscriptionInputModel.class);
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyString("order_key",((OrderSubscriptionInputModel)responseModel.getData()).getKey());
                                                Intent successIntent = new Intent(menuChangeActivity, SuccessPurchaseActivity.class);
                                                startActivity(successIntent);
                                                menuChangeActivity.finish();
                                            }else if(responseModel.getCode()==300){
                                                // Code 300: for products ["backup_anual_099"] the
                                                // loop sets price "₹ 1100.00" and that product id; a
                                                // product matching neither id leaves price and
                                                // product id unset.
                                                OrderSubscriptionInputModel orderSubscriptionInputModel = new OrderSubscriptionInputModel();
                                                for (int i = 0; i < finalNewPurchases.getProducts().size(); i++) {
                                                    if(finalNewPurchases.getProducts().get(i).equalsIgnoreCase("backup_monthly_099")) {
                                                        orderSubscriptionInputModel.setPrice("₹ 150.00");
                                                        orderSubscriptionInputModel.setProductId(finalNewPurchases.getProducts().get(i));
                                                    }else if(finalNewPurchases.getProducts().get(i).equalsIgnoreCase("backup_anual_099")) {
                                                        orderSubscriptionInputModel.setPrice("₹ 1100.00");
                                                        orderSubscriptionInputModel.setProductId(finalNewPurchases.getProducts().get(i));
                                                    }
                                                }
                                                orderSubscriptionInputModel.setPurchaseToken(finalNewPurchases.getPurchaseToken());
                                                // Creation and purchase times here are both the
                                                // current time, not the store's purchase time.
                                                orderSubscriptionInputModel.setCreated_at(new Timestamp(new Date()));
                                                orderSubscriptionInputModel.setUserID(accountModel.getEmail());
                                                orderSubscriptionInputModel.setPurchaseTime(new Timestamp(new Date()));
                                                orderSubscriptionInputModel.setPurchaseState("Purchased");
                                                orderSubscriptionInputModel.setOrderId(finalNewPurchases.getOrderId());
                                                orderSubscriptionInputModel.setAutoRenewing(finalNewPurchases.isAutoRenewing());
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("autobac",true);
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("subscribed",true);
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyString("subscribed_product_id",orderSubscriptionInputModel.getProductId());
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyModel("purchase_data",orderSubscriptionInputModel,OrderSubscriptionInputModel.class);
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyString("order_key","((OrderSubscriptionInputModel) responseModel.getData()).getKey()");
                                                Intent successIntent = new Intent(menuChangeActivity, SuccessPurchaseActivity.class);
                                                startActivity(successIntent);
                                                menuChangeActivity.finish();
                                                // Writes the rebuilt order to the subscription
                                                // collection after the success screen has been
                                                // started; only the subscription restore path writes
                                                // it here.
                                                FireBaseDatabaseManager.getSubscriptionOrderCollection().add(orderSubscriptionInputModel);
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            restoreInAppProducts();
                        }
                    }
                });

    }

    /**
     * Same flow as restorePurchase for in-app products, reached only when no purchased
     * subscription was found; when this query also finds nothing, a toast and an alert dialog
     * report that there is nothing to restore.
     */
    private void restoreInAppProducts() {
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(
                            @NonNull BillingResult billingResult,
                            @NonNull List<Purchase> purchases) {
                        Purchase newPurchases = null;
                        for (Purchase purchase : purchases) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                newPurchases = purchase;

                                break;
                            }
                        }

                        if (newPurchases != null) {
                            Purchase finalNewPurchases = newPurchases;
                            menuChangeActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    viewModel.getPlanDataData(accountModel, finalNewPurchases.getOrderId()).observe(getViewLifecycleOwner(), new Observer<ResponseModel>() {
                                        @Override
                                        public void onChanged(ResponseModel responseModel) {
                                            onComplete();
                                            if (responseModel.getCode() == 200) {
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("autobac",true);
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("subscribed",true);
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyString("subscribed_product_id",((OrderSubscriptionInputModel)responseModel.getData()).getProductId());
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyModel("purchase_data",(Serializable) responseModel.getData(),OrderSubscriptionInputModel.class);
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyString("order_key",((OrderSubscriptionInputModel)responseModel.getData()).getKey());
                                                Intent successIntent = new Intent(menuChangeActivity, SuccessPurchaseActivity.class);
                                                startActivity(successIntent);
                                                menuChangeActivity.finish();
                                            }else if(responseModel.getCode()==300){
                                                OrderSubscriptionInputModel orderSubscriptionInputModel = new OrderSubscriptionInputModel();
                                                // Defaults the product id to the first product so a
                                                // one-time product keeps its id; the loop below only
                                                // overrides it, with a fixed price, for the monthly
                                                // and annual ids.
                                                orderSubscriptionInputModel.setProductId(finalNewPurchases.getProducts().get(0));
                                                for (int i = 0; i < finalNewPurchases.getProducts().size(); i++) {
                                                    if(finalNewPurchases.getProducts().get(i).equalsIgnoreCase("backup_monthly_099")) {
                                                        orderSubscriptionInputModel.setPrice("₹ 150.00");
                                                        orderSubscriptionInputModel.setProductId(finalNewPurchases.getProducts().get(i));
                                                    }else if(finalNewPurchases.getProducts().get(i).equalsIgnoreCase("backup_anual_099")) {
                                                        orderSubscriptionInputModel.setPrice("₹ 1100.00");
                                                        orderSubscriptionInputModel.setProductId(finalNewPurchases.getProducts().get(i));
                                                    }
                                                }
                                                orderSubscriptionInputModel.setPurchaseToken(finalNewPurchases.getPurchaseToken());
                                                orderSubscriptionInputModel.setCreated_at(new Timestamp(new Date()));
                                                orderSubscriptionInputModel.setUserID(accountModel.getEmail());
                                                orderSubscriptionInputModel.setPurchaseTime(new Timestamp(new Date()));
                                                orderSubscriptionInputModel.setPurchaseState("Purchased");
                                                orderSubscriptionInputModel.setOrderId(finalNewPurchases.getOrderId());
                                                orderSubscriptionInputModel.setAutoRenewing(finalNewPurchases.isAutoRenewing());
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("autobac",true);
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("subscribed",true);
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyString("subscribed_product_id",orderSubscriptionInputModel.getProductId());
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyModel("purchase_data",orderSubscriptionInputModel,OrderSubscriptionInputModel.class);
                                                SharedPrefHelper.getInstance(menuChangeActivity).applyString("order_key","((OrderSubscriptionInputModel) responseModel.getData()).getKey()");
                                                Intent successIntent = new Intent(menuChangeActivity, SuccessPurchaseActivity.class);
                                                startActivity(successIntent);
                                                menuChangeActivity.finish();
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            // The same message appears both as a toast and as the dialog body.
                            Toast.makeText(menuChangeActivity, R.string.there_is_no_purchase_to_restore, Toast.LENGTH_SHORT).show();
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(menuChangeActivity);
                            dialogBuilder.setTitle(R.string.restore_purchase_failed);
                            dialogBuilder.setMessage(R.string.there_is_no_purchase_to_restore);
                            dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // OK only dismisses the dialog; cancel is allowed as well, so
                                    // back or an outside tap also closes it.
                                    dialog.cancel();
                                }
                            });
                            dialogBuilder.setCancelable(true);
                            dialogBuilder.show();
                        }
                    }
                });


    }

    /**
     * Acts only on purchases in PURCHASED state that are not yet acknowledged, so pending and
     * already-acknowledged purchases do nothing here; Google Play refunds purchases that stay
     * unacknowledged, which is why the acknowledgement comes before the order is recorded.
     */
    private void handlePurchase(Purchase info) {

        if (info.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!info.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(info.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        // Runs whatever the acknowledgement result code is; the order is built and
                        // saved on success and failure alike.
                        OrderSubscriptionInputModel orderSubscriptionInputModel = new OrderSubscriptionInputModel();
                                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("subscribed",true);
                                // Each product id overwrites the previous one, so the model and
                                // the preference keep the last product of the purchase.
                                for (int i = 0; i < info.getProducts().size(); i++) {
                                    orderSubscriptionInputModel.setProductId(info.getProducts().get(i));
                                    SharedPrefHelper.getInstance(menuChangeActivity).applyString("subscribed_product_id",info.getProducts().get(i));
                                }

                                // Posted to the main thread because LiveData observe must be
                                // called there and the acknowledgement callback may arrive on
                                // another thread.
                                menuChangeActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        orderSubscriptionInputModel.setCreated_at(new Timestamp(new Date()));
                                        orderSubscriptionInputModel.setAutoRenewing(info.isAutoRenewing());
                                        orderSubscriptionInputModel.setDeveloperPayload(info.getDeveloperPayload());
                                        orderSubscriptionInputModel.setOrderId(info.getOrderId());
                                        orderSubscriptionInputModel.setPurchaseState(info.getPurchaseState() + "");
                                        orderSubscriptionInputModel.setPurchaseToken(info.getPurchaseToken());
                                        orderSubscriptionInputModel.setPurchaseTime(new Timestamp(new Date(info.getPurchaseTime())));
                                        // Uses the price captured at click time; it is empty when
                                        // no buy button has set it in this fragment instance.
                                        orderSubscriptionInputModel.setPrice(price);
                                        orderSubscriptionInputModel.setUserID(accountModel.getEmail());
                                        SharedPrefHelper.getInstance(menuChangeActivity).applyModel("purchase_data",orderSubscriptionInputModel,OrderSubscriptionInputModel.class);
                                        viewModel.addOrder(orderSubscriptionInputModel).observe(menuChangeActivity, new Observer<ResponseModel>() {
                                            @Override
                                            public void onChanged(ResponseModel responseModel) {
                                                onComplete();
                                                // Only code 200 stores the returned key and opens
                                                // the success screen; other codes just hide the
                                                // progress bar.
                                                if (responseModel.getCode() == 200) {
                                                    SharedPrefHelper.getInstance(menuChangeActivity).applyString("order_key",(String) responseModel.getData());
                                                    Intent successIntent = new Intent(menuChangeActivity, SuccessPurchaseActivity.class);
                                                    startActivity(successIntent);
                                                    menuChangeActivity.finish();
                                                }

                                            }
                                        });

                                    }
                                });
                    }
                });
            }
        }
    }

    @Override
    public void onComplete() {
        // Called by every response observer here, including both stages of sign-up, so the bar
        // hides after each response.
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the billing service connection that was opened in onActivityCreated.
        billingClient.endConnection();
    }

    /**
     * On the first back press for as long as the PREF_IS_QUES_SHOWN preference stays unset, shows
     * the PurchseErrorFragment dialog and sets the flag; every later press pops this fragment
     * through onCancel.
     */
    public void onBackPressed()
    {
        if(!SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("PREF_IS_QUES_SHOWN",false)) {

            FragmentTransaction ft = menuChangeActivity.getSupportFragmentManager().beginTransaction();
            // Adding the transaction to the back stack lets a back press dismiss the dialog like
            // any other back-stack entry.
            ft.addToBackStack(PurchseErrorFragment.class.getName());

            // Create and show the dialog.
            DialogFragment newFragment = new PurchseErrorFragment(this);
            newFragment.show(ft, "dialog");
            SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("PREF_IS_QUES_SHOWN",true);
        }else{
            onCancel();
        }
    }

    // Implements for [signInButton]
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // Started from the fragment so the result comes back to this fragment's onActivityResult
        // with RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are left to the superclass only.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * getResult throws ApiException when sign-in failed, which is caught and logged with no
     * further action. On success it builds an account, signs up through the view model, then loads
     * the profile: a profile with the rating offer applied records a free offer order and restarts
     * the host, otherwise the flow resumes the action stored in flagSelectedType.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            MyAccountModel myAccountModel = new MyAccountModel();
            myAccountModel.setDisplayName(account.getDisplayName());
            // Email is lowercased so the same account always produces the same user id in orders
            // and feedback.
            myAccountModel.setEmail(account.getEmail().toLowerCase());
            myAccountModel.setId(account.getId());
            // The encryption key comes from the random_key preference and is empty when that
            // preference was never set.
            myAccountModel.setMrEncriptionKey(SharedPrefHelper.getInstance(menuChangeActivity).getString("random_key",""));
            if (account.getPhotoUrl() != null) {
                myAccountModel.setPhotoUrl(account.getPhotoUrl().toString());
            } else {
                myAccountModel.setPhotoUrl("No Image");
            }
            // Sign-up time comes from AppUtils.getDateinIndia rather than the device clock.
            myAccountModel.setTimestamp(new Timestamp(AppUtils.getDateinIndia()));
            myAccountModel.setFirebaseToken(firebasetoken);
            accountModel = myAccountModel;
            // Observed with the fragment itself as owner, not its view lifecycle.
            viewModel.signUp(myAccountModel).observe(this, new Observer<ResponseModel>() {
                @Override
                public void onChanged(ResponseModel signUpResponseModel) {
                    onComplete();
                    if (signUpResponseModel.getCode() == 200) {
                        viewModel.getMyProfileData(myAccountModel).observe(PlansFragment.this, new Observer<ResponseModel>() {
                            @Override
                            public void onChanged(ResponseModel responseModel) {
                                onComplete();
                                if (responseModel.getCode() == 200) {
                                    // Offer branch: saves a zero-priced offer_1_gb order, marks
                                    // the user subscribed and logged in, then starts a fresh
                                    // MenuChangeActivity and finishes this one; flagSelectedType
                                    // is not resumed on this path.
                                    if (((MyAccountModel) responseModel.getData()).isRattingOfferApplied()) {
                                        SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("offer_1_gb",true);
                                        OrderSubscriptionInputModel orderSubscriptionInputModel = new OrderSubscriptionInputModel();
                                        // Both the key and the order id are taken from the sign-up
                                        // response data as text.
                                        orderSubscriptionInputModel.setKey(signUpResponseModel.getData().toString());
                                        orderSubscriptionInputModel.setOrderId(signUpResponseModel.getData().toString());
                                        orderSubscriptionInputModel.setPrice("0");
                                        orderSubscriptionInputModel.setProductId("offer_1_gb");
                                        orderSubscriptionInputModel.setUserID(myAccountModel.getEmail());
                                        orderSubscriptionInputModel.setCreated_at(new Timestamp(new Date()));
                                        SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("autobac",true);
                                        SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("subscribed",true);
                                        SharedPrefHelper.getInstance(menuChangeActivity).applyString("subscribed_product_id",orderSubscriptionInputModel.getProductId());
                                        SharedPrefHelper.getInstance(menuChangeActivity).applyModel("purchase_data",orderSubscriptionInputModel,OrderSubscriptionInputModel.class);
                                        SharedPrefHelper.getInstance(menuChangeActivity).applyString("order_key","((OrderSubscriptionInputModel) responseModel.getData()).getKey()");
                                        SharedPrefHelper.getInstance(menuChangeActivity).applyModel("account_data", (MyAccountModel) responseModel.getData(), MyAccountModel.class);
                                        SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("logged_in",true);
                                        new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.SUCCESS)
                                                .setTitle(getString(R.string.success))
                                                .setMessage(getString(R.string.sign_up_success))
                                                .show();
                                        isLoggedIn=true;
                                        startActivity(new Intent(menuChangeActivity,MenuChangeActivity.class));
                                        menuChangeActivity.finish();

                                    } else {
                                        SharedPrefHelper.getInstance(menuChangeActivity).applyModel("account_data", (MyAccountModel) responseModel.getData(), MyAccountModel.class);
                                        SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("logged_in",true);
                                        new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.SUCCESS)
                                                .setTitle(getString(R.string.success))
                                                .setMessage(getString(R.string.sign_up_success))
                                                .show();
                                        isLoggedIn=true;
                                        // Resumes the action chosen before sign-in: clicking the
                                        // annual button while signed out sets "yearly", so the
                                        // annual flow launches here; "restore" or the empty
                                        // default from the sign-in button runs restorePurchase.
                                        if(flagSelectedType.equalsIgnoreCase("monthly")){
                                            ImmutableList productDetailsParamsList =
                                                    ImmutableList.of(
                                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                                    .setProductDetails(skuDetailsMonthly)
                                                                    .setOfferToken(skuDetailsMonthly.getSubscriptionOfferDetails().get(0).getOfferToken())
                                                                    .build()
                                                    );

                                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setProductDetailsParamsList(productDetailsParamsList)
                                                    .build();

// Launch the billing flow
                                            billingClient.launchBillingFlow(menuChangeActivity, billingFlowParams);

                                        }else if(flagSelectedType.equalsIgnoreCase("yearly")){
                                            ImmutableList productDetailsParamsList =
                                                    ImmutableList.of(
                                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                                    .setProductDetails(skuDetailsAnnual)
                                                                    .setOfferToken(skuDetailsAnnual.getSubscriptionOfferDetails().get(0).getOfferToken())
                                                                    .build()
                                                    );

                                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setProductDetailsParamsList(productDetailsParamsList)
                                                    .build();

// Launch the billing flow
                                            billingClient.launchBillingFlow(menuChangeActivity, billingFlowParams);

                                        }else if(flagSelectedType.equalsIgnoreCase("onetime")){
                                            ImmutableList productDetailsParamsList =
                                                    ImmutableList.of(
                                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                                    .setProductDetails(skuDetailsOnetime)
                                                                    .build()
                                                    );

                                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setProductDetailsParamsList(productDetailsParamsList)
                                                    .build();
                                            billingClient.launchBillingFlow(menuChangeActivity, billingFlowParams);
                                        }else{
                                            restorePurchase();
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            });
            // These logs run right after the observer is registered, before the sign-up response
            // arrives.
            Log.w("Name", account.getAccount().name);
            Log.w("Name", account.getAccount().type);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w("GOOGLE SIGN IN", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    @Override
    public void showToast(String msg) {
        // Shows the message as an error toaster dialog; getPlan uses it for failed plan lookups.
        new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.ERROR)
                .setTitle(getString(R.string.error))
                .setMessage(msg)
                .show();
    }


    @Override
    public void showSnackBar(String msg) {
        Toast.makeText(menuChangeActivity, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFeedbackClick(String msg) {
        // Builds a feedback entry with the issue text and current time, adding userId only when
        // signed in, then replaces this fragment with FeedbackFragment on the host's stack.
        Map<String,Object>feedbackModel = new HashMap<>();
        if(isLoggedIn) {
            feedbackModel.put("userId",accountModel.getEmail());
        }
        feedbackModel.put("issue",msg);
        feedbackModel.put("created_at",new Timestamp(new Date()));
        viewModel.addPremiumIssueEntry(feedbackModel);
        menuChangeActivity.getFragmentStack().pop();
        menuChangeActivity.getFragmentStack().push(FeedbackFragment.class,null);
    }

    @Override
    public void onCancel() {
        // Removes this fragment from the host's stack; onBackPressed calls it on every press after
        // the first.
        menuChangeActivity.getFragmentStack().pop();
    }

    @Override
    public void onCancelFeedbackClick() {
        // Opens the feedback screen in place of this fragment without saving an entry.
        menuChangeActivity.getFragmentStack().pop();
        menuChangeActivity.getFragmentStack().push(FeedbackFragment.class,null);
    }

    @Override
    public void onOkClicked(String msg) {
        // Saves the same entry as onFeedbackClick but only pops this fragment, without opening
        // FeedbackFragment.
        Map<String,Object>feedbackModel = new HashMap<>();
        if(isLoggedIn) {
            feedbackModel.put("userId",accountModel.getEmail());
        }
        feedbackModel.put("issue",msg);
        feedbackModel.put("created_at",new Timestamp(new Date()));
        viewModel.addPremiumIssueEntry(feedbackModel);
        menuChangeActivity.getFragmentStack().pop();
    }
}
