/*
 * Loads a single MoPub banner of height 250 and reports its lifecycle to the base loader's
 * listener and event logs. loadAd rejects missing or no-fill profiles and Android versions below
 * KitKat, then stores the unit id. It then starts the ad SDK, and the banner is requested on the
 * main dispatcher from the init callback. The class is its own BannerAdListener, so load, failure,
 * click and expand callbacks return into it, and clicks and expansions share one once-only click
 * report. isAdReady turns true as soon as the view is created, and destroy releases the view.
 */
package app.ads

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoPubBannerBiddingAd(context: Context, adProfileModel: AdProfileModel?) : BaseAdLoader(context, adProfileModel), MoPubView.BannerAdListener {

    private var bannerView: MoPubView? = null
    /**
     * Guards click reporting so each instance reports at most one click.
     */
    private var isClicked: Boolean = false
    private var isDestroyed = false
    /**
     * Kept in a field because requestBannerAd runs later, from the SDK init callback.
     */
    private var adUnitId: String = ""

    /**
     * Load the ad using the provided context
     *
     * @param context     the context to load the ad in
     */
    override fun loadAd(context: Context) {
        // For a null profile the let yields null, which is not false, so it fails the same way as
        // a profile that should not fill.
        if (adProfileModel?.let { !it.shouldFill() } != false) {
            adLoadListener.onAdFailed("Force no fill")
            return
        }

        // Devices below KitKat fail here, before any SDK initialization.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            adLoadListener.onAdFailed("Unsupported Android version.")
            return
        }

        adUnitId =
            if (adProfileModel.isTestMode(context)) "252412d5e9364a05ab77d9396346d73d" else adProfileModel.getAdUnitId()

        // The banner is requested only after initialization calls back, and the request is moved
        // onto the main dispatcher because it builds a view.
        AdSdkInitializer.initAdSdk(context, adUnitId) {
            CoroutineScope(Dispatchers.Main).launch {
                requestBannerAd()
            }
        }

    }

    private fun requestBannerAd() {
        DebugLog.d(TAG, "requestAd: ")
        bannerView = MoPubView(context).apply {
            setAdSize(MoPubView.MoPubAdSize.HEIGHT_250)
            setAdUnitId(this@MoPubBannerBiddingAd.adUnitId)
            setBannerAdListener(this@MoPubBannerBiddingAd)
            // With auto refresh off, each loadAd call yields one banner.
            setAutorefreshEnabled(false)
            loadAd()
            // getContext here is the banner view's context; the request event is logged only in
            // the post-call configuration.
            val isPostCall = CalldoradoApplication.getInstance(getContext()).getConfigs().getAdConfig().isPostCall()
            if (isPostCall) {
                logAdEvent(AdEventModel("mopub_open_bidding", "ad_requested", null, null, adProfileModel.getAdUnitId(), adProfileModel.hashCode()))
            }
        }
    }

    override fun isAdReady(): Boolean {
        // True from creation of the banner view until destroy, whether or not the banner has
        // loaded yet.
        return bannerView != null && !isDestroyed
    }

    override fun getAdView(): ViewGroup? {
        return bannerView
    }

    override fun onBannerLoaded(banner: MoPubView) {
        DebugLog.d(TAG, "onBannerLoaded: ")
        reportAdStatus(
            context,
            adProfileModel,
            "ad_loaded",
            "mopub_open_bidding",
            adProfileModel?.getAdUnitId() ?: "",
            adProfileModel?.getPlacement() ?: ""
        )
        AdUtils.sendAdEvent(context, "onAdLoaded")
        adLoadListener.onAdLoaded()
    }

    override fun onBannerFailed(banner: MoPubView?, errorCode: MoPubErrorCode?) {
        DebugLog.d(TAG, "onBannerFailed: ${errorCode?.name}")
        reportAdStatus(
            context, adProfileModel,
            "ad_failed",
            "mopub_open_bidding",
            adProfileModel?.getAdUnitId() ?: "",
            adProfileModel.getPlacement()
        )
        // The event name joins the error's ordinal and name with '#'; a null error code puts null
        // in both places.
        AdUtils.sendAdEvent(context, "onAdFailedToLoad#${errorCode?.ordinal}#${errorCode?.name}")
        adLoadListener.onAdFailed(errorCode?.name)
    }

    override fun onBannerClicked(banner: MoPubView?) {
        // Every later click, including one routed from onBannerExpanded, returns here without
        // reporting.
        if (isClicked) {
            return
        }

        isClicked = true

        DebugLog.d(TAG, "onBannerClicked: ")
        reportAdClicked(context, adProfileModel, "mopub_open_bidding", adProfileModel?.getAdUnitId() ?: "", adProfileModel?.getPlacement())

        notifyAdClicked(context, "mopub_open_bidding")

        AdUtils.sendAdEvent(context, "onAdClicked")
    }

    override fun onBannerExpanded(banner: MoPubView?) {
        // Expansion counts as a click and passes through the same once-only guard.
        onBannerClicked(banner)
        DebugLog.d(TAG, "onBannerExpanded: ")
    }

    override fun onBannerCollapsed(banner: MoPubView?) {
        DebugLog.d(TAG, "onBannerCollapsed: ")
    }

    override fun destroy() {
        // The view is released before the flag is set; from then on isAdReady returns false.
        bannerView?.destroy()
        isDestroyed = true
    }
}
