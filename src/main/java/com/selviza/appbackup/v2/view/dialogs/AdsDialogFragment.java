/*
 * Shows a dialog with an exit button and, for users whose saved "subscribed" flag is false, a
 * native ad below it. Building the view starts the Audience Network SDK and the MoPub SDK. MoPub
 * then calls onInitializationFinished, which builds and sends one native ad request. The network
 * listener either adds the rendered ad to bannerContainer or hides it. The exit button reports to
 * an AdsDialogListener taken from the constructor or, failing that, from the host activity. The
 * host must be a MenuChangeActivity, because onAttach casts to it and the ad code uses it as
 * context.
 */
package com.selviza.appbackup.v2.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.CustomDialogAdsBinding;
import com.selviza.appbackup.v2.constant.ConstantKeys;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is its own listener for SDK initialization, ad loading and ad events, so every ad
 * callback arrives on the same instance that holds the binding.
 */
public class AdsDialogFragment extends DialogFragment implements NativeAdListener, SdkInitializationListener, NativeAd.MoPubNativeEventListener, MoPubNative.MoPubNativeNetworkListener {

    /**
     * Set in onAttach and used as the context for preferences, the ad request and the ad view.
     */
    MenuChangeActivity menuChangeActivity;
    CustomDialogAdsBinding binding;
    /**
     * A value from the constructor wins, and onAttach only fills this from the host when it is
     * still null. A fragment recreated through the empty constructor therefore relies on the host
     * implementing the interface.
     */
    AdsDialogListener adsDialogListener;
    /**
     * Built from the exit-dialog placement and only assigned when ads are initialized.
     */
    private SdkConfiguration.Builder sdkConfiguration;

    public AdsDialogFragment() {
    }

    public AdsDialogFragment(AdsDialogListener adsDialogListener) {
        this.adsDialogListener = adsDialogListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity.
        menuChangeActivity = (MenuChangeActivity) context;
        if (adsDialogListener == null && context instanceof AdsDialogListener) {
            adsDialogListener = (AdsDialogListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned root to its dialog
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_dialog_ads, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background leaves only the layout's own background drawn behind
            // the content.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature only works before the window content is set, which has not yet
            // happened while onCreateView runs.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, meaning full width and
            // the height of the content.
            layoutParams.width = -1;
            layoutParams.height = -2;
        }

        // A missing flag counts as not subscribed. Subscribers skip both SDK starts, so
        // onInitializationFinished never runs and no ad is requested.
        if (!SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("subscribed", false)) {
            AudienceNetworkAds.initialize(getActivity());
            sdkConfiguration = new SdkConfiguration.Builder(ConstantKeys.AD_PLACEMENT.ADS_NATIVE_BANNER_ON_EXIT_DIALOG);
            // Initialization is asynchronous, and this fragment is its listener, so the ad request
            // is only built once it reports finished.
            MoPub.initializeSdk(getActivity(), sdkConfiguration.build(), this);
        }

        binding.createBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only forwards the click; nothing here dismisses the dialog.
                adsDialogListener.onExitClicked();
            }
        });
        return binding.getRoot();

    }

    @Override
    public void onInitializationFinished() {
        // Starting the request only from this callback keeps it from reaching an SDK that is not
        // yet initialized.
        initNativeAds();
    }


    /**
     * Builds one MoPubNative for the exit-dialog placement with this fragment as network listener,
     * registers a renderer per ad source and sends a single request. The result comes back in
     * onNativeLoad or onNativeFail.
     */
    public void initNativeAds() {
        MoPubNative mopubNative = new MoPubNative(menuChangeActivity, ConstantKeys.AD_PLACEMENT.ADS_NATIVE_BANNER_ON_EXIT_DIALOG, this);

        // View ids for ads drawn with the mopub_manual_native layout; the sponsored label id is
        // also passed as the "sponsoredimage" extra.
        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.mopub_manual_native)
                .mainImageId(R.id.ad_image)
                .iconImageId(R.id.native_icon_view)
                .titleId(R.id.ad_title)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                .privacyInformationIconImageId(R.id.privacy)
                .sponsoredTextId(R.id.native_ad_sponsored_label)
                .addExtra("sponsoredimage", R.id.native_ad_sponsored_label)
                .build();

        // A separate binder for Audience Network ads, drawn with the ntv_banr_fb layout and its
        // own ids, including an AdChoices container.
        FacebookAdRenderer.FacebookViewBinder fbViewBinder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.ntv_banr_fb)
                .titleId(R.id.native_ad_title)
                .adIconViewId(R.id.native_icon_view)
                .textId(R.id.native_ad_social_context)
                .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                .advertiserNameId(R.id.native_ad_sponsored_label)
                .callToActionId(R.id.native_ad_call_to_action)
                .build();


        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(fbViewBinder);
        MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);

        // Both renderers are registered so that an ad from either source has a layout to be drawn
        // into.
        mopubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
        mopubNative.registerAdRenderer(facebookAdRenderer);


        // Asks for title, text, call to action, icon and star rating; the main image is not in
        // this set.
        final EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING);

        Map<String, Object> localExtras = new HashMap<>();
        // Local extras go to the network adapters with this request only.
        localExtras.put("native_banner", true);
        mopubNative.setLocalExtras(localExtras);

        mopubNative.makeRequest(new RequestParameters.Builder().desiredAssets(desiredAssets).build());

    }

    @Override
    public void onAdLoaded(@NonNull Ad ad) {

    }

    @Override
    public void onError(@NonNull Ad ad, @NonNull AdError adError) {

    }

    @Override
    public void onAdClicked(@NonNull Ad ad) {

    }

    @Override
    public void onLoggingImpression(@NonNull Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onImpression(View view) {

    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        // Creates a fresh ad view (no convertView) inside bannerContainer with the renderer chosen
        // for this ad.
        View view = new AdapterHelper(menuChangeActivity, 0, 3).getAdView(null, binding.bannerContainer, nativeAd, new ViewBinder.Builder(0).build());
        // Sends the ad's impression and click events to this fragment's onImpression and onClick.
        nativeAd.setMoPubNativeEventListener(this);
        // Each successful load adds one more child, and the container is made visible only after
        // the view is inside it.
        binding.bannerContainer.addView(view);
        binding.bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        Log.w("Mopub Error", nativeErrorCode.toString() + "  " + nativeErrorCode.getIntCode());
        // GONE rather than INVISIBLE, so the empty slot takes no space in the dialog.
        binding.bannerContainer.setVisibility(View.GONE);
    }

    /**
     * Implemented by whoever handles the exit button, either passed to the constructor or the host
     * activity.
     */
    public interface AdsDialogListener {
        void onExitClicked();
    }
}
