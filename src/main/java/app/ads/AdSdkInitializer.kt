package app.ads

import android.content.Context
import com.calldorado.CalldoradoApplication
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.common.logging.MoPubLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdSdkInitializer {
    @JvmStatic
    fun initAdSdk(context: Context, adUnitId: String, onReady: (() -> Unit)?) {
        val application = CalldoradoApplication.uk1(context)
        val configs = application.R4m()
        val spManager = configs.uk1()
        val isDebug: Boolean = spManager.Z6Z()

        // Once the SDK is initialized, setup is skipped and onReady runs straight away on the
        // calling thread.
        if (!MoPub.isSdkInitialized()) {
            // MoPub initialization is started from a main-dispatcher coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                val configBuilder = SdkConfiguration.Builder(adUnitId)
                    .withLogLevel(if (isDebug) MoPubLog.LogLevel.DEBUG else MoPubLog.LogLevel.NONE)
                    .withLegitimateInterestAllowed(true)
                val config: SdkConfiguration = configBuilder.build()
                MoPub.initializeSdk(context, config, object : SdkInitializationListener {
                    override fun onInitializationFinished() {
                        MoPub.getPersonalInformationManager()?.grantConsent()
                        // After the first initialization, onReady runs on an IO coroutine instead
                        // of the main thread, so view work must switch threads.
                        CoroutineScope(Dispatchers.IO).launch {
                            onReady?.invoke()
                        }
                    }
                })
            }
        } else {
            onReady?.invoke()
        }
    }
}
