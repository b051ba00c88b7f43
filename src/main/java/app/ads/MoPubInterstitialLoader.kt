/*
 * Loads and shows a MoPub interstitial for an ad profile and reports each outcome through
 * inherited callback and event hooks. The constructor stores the context, profile and load
 * callback in inherited fields Z6Z_3, uk1_2 and Bdt. Then uk1(context) picks the ad unit id,
 * initializes the SDK and creates and loads the interstitial. MoPub listener methods below forward
 * load, failure, show, click and dismiss results to Bdt, BH5 and gtC event records. gtC() can only
 * show after uk1(context) has created an interstitial and it reports ready.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.ad.interstitial.Z6Z
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoPubInterstitialLoader(context: Context, adProfile: AdProfileModel, adLoadCallback: AdLoadCallback) :
    Z6Z(), MoPubInterstitial.InterstitialAdListener {
    private var interstitial: MoPubInterstitial? = null
    private var adUnitId: String = ""

    init {
        Z6Z_3 = context
        uk1_2 = adProfile
        Bdt = adLoadCallback
    }

    override fun uk1(context: Context?) {

        // A non-Activity context fails at once through the callback and creates no interstitial,
        // so a later gtC() returns false.
        if (context !is Activity) {
            AdLogger.log(TAG, "requestAd: MoPub interstitials requires Activity context.")
            Bdt?.onAdFailed("Context should be of type Activity")
            return
        }

        // When uk1_2.Z6Z(context) is true the fixed literal id is used; otherwise the id comes
        // from the profile's XOT().
        adUnitId = if (uk1_2.Z6Z(context)) {
            "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID"
        } else {
            uk1_2.XOT()
        }

        // The interstitial is only created inside the SDK-initialized callback, so until that runs
        // the field stays null and gtC() returns false.
        AdSdkInitializer.initAdSdk(context, adUnitId, onSdkInitialized = {

            interstitial = MoPubInterstitial(context, adUnitId)
            interstitial?.setInterstitialAdListener(this)

            CoroutineScope(Dispatchers.Main)
                .launch {
                    // load() runs on the main dispatcher; its result arrives through the listener
                    // methods below.
                    interstitial?.load()
                }
        })
    }

    override fun gtC(): Boolean {
        // Showing is attempted only when an interstitial exists and is ready; the result is true
        // only if show() returns true.
        if (interstitial != null && interstitial!!.isReady)
            return interstitial?.show() == true

        AdLogger.log(TAG, "displayInterstitial: Interstitial not ready yet.")
        return false
    }

    override fun uk1(): Boolean {
        // True only while an interstitial exists but is not ready; false before creation and once
        // loaded.
        return interstitial != null && !interstitial!!.isReady
    }

    override fun Bdt() {
        interstitial?.destroy()
    }

    override fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {
        AdLogger.log(TAG, "onAdLoaded")
        // A successful load passes null to onAdLoaded.
        Bdt?.onAdLoaded(null)
        // Each event record passes the profile's XOT() value, or an empty string when it is null.
        gtC(
            Z6Z_3,
            "ad_interstitial_loaded",
            "mopub_open_bidding",
            uk1_2.XOT().orEmpty(),
            uk1_2.lzu(),
        )

        BH5?.onLoaded()

        // Receives true here and false in onInterstitialFailed.
        oSp.XOT().Efk(true)
    }

    override fun onInterstitialFailed(
        interstitial: MoPubInterstitial?,
        errorCode: MoPubErrorCode?
    ) {
        AdLogger.error(TAG, "onAdFailed errorCode = ${errorCode?.name}")
        Bdt?.onAdFailed(errorCode?.name)

        // Passes the error code's ordinal, or 0 when no code is given.
        BH5?.onFailed(errorCode?.ordinal ?: 0)

        gtC(
            Z6Z_3,
            "ad_interstitial_failed",
            "mopub_open_bidding",
            uk1_2.XOT().orEmpty(),
            uk1_2.lzu(),
        )
        oSp.XOT().Efk(false)
    }

    override fun onInterstitialShown(interstitial: MoPubInterstitial?) {
        AdLogger.log(TAG, "onInterstitialShown")
        gtC(
            Z6Z_3,
            "ad_interstitial_displayed",
            "mopub_open_bidding",
            uk1_2.XOT().orEmpty(),
            uk1_2.lzu(),
        )
    }

    override fun onInterstitialClicked(interstitial: MoPubInterstitial?) {
        AdLogger.log(TAG, "onAdClicked")
        gtC(
            Z6Z_3,
            "ad_interstitial_click",
            "mopub_open_bidding",
            uk1_2.XOT().orEmpty(),
            uk1_2.lzu(),
        )
    }

    override fun onInterstitialDismissed(interstitial: MoPubInterstitial?) {
        AdLogger.log(TAG, "onInterstitialDismissed")
        BH5?.onDismissed()
        gtC(
            Z6Z_3,
            "ad_interstitial_closed",
            "mopub_open_bidding",
            uk1_2.XOT().orEmpty(),
            uk1_2.lzu()
        )
    }

    companion object {
        private const val TAG = "MoPubInterstitialLoader"
    }
}
