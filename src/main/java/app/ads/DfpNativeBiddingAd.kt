/*
 * Loads one native ad through the Google Mobile Ads AdLoader and shows it in a LinearLayout that
 * callers get from getAdView. loadAd checks the profile's fill flag and then calls
 * requestBiddingAd, which builds the loader. The loader's native-ad callback stores the ad and
 * calls displayNativeAd. displayNativeAd inflates a bound layout, fills its asset views, tints
 * them from the app's primary color and swaps the layout into container. The destroyed flag is set
 * by destroy; an ad that arrives after that is destroyed and never shown. Other load events go to
 * BiddingAdListener.
 */
package app.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.android.R
import com.calldorado.android.databinding.CdoNativeAdLayout2Binding
import com.calldorado.util.CustomizationUtil
import com.calldorado.util.ViewUtil
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class DfpNativeBiddingAd(context: Context, adProfileModel: AdProfileModel) : BaseAdLoader(context, adProfileModel) {

    /**
     * Set only from the loader callback, read by displayNativeAd and released in destroy.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Created up front and returned by getAdView, so a caller can hold it before any ad arrives;
     * displayNativeAd replaces its children.
     */
    var container: LinearLayout = LinearLayout(context)
    /**
     * Once set to true it stays true; it is checked whenever an ad arrives.
     */
    private var destroyed = false

    fun setNativeAd(ad: NativeAd?) {
        nativeAd = ad
    }

    fun isDestroyed(): Boolean = destroyed

    /**
     * Load the ad using the provided context
     *
     * @param context     the context to load the ad in
     */
    override fun loadAd(context: Context?) {
        // A profile that should not fill reports failure at once, and no request is made.
        if (!adProfileModel.shouldFill()) {
            adLoadListener.onAdFailed("Force no fill")
            return
        }
        requestBiddingAd()
        // The request event is logged only in the post-call configuration, and only after the
        // request has been started.
        val isPostCall = CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isPostCall()
        if (isPostCall) {
            logAdEvent(AdEventModel("dfp_open_bidding", "ad_requested", null, null, adProfileModel.getAdUnitId(), adProfileModel.hashCode()))
        }
    }

    private fun requestBiddingAd() {
        DebugLog.d("BiddingAdLoader", "load: started")
        // In test mode a fixed unit id replaces the profile's unit id.
        val adUnitId = if (adProfileModel.isTestMode(context)) "ca-app-pub-3940256099942544/2247696110" else adProfileModel.getAdUnitId()
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd {
                // The ad can arrive after destroy was called; it is then released and never stored
                // or displayed.
                if (this.isDestroyed()) {
                    it.destroy()
                    return@forNativeAd
                }
                this.setNativeAd(it)
                displayNativeAd()
            }
            .withAdListener(BiddingAdListener(context, this)).withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build()).build()

        try {
            DebugLog.d("BiddingAdLoader", "LOADE NOW")
            // Exceptions from building the request or starting the load are caught and only
            // logged, so loadAd returns normally and nothing is sent to the listener from here.
            adLoader.loadAd(adProfileModel?.let { AdUtils.buildAdRequest(context, it) }!!)
        } catch (e: Exception) {
            DebugLog.d("BiddingAdLoader", "load: Error occurred while trying to load")
        }
    }

    override fun getAdView(): ViewGroup? {
        return container
    }

    private fun displayNativeAd() {
        DebugLog.d("BiddingAdLoader", "displayNativeAd: parent = $container, native = $nativeAd, provider = ${nativeAd?.responseInfo?.mediationAdapterClassName}")

        // Uses the container's context, and inflates the binding without a parent so it can be
        // added after the old content is removed.
        val inflater: LayoutInflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: CdoNativeAdLayout2Binding = DataBindingUtil.inflate(inflater, R.layout.cdo_native_ad_layout_2, null, false)

        // Colors follow the app's color customization, black if none is set
        val primaryColor = CalldoradoApplication.getInstance(context)?.getColorCustomization()?.getPrimaryColor(context) ?: Color.BLACK
        // Example: a black primary has contrast 21 against white, which is above 1.5, so the text
        // is white; a white primary gives 1.0, so the text is black.
        val textColor = if (ColorUtils.calculateContrast(Color.WHITE, primaryColor) > 1.5f) Color.WHITE else Color.BLACK

        //Set native ad
        binding.adHeadline.text = nativeAd?.headline
        binding.nativeAdView.setHeadlineView(binding.adHeadline)

        // A null or empty advertiser hides the view and leaves it unregistered on the native ad
        // view.
        if ((nativeAd?.advertiser?.length ?: 0) > 0) {
            binding.adAdvertiser.text = nativeAd?.advertiser
            binding.nativeAdView.setAdvertiserView(binding.adAdvertiser)
        } else {
            binding.adAdvertiser.visibility = View.GONE
        }
        binding.adBody.text = nativeAd?.body
        binding.nativeAdView.setBodyView(binding.adBody)

        binding.adCallToAction.text = nativeAd?.callToAction
        binding.adCallToAction.setTextColor(textColor)
        // The normal state uses the primary color; the pressed state uses
        // CustomizationUtil.manipulateColor applied to the primary color with factor 0.7.
        binding.adCallToAction.background = createStateBackground(primaryColor, CustomizationUtil.manipulateColor(primaryColor, 0.7f))
        binding.nativeAdView.setCallToActionView(binding.adCallToAction)

        binding.adMedia.setMediaContent(nativeAd?.mediaContent)
        binding.nativeAdView.setMediaView(binding.adMedia)

        ViewUtil.changeDrawableColor(binding.adLabel.background, primaryColor)
        binding.adLabel.setTextColor(textColor)
        // When the serving adapter's class name equals this string, the provider view is hidden;
        // for any other adapter it stays as inflated.
        if (nativeAd?.responseInfo?.mediationAdapterClassName == "com.google.ads.mediation.admob.AdMobAdapter") {
            DebugLog.d("BiddingAdLoader", "buildNativeLayout: DFP layout")
            binding.adProviderView.visibility = View.GONE
        }

        // Bound after every asset view above is registered, so all registrations are in place when
        // the ad is attached.
        binding.nativeAdView.setNativeAd(nativeAd)
        // Clearing first keeps at most one ad layout in the container when a new ad replaces an
        // old one.
        container.removeAllViews()
        container.addView(binding.root)
    }

    private fun createStateBackground(normalColor: Int, pressedColor: Int): StateListDrawable {
        val drawable = StateListDrawable()
        // The pressed entry is added first because a StateListDrawable uses the first matching
        // entry, and the empty state set matches every state.
        drawable.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor))
        drawable.addState(intArrayOf(), ColorDrawable(normalColor))
        return drawable
    }

    override fun destroy() {
        // The flag is set before release, so a callback that arrives later sees it and destroys
        // its own ad.
        destroyed = true
        nativeAd?.destroy()
    }

    override fun isAdReady(): Boolean {
        return true
    }
}
