/*
 * Shows a bundled HTML FAQ page in a WebView hosted by the menu activity, and goes back through
 * that activity's fragment stack when the title is tapped. On activity creation it gives the
 * inherited feedback view model a fresh auth repository and registers itself as that model's
 * listener, then loads the page and adjusts WebView settings.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.FaqFragmentBinding;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.viewModel.FeedbackViewModel;
import com.selviza.appbackup.v2.view.viewModel.SettingsViewModel;

public class FAQFragment extends BaseFragment<FeedbackViewModel, FaqFragmentBinding> implements FeedbackViewModel.FeedbackListener {
	private boolean isLoggedIn;
	private boolean isPremiumIn;
	private SettingsViewModel mViewModel;
	private MenuChangeActivity menuChangeActivity;
	private MyAccountModel myAccountModel;
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException unless the host is a MenuChangeActivity; the stored
		// reference is what the title click handler uses to reach the fragment stack.
		menuChangeActivity = (MenuChangeActivity) context;
	}
	public static FAQFragment newInstance() {
		return new FAQFragment();
	}
	@Override
	protected Class<FeedbackViewModel> getViewModel() {
		return FeedbackViewModel.class;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		viewModel.repository = new AuthRepository();
		viewModel.feedbackListener = this;
		binding.wevView.loadUrl("file:///android_asset/web_faq/index.html");
		binding.wevView.getSettings().setJavaScriptEnabled(true);
		binding.wevView.getSettings().setDisplayZoomControls(false);
		binding.wevView.getSettings().setLoadsImagesAutomatically (true);
		binding.txtTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menuChangeActivity.getFragmentStack().pop();
			}
		});
	}
	@Override
	protected int getLayoutRes() {
		return R.layout.faq_fragment;
	}
	@Override
	public void onClick(View view) {
	}
	@Override
	public void onStarted() {
	}
	@Override
	public void onComplete() {
	}
	
	@Override
	public void showToast(String message) {
	}
	
	@Override
	public void showSnackBar(String message) {
	}
}
