/*
 * Turns Google Mobile Ads banner callbacks for one AdLoader into the loader's tracking calls,
 * AdUtils debug events, load-listener notifications and, when the ad config enables it,
 * AdEventModel reports tagged "dfp_open_bidding". The closed flag is the only state shared between
 * callbacks: onAdClosed sets it last, onAdImpression clears it, and while it is set the click,
 * open and close callbacks skip tracking but still send their reports. onAdOpened runs onAdClicked
 * itself, so an open is also counted as a click. A load failure sets the loader's status before
 * the load listener hears of it.
 */
package app.ads

import android.content.Context
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdLoadResult
import com.calldorado.ad.AdLoader
import com.calldorado.util.IntentUtil
import com.facebook.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * context and loader are public vars, so whatever they hold when a callback fires is what that
 * callback uses.
 */
class BiddingAdListener(var context: Context, var loader: AdLoader) : AdListener() {

    val tag = BiddingAdListener::class.simpleName

    // Set once the ad was closed; click and close callbacks are skipped until the next impression
    private var closed = false

    override fun onAdLoaded() {
        // Only a BiddingBannerAdLoader's view is cast to AdView here. responseInfo may be null,
        // and then the log shows "null" for the adapter name.
        if (loader is BiddingBannerAdLoader) {
            DebugLog.log(
                loader.javaClass.simpleName,
                "onAdLoded: ${(loader.getAdView() as AdView).responseInfo?.mediationAdapterClassName}"
            )
        }
        DebugLog.log(loader.javaClass.simpleName, "onAdLoaded: ")
        // Tracks the load against the profile's placement. The ad unit id falls back to an empty
        // string when the loader has no profile.
        loader.trackAdEvent(
            context,
            loader.getAdProfileModel(),
            "ad_loaded",
            "dfp_open_bidding",
            if (loader.getAdProfileModel() == null) "" else loader.getAdProfileModel().getAdUnitId(),
            loader.getAdProfileModel().getPlacement()
        )
        AdUtils.sendAdEvent(context, "onAdLoaded")
        // The load listener is told only after the tracking and debug event, so those are recorded
        // even if the listener throws.
        loader.getAdLoadListener().onAdLoaded()

        // The config flag is read again on every callback, so a change affects later events.
        // loader.hashCode() ties each report to this loader instance.
        if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventReportingEnabled()) {
            loader.reportAdEvent(
                AdEventModel(
                    "dfp_open_bidding",
                    "ad_success",
                    null,
                    null,
                    loader.getAdUnitId(),
                    loader.hashCode()
                )
            )
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        DebugLog.log(loader.javaClass.simpleName, "onAdFailedToLoad: ${adError.message}")

        // Log adapter responses for debugging
        adError.responseInfo?.adapterResponses?.forEach { adapterResponse ->
            DebugLog.log(
                loader.javaClass.simpleName,
                "onAdFailedToLoad: Adapter = ${adapterResponse.adapterClassName}, error = ${adapterResponse.adError?.message}"
            )
        }

        // Only ERROR_CODE_NO_FILL maps to ERROR_NO_FILL. Every other code becomes ERROR_GENERIC
        // and also sends the "waterfall_nofill_error" track and Crashlytics broadcast, which a
        // plain no-fill does not.
        if (AdRequest.ERROR_CODE_NO_FILL == adError.code) {
            loader.setLoadStatus(AdLoadResult.Status.ERROR_NO_FILL)
        } else {
            loader.setLoadStatus(AdLoadResult.Status.ERROR_GENERIC)
            loader.trackEvent(context, loader.getAdProfileModel(), "waterfall_nofill_error", loader.getAdProfileModel().getPlacement())
            IntentUtil.sendFirebaseEventIfPossible(
                context,
                "waterfall_nofill_error",
                IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                if (loader.getAdProfileModel() == null) "" else loader.getAdProfileModel().getAdUnitId()
            )
        }

        loader.trackAdEvent(
            context,
            loader.getAdProfileModel(),
            "ad_failed",
            "dfp_open_bidding",
            if (loader.getAdProfileModel() == null) "" else loader.getAdProfileModel().getAdUnitId(),
            loader.getAdProfileModel().getPlacement()
        )
        // The event text joins code and response info with '#'. A null responseInfo gives
        // "onAdFailedToLoad#<code>#null".
        AdUtils.sendAdEvent(context, "onAdFailedToLoad#${adError.code}#${adError.responseInfo?.toString()}")
        // The status is set before this call, so the listener sees the failure status already
        // stored.
        loader.getAdLoadListener().onAdFailed(adError.message)

        if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventReportingEnabled()) {
            // Unlike the other reports, this one carries the SDK error code and message.
            loader.reportAdEvent(
                AdEventModel(
                    "dfp_open_bidding",
                    "ad_failed",
                    adError.code,
                    adError.message,
                    loader.getAdUnitId(),
                    loader.hashCode()
                )
            )
        }
    }


    override fun onAdClicked() {
        // After a close, clicks still send the "ad_click" report below but skip the click track
        // and notifyAdClicked until the next impression resets the flag.
        if (!closed) {
            DebugLog.log(
                loader.javaClass.simpleName,
                "onAdClicked  " + Thread.currentThread()
            )

            loader.trackAdClick(
                context,
                loader.getAdProfileModel(),
                "dfp_open_bidding",
                if (loader.getAdProfileModel() == null) "" else loader.getAdProfileModel().getAdUnitId(),
                loader.getAdProfileModel().getPlacement()
            )
            loader.notifyAdClicked(context, "dfp_open_bidding")

            AdUtils.sendAdEvent(context, "onAdClicked")
        }

        if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventReportingEnabled()) {
            loader.reportAdEvent(
                AdEventModel(
                    "dfp_open_bidding",
                    "ad_click",
                    null,
                    null,
                    loader.getAdUnitId(),
                    loader.hashCode()
                )
            )
        }

    }

    override fun onAdOpened() {
        if (!closed) {
            DebugLog.log(
                loader.javaClass.simpleName,
                "onAdOpened  " + Thread.currentThread()
            )
            AdUtils.sendAdEvent(context, "onAdOpened")
            // Reached only when not closed. One open therefore yields both an "ad_opened" and an
            // "ad_click" report, plus a click track.
            onAdClicked()
        }

        if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventReportingEnabled()) {
            loader.reportAdEvent(
                AdEventModel(
                    "dfp_open_bidding",
                    "ad_opened",
                    null,
                    null,
                    loader.getAdUnitId(),
                    loader.hashCode()
                )
            )
        }
    }

    override fun onAdClosed() {
        // The guard lets only the first close after an impression be tracked. Repeated closes only
        // send reports.
        if (!closed) {
            DebugLog.log(
                loader.javaClass.simpleName,
                "onAdClosed  " + Thread.currentThread()
            )
            loader.trackAdEvent(
                context,
                loader.getAdProfileModel(),
                "ad_closed",
                "dfp_open_bidding",
                if (loader.getAdProfileModel() == null) "" else loader.getAdProfileModel().getAdUnitId(),
                loader.getAdProfileModel().getPlacement()
            )
            AdUtils.sendAdEvent(context, "onAdClosed")
        }

        if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventReportingEnabled()) {
            loader.reportAdEvent(
                AdEventModel(
                    "dfp_open_bidding",
                    "ad_closed",
                    null,
                    null,
                    loader.getAdUnitId(),
                    loader.hashCode()
                )
            )
        }
        // Set after the tracking and report, so the close that sets it is itself still tracked.
        closed = true

    }

    override fun onAdImpression() {
        DebugLog.log(
            loader.javaClass.simpleName,
            "onAdImpression  " + Thread.currentThread().toString() + loader.getAdProfileModel().getDescription()
        )
        AdUtils.sendAdEvent(context, "onAdImpression")
        // Clearing the flag re-arms click, open and close tracking for the ad now being shown.
        closed = false

        if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventReportingEnabled()) {
            loader.reportAdEvent(
                AdEventModel(
                    "dfp_open_bidding",
                    "ad_impression",
                    null,
                    null,
                    loader.getAdUnitId(),
                    loader.hashCode()
                )
            )
        }
    }
}
