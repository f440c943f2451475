/*
 * Drives the app's one screen from a remote config flow, where each emission of the view model's
 * config state toggles the progress bar, publishes or clears an in-app review prompt, and sets up
 * IronSource banner and interstitial ads. Ads are configured only on Success: the SDK is
 * initialized once per process through a flag on MainApplication, the banner is rebuilt, and an
 * AdConfig is stored when all three interstitial values are positive, which starts interstitial
 * loading. An interstitial can be shown each time the view model's adsVisible emits true, gated by
 * time since the last show and by an action counter. Resume and pause are forwarded to the SDK,
 * and onDestroy destroys the banner.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.application.MainApplication
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.ironsource.mediationsdk.sdk.InterstitialListener
import app.binding.ActivityMainBinding
import model.AdConfig
import model.ConfigResult
import model.ReviewModel
import preferences.AppPreferences
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import kotlinx.coroutines.launch
import app.ui.vm.MainVM
import java.util.Date

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private val viewModel: MainVM by viewModels()

    /**
     * Holds the current banner. It is null until the first Success with ads enabled, and it is
     * kept so setupBanner and onDestroy can destroy it.
     */
    private var bannerLayout: IronSourceBannerLayout? = null
    /**
     * Stays null until a Success brings positive interstitial values, and while it is null
     * setupInterstitial and maybeShowInterstitial do nothing.
     */
    private var adConfig: AdConfig? = null
    /**
     * Assigned in onCreate before either collector is launched, so listener callbacks and
     * maybeShowInterstitial can read it.
     */
    private lateinit var prefs: AppPreferences

    /**
     * This runs on every Success emission and replaces the banner of the previous one. The banner
     * goes in at index 0 and starts hidden until it loads.
     */
    private fun setupBanner() {
        // Destroying and detaching the old banner first keeps repeated Success emissions from
        // stacking banners in the container.
        bannerLayout?.let {
            IronSource.destroyBanner(it)
            binding.containerAds.removeView(it)
        }
        bannerLayout = IronSource.createBanner(this, ISBannerSize.SMART)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        binding.containerAds.addView(bannerLayout, 0, params)
        bannerLayout?.setBannerListener(object : BannerListener {
            override fun onBannerAdClicked() {}

            override fun onBannerAdLeftApplication() {}

            // On failure the container is emptied and hidden, so no blank space is left. The SDK
            // may call back off the main thread, so views change on the UI thread.
            override fun onBannerAdLoadFailed(error: IronSourceError) {
                runOnUiThread {
                    binding.containerAds.removeAllViews()
                    binding.containerAds.visibility = View.GONE
                }
            }

            override fun onBannerAdLoaded() {
                runOnUiThread {
                    binding.containerAds.visibility = View.VISIBLE
                }
            }

            override fun onBannerAdScreenDismissed() {}

            override fun onBannerAdScreenPresented() {}
        })
        IronSource.loadBanner(bannerLayout)
    }

    /**
     * Registers a listener that flags clicks, counts ready events and records the show time, then
     * requests a load. Because the close callback calls this method again, each close re-registers
     * the listener and loads the next ad.
     */
    private fun setupInterstitial() {
        if (adConfig != null) {
            IronSource.setInterstitialListener(object : InterstitialListener {
                override fun onInterstitialAdClicked() {
                    // This flag is process-wide, so after any click maybeShowInterstitial uses
                    // clickedInterval instead of interval for the rest of the process.
                    MainApplication.adClicked = true
                }

                // Preload the next interstitial once the current one is closed
                override fun onInterstitialAdClosed() {
                    setupInterstitial()
                }

                override fun onInterstitialAdLoadFailed(error: IronSourceError) {}

                override fun onInterstitialAdOpened() {}

                override fun onInterstitialAdReady() {
                    adConfig?.let {
                        it.readyCount = it.readyCount + 1
                    }
                }

                override fun onInterstitialAdShowFailed(error: IronSourceError) {}

                override fun onInterstitialAdShowSucceeded() {
                    // Stored in preferences as epoch milliseconds, so the spacing between
                    // interstitials carries over app restarts.
                    prefs.lastInterstitialTime = Date().time
                }
            })
            IronSource.loadInterstitial()
        }
    }

    /**
     * The counter rises on every call, even when no ad is shown, so it counts adsVisible emissions
     * of true. For example, with interval 60000, lastShown 1000000 and now 1030000, now minus
     * 1060000 is -30000, so it returns. At now 1061000 the result is 1000, which passes, and then
     * actionCount must also reach minActionCount.
     */
    private fun maybeShowInterstitial() {
        MainApplication.actionCount = MainApplication.actionCount + 1
        if (adConfig != null) {
            val now = Date().time
            val lastShown = prefs.lastInterstitialTime
            // If no ad is loaded yet, nothing is shown, but the count above has already been
            // raised.
            if (IronSource.isInterstitialReady()) {
                // A longer interval applies once the user has clicked an interstitial
                if (MainApplication.adClicked) {
                    if (now - (lastShown + adConfig!!.clickedInterval) < 0L) {
                        return
                    }
                    if (MainApplication.actionCount < adConfig!!.minActionCount) {
                        return
                    }
                } else {
                    if (now - (lastShown + adConfig!!.interval) < 0L) {
                        return
                    }
                    if (MainApplication.actionCount < adConfig!!.minActionCount) {
                        return
                    }
                }
                IronSource.showInterstitial()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library needs this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        prefs = AppPreferences(this)
        // This also counts activity recreation, because onCreate runs again for each new instance.
        prefs.launchCount = prefs.launchCount + 1

        // This posts null first, so observers see no review until config arrives.
        viewModel.postReview(null)
        // The collector is tied to the activity's lifecycle scope and stops when the activity is
        // destroyed. It only touches views through binding, which is already inflated.
        lifecycleScope.launch {
            viewModel.configState.collect { value ->
                when (value) {
                    is ConfigResult.Loading -> {
                        binding.containerAds.visibility = View.GONE
                        viewModel.setLoading(true)
                    }

                    is ConfigResult.Success -> {
                        viewModel.setLoading(false)
                        val config = value.data
                        // The review needs the flag and all four strings. TextUtils.isEmpty treats
                        // null as empty, which is what makes the non-null assertions in the else
                        // branch hold.
                        if (!config.reviewEnabled || TextUtils.isEmpty(config.reviewMessage) || TextUtils.isEmpty(
                                config.reviewPositive
                            ) || TextUtils.isEmpty(
                                config.reviewNegative
                            ) || TextUtils.isEmpty(config.reviewPackage)
                        ) {
                            viewModel.postReview(null)
                        } else {
                            viewModel.postReview(
                                ReviewModel(
                                    config.reviewPackage!!,
                                    config.reviewMessage!!,
                                    config.reviewPositive!!,
                                    config.reviewNegative!!,
                                    config.reviewEnabled
                                )
                            )
                        }
                        // Ads need the flag and a non-empty app key. Otherwise the container is
                        // hidden and no banner is created.
                        if (config.adsEnabled && !TextUtils.isEmpty(config.adsIronSourceAppKey)) {
                            // The flag lives on MainApplication, so a recreated activity skips
                            // init. Each ad unit gets its own init call with the same key.
                            if (!MainApplication.sdkInitialized) {
                                IronSource.init(
                                    this@MainActivity,
                                    config.adsIronSourceAppKey,
                                    IronSource.AD_UNIT.BANNER
                                )
                                IronSource.init(
                                    this@MainActivity,
                                    config.adsIronSourceAppKey,
                                    IronSource.AD_UNIT.INTERSTITIAL
                                )
                                MainApplication.sdkInitialized = true
                            }
                            setupBanner()
                            // If any of the three values is zero or negative, no interstitial
                            // listener is set up in this branch.
                            if (config.adsInterstitialStart > 0 &&
                                config.adsInterstitialDelay > 0 &&
                                config.adsInterstitialDelayOnClicked > 0
                            ) {
                                adConfig = AdConfig(
                                    config.adsInterstitialStart,
                                    config.adsInterstitialDelay,
                                    config.adsInterstitialDelayOnClicked
                                )
                                setupInterstitial()
                            }
                        } else {
                            binding.containerAds.visibility = View.GONE
                        }
                    }

                    is ConfigResult.Error -> {
                        viewModel.setLoading(false)
                        viewModel.postReview(null)
                        binding.containerAds.visibility = View.GONE
                    }

                    is ConfigResult.Idle -> {
                        viewModel.setLoading(false)
                        // Idle means no fetch has happened yet, so the view model is asked to
                        // request the remote config.
                        viewModel.onRemoteConfigDemanded()
                    }

                    else -> {}
                }
            }
        }
        // The observer is lifecycle-aware, so it only receives values while this activity is at
        // least started.
        viewModel.adsVisible.observe(this) { isVisible ->
            if (isVisible) {
                maybeShowInterstitial()
            }
        }
        lifecycleScope.launch {
            viewModel.loading.collect { value ->
                val visibility = if (value) View.VISIBLE else View.GONE
                // The progress bar follows the loading flag, which the config collector above sets
                // for each state.
                binding.progressBar.visibility = visibility
            }
        }
        // The content view is set after the collectors are launched, which is fine because they
        // only use views that already exist in binding.
        setContentView(binding.rootLayout)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the SDK banner needs explicit cleanup here, since the container goes away with the
        // activity's views.
        bannerLayout?.let {
            IronSource.destroyBanner(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // IronSource expects the activity's resume and pause to be forwarded so it can track the
        // foreground state.
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }
}
