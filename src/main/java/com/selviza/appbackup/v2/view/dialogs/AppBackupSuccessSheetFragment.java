/*
 * Bottom sheet shown after an operation succeeds, with a title and subtitle chosen by the int
 * passed in as pos. For users whose saved "subscribed" flag is false, it also shows a native ad.
 * Building the view starts the Audience Network and MoPub SDKs, and the MoPub initialization
 * callback builds and sends one request for the success-dialog placement. The load callback then
 * fills adsContainer, or the fail callback hides it. Cancel dismisses the sheet.
 */
package com.selviza.appbackup.v2.view.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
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
import com.selviza.appbackup.databinding.AppBackupSuccessBottomSheetDialogBinding;
import com.selviza.appbackup.v2.constant.ConstantKeys;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the listener for SDK initialization, network results and ad events of its own request.
 */
public class AppBackupSuccessSheetFragment extends BottomSheetDialogFragment implements SdkInitializationListener, NativeAd.MoPubNativeEventListener, MoPubNative.MoPubNativeNetworkListener {

    private AppBackupSuccessBottomSheetDialogBinding binding;
    AppBackupSuccessBottomSheetListener bottomSheetListener;
    /**
     * Chooses the message: 2 and 4 change the title, and 4 also changes the subtitle. Any other
     * value, including the 0 left after recreation through the empty constructor, keeps the
     * layout's text.
     */
    int pos;
    /**
     * Only built when ads are initialized.
     */
    private SdkConfiguration.Builder sdkConfiguration;

    public AppBackupSuccessSheetFragment (AppBackupSuccessBottomSheetListener bottomSheetListener, int pos) {
        this.bottomSheetListener = bottomSheetListener;
        this.pos = pos;
    }

    public AppBackupSuccessSheetFragment(){

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after the root has been added to the sheet container, which onCreateView cannot
        // reach yet. The container is cleared to transparent so only the layout's background
        // shows.
        super.onActivityCreated(savedInstanceState);

        ((View)binding.getRoot().getParent())
                .setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Not attached here, because the sheet adds the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.app_backup_success_bottom_sheet_dialog, container, false);

        // A missing flag counts as not subscribed. Subscribers get no SDK start, no callback and
        // no request.
        if (!SharedPrefHelper.getInstance(getActivity()).getBoolean("subscribed", false)) {
            AudienceNetworkAds.initialize(getActivity());
            sdkConfiguration = new SdkConfiguration.Builder(ConstantKeys.AD_PLACEMENT.ADS_NATIVE_BANNER_ON_SUCCESS_DIALOG);
            // Asynchronous: onInitializationFinished is called on this fragment when it is done.
            MoPub.initializeSdk(getActivity(), sdkConfiguration.build(), this);
        }

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        // Example: pos 2 only changes the title, while pos 4 also sets the subtitle to the
        // contacts, SMS and calls backup path.
        if (pos == 2) {
            binding.tvTitle.setText("Files Deleted Successfully.");
        }
        if (pos == 4) {
            binding.tvTitle.setText("Files Deleted Successfully.");
            binding.tvSubTitle.setText("/BackupRestore/Contact_Sms_Calls");
        }

        return binding.getRoot();
    }

    @Override
    public void onInitializationFinished() {
        // The request waits for this callback, so it is never sent before the SDK is ready.
        initNativeAds();
    }


    /**
     * Uses getActivity() as context, so it expects the sheet to still be attached when
     * initialization finishes. Builds one MoPubNative with renderers for both ad sources and sends
     * a single request; the results arrive in onNativeLoad or onNativeFail.
     */
    public void initNativeAds() {
        MoPubNative mopubNative = new MoPubNative(getActivity(), ConstantKeys.AD_PLACEMENT.ADS_NATIVE_BANNER_ON_SUCCESS_DIALOG, this);

        // Ids for ads drawn with mopub_manual_native; the sponsored label is also registered as
        // the "sponsoredimage" extra.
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

        // Audience Network ads use the ntv_banr_fb layout and their own ids, including the
        // AdChoices container.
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

        // One renderer per source, so an ad from either source can be laid out.
        mopubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
        mopubNative.registerAdRenderer(facebookAdRenderer);

        // The main image is not among the requested assets.
        final EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING);

        Map<String, Object> localExtras = new HashMap<>();
        // Sent to the network adapters with this request only.
        localExtras.put("native_banner", true);
        mopubNative.setLocalExtras(localExtras);

        mopubNative.makeRequest(new RequestParameters.Builder().desiredAssets(desiredAssets).build());

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onImpression(View view) {

    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        // The sheet may have been closed while the ad loaded: there is no activity to build it in.
        if (getActivity() == null) return;
        // Builds a fresh view (no convertView) in adsContainer with the renderer chosen for this
        // ad.
        View view = new AdapterHelper(getActivity(), 0, 3).getAdView(null, binding.adsContainer, nativeAd, new ViewBinder.Builder(0).build());
        // Routes the ad's impression and click events to this fragment.
        nativeAd.setMoPubNativeEventListener(this);
        binding.adsContainer.addView(view);
        // Made visible only once the ad view is inside, so the slot is never shown empty.
        binding.adsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        Log.w("Mopub Error", nativeErrorCode.toString() + "  " + nativeErrorCode.getIntCode());
        // GONE frees the space the ad slot would otherwise take.
        binding.adsContainer.setVisibility(View.GONE);
    }

    /**
     * Callback type for the sheet's caller, where action is a plain int code.
     */
    public interface AppBackupSuccessBottomSheetListener{
        <T> void onSuccessSheetAction(int action);
    }



}
