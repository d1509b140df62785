/*
 * Places the persisted screen container relative to the top or bottom tabs by handing the work to
 * an injected positioner. It remembers the last config that was applied successfully and logs
 * every outcome. Constructing the presenter triggers the lazy injection through the theater
 * subcomponent and then initialises the positioner with the view, so the positioner is ready
 * before any positioning call. Each request first checks that the view has a container. If it has
 * none, the request fails without reaching the positioner. A success updates
 * currentPersistedScreenConfig, while a failure leaves the previous value in place.
 */
package com.news.screens.ui.theater.persistedscreen

import android.util.Log
import android.view.ViewGroup

import com.news.screens.di.HasScreenKitTheaterComponent
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenView

import timber.log.Timber

open class PersistedScreenPresenter(
    screenKitTheaterComponentImpl: HasScreenKitTheaterComponent,
    val persistedScreenView: PersistedScreenView
) {
    /**
     * Null until the first successful positioning and untouched by failures; only
     * positionPersistedScreen sets it.
     */
    var currentPersistedScreenConfig: PersistedScreenConfig? = null
        private set

    /**
     * Built on first access, which happens in init; inject fills the holder's positioner field
     * from the theater subcomponent.
     */
    private val injected: PersistedScreenPresenterInjected by lazy {
        val injected = PersistedScreenPresenterInjected()
        screenKitTheaterComponentImpl.theaterSubcomponent.inject(injected)
        injected
    }

    /**
     * Runs once per presenter during construction, so injection and positioner setup both precede
     * any positioning request.
     */
    init {
        injected.persistedScreenPositioner.init(persistedScreenView)
    }

    /**
     * Same as positionPersistedScreen, returning its Result.
     */
    fun movePersistedScreenByConfig(persistedScreenConfig: PersistedScreenConfig) =
        positionPersistedScreen(persistedScreenConfig)

    /**
     * Open so subclasses can override it; always returns a Result rather than throwing, and always
     * logs exactly once before returning.
     */
    open fun positionPersistedScreen(persistedScreenConfig: PersistedScreenConfig): PersistedScreenPositioner.Result {
        // Successes are logged at debug level, everything else as an error
        fun log(result: PersistedScreenPositioner.Result) {
            val priority = if (result is PersistedScreenPositioner.Result.Success) {
                Log.DEBUG
            } else {
                Log.ERROR
            }
            Timber.log(priority, result.message)
        }

        Timber.d(
            "Attempting to position PersistedScreen ViewGroup with the config [%s]",
            persistedScreenConfig.toString()
        )

        val persistedScreenContainer = persistedScreenView.persistedScreenContainer

        // With no container the call fails with PersistedScreenContainerNotFoundException's
        // default message, the positioner is skipped and the current config stays as it was.
        if (persistedScreenContainer == null) {
            val result = PersistedScreenPositioner.Result.Failure(PersistedScreenPositioner.PersistedScreenContainerNotFoundException())
            log(result)
            return result
        }

        // Exhaustive over the four positions: both top-tab positions go to top-tab positioning and
        // both bottom-tab ones to bottom-tab positioning. For example, BelowBottomTab calls
        // doBottomTabsPositioning with BelowBottomTab and the config's mode.
        val result = when (persistedScreenConfig.position) {
            Theater.PersistedScreenPosition.AboveTopTab, Theater.PersistedScreenPosition.BelowTopTab -> onPositionPersistedScreenRelativeToTopTabs(
                persistedScreenContainer,
                persistedScreenConfig,
                injected.persistedScreenPositioner
            )
            Theater.PersistedScreenPosition.AboveBottomTab, Theater.PersistedScreenPosition.BelowBottomTab -> onPositionPersistedScreenRelativeToBottomTabs(
                persistedScreenContainer,
                persistedScreenConfig,
                injected.persistedScreenPositioner
            )
        }

        // A success replaces the positioner's message with one naming the applied config, so the
        // debug log shows what was set; failure messages keep the exception's text.
        when (result) {
            is PersistedScreenPositioner.Result.Success -> {
                currentPersistedScreenConfig = persistedScreenConfig
                result.message =
                    "Successfully applied the PersistedScreenConfig [$persistedScreenConfig]"
            }
            is PersistedScreenPositioner.Result.Failure -> Unit
        }

        // Logged only after the message has been rewritten, so a success logs the config text
        // rather than the positioner's own message.
        log(result)

        return result
    }

    /**
     * Passes position and mode through unchanged, leaving the positioner to tell above from below.
     */
    private fun onPositionPersistedScreenRelativeToTopTabs(
        persistedScreenContainer: ViewGroup,
        persistedScreenConfig: PersistedScreenConfig,
        persistedScreenPositioner: PersistedScreenPositioner,
    ) =
        persistedScreenPositioner.doTopTabsPositioning(
            persistedScreenContainer,
            persistedScreenConfig.position,
            persistedScreenConfig.mode
        )

    private fun onPositionPersistedScreenRelativeToBottomTabs(
        persistedScreenContainer: ViewGroup,
        persistedScreenConfig: PersistedScreenConfig,
        persistedScreenPositioner: PersistedScreenPositioner,
    ) =
        persistedScreenPositioner.doBottomTabsPositioning(
            persistedScreenContainer,
            persistedScreenConfig.position,
            persistedScreenConfig.mode
        )
}
