package app.ads

import android.content.Context
import android.view.ViewGroup
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BiddingBannerAdLoader(context: Context, adProfileModel: AdProfileModel) :
	AdLoader(context, adProfileModel) {

	private var adView: AdView? = null

	/**
	 * Fails with "Force no fill" without creating a view, so adView stays null and isLoaded()
	 * stays false.
	 */
	override fun requestAd(context: Context) {
		DebugLog.log("BiddingBannerAdLoader", "requestAd: Started")
		// Report no fill without requesting when the profile does not allow filling
		if (!adProfileModel.isFillAllowed()) {
			adLoadListener.onAdFailed("Force no fill")
			return
		}

		// The "ad_requested" report is sent only after the request has been issued.
		loadAdView()
		if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventReportingEnabled()) {
			reportAdEvent(
				AdEventModel(
					"dfp_open_bidding",
					"ad_requested",
					null,
					null,
					adProfileModel.getAdUnitId(),
					adProfileModel.hashCode()
				)
			)
		}

	}

	fun loadAdView() {
		DebugLog.log("BiddingBannerAdLoader", "load: Start loading")
		val mAdView = AdView(context)

		// Set the ad size to MEDIUM_RECTANGLE for a 300x250 ad
		mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE)

		// Determine the ad unit ID based on testing mode
		val adUnitId =
			if (adProfileModel.isTestMode(mAdView.context)) "ca-app-pub-3940256099942544/6300978111" else adProfileModel.getAdUnitId()

		// Set the ad unit ID for the AdView
		mAdView.setAdUnitId(adUnitId)

		// Set the AdListener to monitor ad events
		mAdView.setAdListener(BiddingAdListener(mAdView.context, this))

		// Log the start of the ad loading process
		DebugLog.log("BiddingBannerAdLoader", "LOAD NOW")

		// Load the ad
		mAdView.loadAd(AdUtils.buildAdRequest(mAdView.context, adProfileModel))

		// Stored after loadAd() is called. isLoaded() turns true only once the view has an ad,
		// as the AdView has no response info before that.
		adView = mAdView
	}


	override fun isLoaded(): Boolean {
		return adView?.responseInfo != null
	}

	override fun getAdView(): ViewGroup? {
		return adView
	}

	override fun destroy() {
		adView?.destroy()
	}

	companion object
}
