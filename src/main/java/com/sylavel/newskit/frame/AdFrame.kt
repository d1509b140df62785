/*
 * Shows an ad slot inside a frame-based screen and works through a fallback list of ad units until
 * one loads. Factory builds an AdFrame from AdFrameParams under the "ad" key, and
 * ViewHolderFactory inflates the ad_frame layout into a ViewHolder. On bind, the holder copies the
 * params' provider list, resets its index to zero and calls loadAd. loadAd asks the app config's
 * ad manager for a provider and passes the holder itself as the AdLoadListener, so results come
 * back through onSuccess or onError. onError moves to the next unit, and tearDownAdFrame hides the
 * container once the list runs out or the view is unbound or destroyed.
 */
package com.sylavel.newskit.frame

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.R
import com.sylavel.newskit.ads.AdLoadListener
import com.sylavel.newskit.ads.adunits.AdUnit
import com.sylavel.newskit.ads.providers.AdProvider
import com.sylavel.newskit.data.api.model.AdFrameParams
import timber.log.Timber

/**
 * Frame implementation, represents a blank ad pane that can be used to place an
 * ad into.
 */
open class AdFrame(context: Context, params: AdFrameParams) :
    Frame<AdFrameParams>(context, params) {

    override val viewType: String get() = VIEW_TYPE_AD

    /**
     * Ads don't support setting frame level text styles
     */
    override fun setFrameTextStyle() {
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(
                VIEW_TYPE_AD
        )

        override fun makeViewHolder(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewTypeId: String?
        ): ViewHolder {
            val view = inflater.inflate(R.layout.ad_frame, parent, false)
            return ViewHolder(view)
        }
    }

    open class ViewHolder(itemView: View) :
        FrameViewHolderRegistry.FrameViewHolder<AdFrame>(itemView),
        AdLoadListener {

        /**
         * Ordered fallback list for the current bind; currentProviderIndex points into it, and
         * onError and onSuccess read the unit at that index for logging.
         */
        val adUnits = mutableListOf<AdUnit>()
        /**
         * Reset to 0 on every bind that has units and advanced only by onError, so it never passes
         * adUnits.size - 1.
         */
        private var currentProviderIndex = 0

        open val container: ViewGroup = itemView.findViewById(R.id.ad_frame_root)
        /**
         * The provider and view of the ad now shown, kept so cleanupAd can be called on them
         * before a reload or teardown.
         */
        var adProvider: AdProvider<*>? = null
        var adView: View? = null

        override fun needsLifeCycle() = true

        override fun bind(frame: AdFrame) {
            super.bind(frame)

            // A null or empty providers list returns early, leaving adUnits, the index and the
            // container exactly as an earlier bind left them.
            val adUnits = frame.params.providers?.takeIf { it.isNotEmpty() }
            if (adUnits == null) {
                return
            }

            // Clearing first replaces rather than appends the previous bind's units.
            this.adUnits.clear()
            this.adUnits.addAll(adUnits)
            currentProviderIndex = 0

            // A teardown from an earlier bind may have left the container GONE.
            container.visibility = View.VISIBLE
            loadAd(frame)
        }

        override fun unbind() {
            super.unbind()
            tearDownAdFrame()
            adProvider = null
            adView = null
        }

        override fun onError() {
            Timber.e("Error loading ad with provider: %s", adUnits[currentProviderIndex].name)

            // With three units, errors at indexes 0 and 1 advance to the next unit, but an error
            // at index 2 fails 2 < 2 and tears the frame down. With a null frame the index still
            // advances but nothing is loaded.
            if (currentProviderIndex < adUnits.size - 1) {
                // Not at the end of the list, so lets try the next provider option
                ++currentProviderIndex
                frame?.let { loadAd(it) }
            } else {
                tearDownAdFrame()
            }
        }

        override fun onSuccess() {
            container.visibility = View.VISIBLE
            val frame = this.frame
            if (frame == null) {
                Timber.w("onSuccess called with a null frame, skipping.")
                return
            }

            // A null color falls back to the ad_container_color drawable; otherwise the
            // placeholder drawable from setupView is cleared and the frame's color is set.
            val bgColor = colorStyleHelper.obtainColor(
                    frame.params.backgroundColor, frame.params.backgroundColorID, colorStyles
            )
            if (bgColor == null) {
                container.background =
                        ContextCompat.getDrawable(container.context, R.color.ad_container_color)
            } else {
                container.background = null
                container.setBackgroundColor(bgColor)
            }

            Timber.d(
                    "Ad successfully loaded with provider: %s",
                    adUnits[currentProviderIndex].name
            )
        }

        override fun onDestroyView() {
            super.onDestroyView()
            tearDownAdFrame()
        }

        /**
         * Cleans up any earlier ad, then tries the unit at currentProviderIndex. Each failure
         * calls onError, which calls loadAd again, so the two recurse at most once per remaining
         * unit.
         */
        open fun loadAd(frame: AdFrame) {
            this.adView?.also { view ->
                this.adProvider?.cleanupAd(view)
            }
            this.adProvider = null
            this.adView = null
            container.removeAllViews()
            val adUnit = adUnits[currentProviderIndex]
            val providerName = adUnit.name
            val size = adUnit.size
            // The frame's appConfig must be an NKAppConfig; the cast throws otherwise.
            val adManager = (frame.appConfig as NKAppConfig).adManager
            val adProvider = adManager.getProvider(providerName ?: "") as? AdProvider<*>

            // A null name fails this check whatever getProvider returned for it.
            if (providerName.isNullOrBlank() || size.isNullOrBlank() || adProvider == null) {
                // The ad unit lacks a provider name or size, or its provider is unknown to the app.
                Timber.e("Unknown provider: %s, and/or size: %s", providerName, size)
                onError()
            } else {
                // The item view's context must be an Activity; the cast throws otherwise.
                val activity = itemView.context as Activity
                @Suppress("UNCHECKED_CAST")
                val adView = (adProvider as AdProvider<AdUnit>).loadAd(activity, adUnit, this) ?: return onError()
                setupView(adView, adProvider, size)

                // Stored only after setupView succeeds, so later cleanup targets the view that is
                // actually in the container.
                this.adProvider = adProvider
                this.adView = adView
            }
        }

        /**
         * Set up the newly registered [adView].
         *
         * @param adView The view to register / configure
         */
        open fun setupView(adView: View, adProvider: AdProvider<*>, size: String) {
            // Full width, wrapped height, centred inside the FrameLayout container.
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }

            adView.tag = "ad_frame_tag"
            adView.layoutParams = params
            
            // register view to the container

            val container = container

            container.setBackgroundColor(Color.TRANSPARENT)
            // The provider's placeholder for this size shows until onSuccess swaps in the frame's
            // background.
            container.background = adProvider.getPlaceholderResource(container.context, size)
            container.addView(adView)
        }

        /**
         * Cleans up the loaded ad and hides the container.
         */
        fun tearDownAdFrame() {
            // adProvider and adView are not cleared here: unbind nulls them afterwards, and loadAd
            // clears them before the next attempt.
            adView?.also { view ->
                adProvider?.cleanupAd(view)
            }
            container.run {
                removeAllViews()
                background = null
                setBackgroundColor(Color.TRANSPARENT)
                // GONE rather than INVISIBLE, so a failed slot takes no space.
                visibility = View.GONE
            }
        }
    }

    class Factory : FrameFactory<AdFrameParams> {
        override fun make(context: Context, params: AdFrameParams): AdFrame {
            return AdFrame(context, params)
        }

        override fun paramClass(): Class<AdFrameParams> {
            return AdFrameParams::class.java
        }

        override fun typeKey(): String {
            return "ad"
        }
    }

    companion object {
        /**
         * Returned by viewType and listed by ViewHolderFactory, which pairs ad frames with this
         * holder.
         */
        const val VIEW_TYPE_AD = "AdFrame.VIEW_TYPE_AD"
    }
}
