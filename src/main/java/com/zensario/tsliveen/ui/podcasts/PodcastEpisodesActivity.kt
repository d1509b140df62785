/*
 * Shows the episode list of one podcast show as a theater activity with the id "podcast-details".
 * Screen ids come from the launching Intent. The toolbar gets a back-arrow icon and a hidden
 * title, and its navigation clicks go to onBackPressed. On back it sends an analytics action
 * naming the show, using the title text of the current screen's first frame. That tracking call
 * runs in a launched coroutine rather than blocking the back press.
 */
package com.zensario.tsliveen.ui.podcasts

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.news.screens.models.base.Screen
import com.news.screens.ui.theater.TheaterActivity
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.frames.frames.podcasts.episodeheader.EpisodeHeaderFrameParams
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * An activity which displays the podcast episodes list
 */
class PodcastEpisodesActivity : WDBaseTheaterActivity() {

    companion object {
        /**
         * TheaterIdToNavigationTypeMapper maps this value to "navigate-podcast-episodes", and
         * WDIntentHelper turns that type into an Intent for this activity.
         */
        const val THEATER_ID = "podcast-details"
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
        // The event is only sent when the first frame is an EpisodeHeaderFrameParams with a
        // non-null title text. Any other first frame sends nothing.
        super.onBackPressed()

        // The podcast show title is taken from the first frame of the current screen
        getCurrentScreen()?.let { screen: Screen<*> ->
            (screen.frames.firstOrNull() as? EpisodeHeaderFrameParams)?.meta?.title?.text?.let { descriptionText ->
                val trackData = TrackingData.Action(
                    mapOf(
                        "event_navigation_action" to "navigation",
                        "event_navigation_name" to "podcast show : back arrow",
                        "event_navigation_browsing_method" to "click",
                        "article_parent_name" to descriptionText
                    )
                )

                // The map keys match those sent by PodcastEpisodeDetailsActivity. Only the
                // navigation name ("podcast show" instead of "podcast episode") and the frame that
                // supplies article_parent_name differ.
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
        // The toolbar is read once into a local, so the icon and listener below act on the same
        // instance.
        val toolbar = this.toolbar

        toolbar?.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back_arrow)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        toolbar?.apply {
            // Clicks are acted on only when the view is an AppCompatImageButton; other views are
            // ignored.
            setNavigationOnClickListener { view ->
                if (view is AppCompatImageButton)
                    // The label makes the call go to the activity rather than to the toolbar that
                    // apply uses as its receiver.
                    this@PodcastEpisodesActivity.onBackPressed()
            }
        }
    }

    override val layoutId: Int get() = R.layout.activity_podcast_episodes
}
