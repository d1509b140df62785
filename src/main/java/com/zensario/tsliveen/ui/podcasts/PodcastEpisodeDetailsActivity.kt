/*
 * Shows the details page for one podcast episode as a theater activity with the id
 * "podcast-episode-details". It reads its screen ids from the launching Intent. It also gives the
 * toolbar a back-arrow icon whose clicks call onBackPressed. On back it sends an analytics action
 * carrying the episode description, but only when the current screen's third frame is
 * BodyFrameParams with non-null text. The tracking call is launched as a coroutine, so
 * onBackPressed returns without waiting for it.
 */
package com.zensario.tsliveen.ui.podcasts

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.news.screens.models.base.Screen
import com.news.screens.models.frames.BodyFrameParams
import com.news.screens.ui.theater.TheaterActivity
import com.zensario.tsliveen.R
import com.zensario.tsliveen.di.Injectable
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * An activity which displays the podcast episode details page
 */
class PodcastEpisodeDetailsActivity : WDBaseTheaterActivity(), Injectable {

    companion object {
        /**
         * TheaterIdToNavigationTypeMapper maps this value to "navigate-episode-details", which
         * WDIntentHelper turns into an Intent for this activity.
         */
        const val THEATER_ID = "podcast-episode-details"
    }

    override fun theaterId(): String {
        return THEATER_ID
    }

    /**
     * Injected field. Reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsTrackingUseCase: AnalyticsTrackingUseCase

    override fun initParams(intent: Intent?, savedInstanceState: Bundle?) {
        super.initParams(intent, savedInstanceState)
        // A null Intent or an absent SCREEN_IDS extra gives an empty list instead of null.
        screenIds = intent?.getStringArrayListExtra(TheaterActivity.SCREEN_IDS) ?: emptyList()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // The episode description is taken from the third frame of the current screen
        getCurrentScreen()?.let { screen: Screen<*> ->
            (screen.frames.getOrNull(2) as? BodyFrameParams)?.body?.text?.let { descriptionText ->
                val trackData = TrackingData.Action(
                    mapOf(
                        "event_navigation_action" to "navigation",
                        "event_navigation_name" to "podcast episode : back arrow",
                        "event_navigation_browsing_method" to "click",
                        "article_parent_name" to descriptionText
                    )
                )

                // launch starts the call in the coroutine scope this activity inherits and returns
                // at once.
                launch {
                    analyticsTrackingUseCase.track(trackData)
                }
            }
        }
    }

    /**
     *  @see onCreate in [WDBaseTheaterActivity]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar?.apply {
            setNavigationIcon(ContextCompat.getDrawable(this@PodcastEpisodeDetailsActivity, R.drawable.ic_back_arrow))
            // Back runs only when the clicked view is an AppCompatImageButton; clicks reporting
            // any other view type do nothing.
            setNavigationOnClickListener { view ->
                if (view is AppCompatImageButton)
                    onBackPressed()
            }
        }
    }

    override val layoutId: Int get() = R.layout.activity_podcast_episode_details
}
