/*
 * Shows the signed-in account, the current plan and the stored random key, all taken from values
 * cached in SharedPrefHelper by the sign-in and purchase flows. Everything is filled in once in
 * onActivityCreated. onClick then toggles masking of the key, pops the fragment stack, or opens
 * subscription management or PlansFragment depending on the "subscribed" flag. All
 * ProfileViewModel listener callbacks are left empty.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.ProfileFragmentBinding;
import com.selviza.appbackup.v2.adapters.SettingsAdapter;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.custom.CircleTransform;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.OrderSubscriptionInputModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.viewModel.ProfileViewModel;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;

public class ProfileFragment extends BaseFragment<ProfileViewModel, ProfileFragmentBinding> implements ProfileViewModel.ProfileListener {
    /**
     * The host must be a MenuChangeActivity; onClick uses its fragment stack for both back and
     * plan navigation.
     */
    private MenuChangeActivity menuChangeActivity;

    private MyAccountModel myAccountModel;
    boolean isShown;
    private SettingsAdapter categoryAdapter;
    private OrderSubscriptionInputModel purchaseData;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        menuChangeActivity = (MenuChangeActivity) context;
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.profile_fragment;
    }

    @Override
    protected Class<ProfileViewModel> getViewModel() {
        return ProfileViewModel.class;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.repository = new AuthRepository();
        viewModel.listener = this;
        binding.setViewModel(viewModel);
        // The account is read only when "logged_in" is true. Otherwise the name, email and photo
        // views keep their layout defaults.
        if (SharedPrefHelper.getInstance(menuChangeActivity)
                .getBoolean("logged_in", false)) {
            myAccountModel = SharedPrefHelper.getInstance(menuChangeActivity).
                    getModel("account_data", MyAccountModel.class);
            // ic_profile serves as both placeholder and error image, so it shows while loading and
            // whenever the URL cannot be loaded. CircleTransform crops the loaded photo into a
            // circle.
            Picasso.get()
                    .load(myAccountModel.getPhotoUrl())
                    .placeholder(R.drawable.ic_profile)
                    .error(R.drawable.ic_profile)
                    .transform(new CircleTransform())
                    .into(binding.ivProfileImage);
            binding.tvName.setText(myAccountModel.getDisplayName());
            binding.tvEmail.setText(myAccountModel.getEmail());
        }
        // The plan label is chosen by a case-insensitive match on the stored product id. For
        // example, the free offer saved at sign-in (product "offer_1_gb", price "0") shows as
        // "Ratting Offer" with "$0" and an empty unit.
        if (SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("subscribed", false)) {
            purchaseData = SharedPrefHelper.getInstance(menuChangeActivity).
                    getModel("purchase_data", OrderSubscriptionInputModel.class);
            if (purchaseData.getProductId().equalsIgnoreCase("backup_monthly_099")) {
                binding.txtPlanName.setText("Monthly Subscription");
                binding.txtAmount.setText("" + purchaseData.getPrice());
                binding.txtUnit.setText("/ Month");
            } else if (purchaseData.getProductId().equalsIgnoreCase("backup_anual_099")) {
                binding.txtPlanName.setText("Annual Subscription");
                binding.txtUnit.setText("/ Annum");
                binding.txtAmount.setText("" + purchaseData.getPrice());
            } else if (purchaseData.getProductId().equalsIgnoreCase("offer_1_gb")) {
                binding.txtPlanName.setText("Ratting Offer");
                binding.txtUnit.setText("");
                binding.txtAmount.setText("$" + purchaseData.getPrice());
            } else {
                binding.txtPlanName.setText("Onetime purchase");
                binding.txtUnit.setVisibility(View.GONE);
                binding.txtAmount.setText("" + purchaseData.getPrice());
            }
        } else {
            // With no subscription, the amount, unit and change views are hidden and the button
            // reads view plans. That matches onClick, which pushes PlansFragment in this state.
            binding.txtPlanName.setText(R.string.no_purchase_found);
            binding.txtAmount.setText("0 $");
            binding.txtUnit.setVisibility(View.GONE);
            binding.txtAmount.setVisibility(View.GONE);
            binding.btnAction.setText(R.string.view_plans);
            binding.change.setVisibility(View.GONE);
        }
        // Shows the stored "random_key", or the placeholder text when none has been saved.
        binding.txtKey.setText(SharedPrefHelper.getInstance(menuChangeActivity).getString("random_key", "RANDOM_KEY_PLACEHOLDER"));
    }

    /**
     * Static helper that sets the visible-password variation when show is true, and masked text
     * otherwise.
     */
    public static void toggleShowPassword(boolean show, TextView thisTextView) {
        if (show) {
            thisTextView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            thisTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showSnackBar(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewPass: {
                // isShown flips on each tap and selects input type 128 or 129. 129 equals
                // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, the same masked type
                // toggleShowPassword sets.
                if (!isShown) {
                    isShown = true;
                    binding.txtKey.setInputType(128);
                } else {
                    isShown = false;
                    binding.txtKey.setInputType(129);
                }
                break;
            }
            case R.id.txtTitle: {
                // The title acts as a back control by popping this fragment off the host's stack.
                menuChangeActivity.getFragmentStack().pop();
                break;
            }
            case R.id.btnAction: {
                // Subscribers go to the store's subscription management page through a VIEW
                // intent. Everyone else gets PlansFragment pushed with no arguments.
                if (SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("subscribed", false)) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions"));
                    startSubscriptionsActivity(ProfileFragment.this, intent);
                } else {
                    menuChangeActivity.getFragmentStack().push(PlansFragment.class,
                            null);
                }
                break;
            }

        }
    }

    /**
     * Logs a trace line, ignores a null intent, and otherwise starts the activity from this
     * fragment.
     */
    public static void startSubscriptionsActivity(ProfileFragment profileFragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/selviza/appbackup/v2/view/fragments/ProfileFragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        profileFragment.startActivity(intent);
    }
}
