/*
 * Shows one podcast episode screen inside a theater-based fragment. Before attach, arguments pick
 * theater THEATER_ID and the screen id from the navigation args. Once the theater data loads, the
 * fragment finds that screen, or navigates up if it is missing, and keeps the text of its third
 * frame as a title. On view creation it wires the toolbar back arrow to navigate up and send that
 * title to the ViewModel. It also sets the layout guideline around the activity's minibar.
 */
package com.zensario.tsliveen.ui.podcasts

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.models.frames.BodyFrameParams
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.withArguments
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentPodcastEpisodeDetailsBinding
import com.wd.mobile.media.domain.model.LastPlayedMedia as MediaState
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity
import com.zensario.tsliveen.ui.baseactivity.WDTheaterFragment
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.getViewModel
import com.zensario.tsliveen.ui.utils.viewBinding
import javax.inject.Inject

class PodcastEpisodeDetailsFragment :
    WDTheaterFragment(R.layout.fragment_podcast_episode_details) {

    /**
     * Set only in onDataLoaded, so it stays null until the data arrives or when the third frame is
     * not a body frame; while it is null, back taps send no analytics.
     */
    private var currentScreenTitle: String? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentPodcastEpisodeDetailsBinding::bind)

    private val args: PodcastEpisodeDetailsFragmentArgs by navArgs()

    private val podcastDetailsViewModel: PodcastEpisodeDetailsViewModel by getViewModel(
        PodcastEpisodeDetailsViewModel::class.java
    ) { factory }

    override fun onAttach(context: Context) {
        // Arguments are set before super.onAttach so the base fragment reads this theater and
        // screen; a null episode screen id becomes an empty-string entry.
        withArguments(
            TheaterFragmentParams.Simple(
                theaterId = THEATER_ID,
                screenIds = arrayListOf(args.episodeScreenId ?: "")
            )
        )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so factory is set before the ViewModel can be
        // requested.
        getAppComponent()?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDataLoaded(app: App<*>, theater: Theater<*, *>) {
        super.onDataLoaded(app, theater)

        // When the loaded theater lacks the requested screen, the fragment navigates up and
        // returns, so no title is stored.
        val episodeScreen = theater.screens?.firstOrNull { it.id == args.episodeScreenId } ?: run {
            findNavController().navigateUp()
            return
        }

        // Only index 2 is read; a shorter frame list or a frame of another type leaves the title
        // null.
        val headerFrame = episodeScreen.frames.getOrNull(2) as? BodyFrameParams
        currentScreenTitle = headerFrame?.body?.text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            ViewCompat.setAccessibilityHeading(this, true)
            setNavigationIcon(
                this@PodcastEpisodeDetailsFragment.context?.let {
                    ContextCompat.getDrawable(it, R.drawable.ic_back_arrow)
                }
            )
            setNavigationOnClickListener { button ->
                if (button is AppCompatImageButton) {
                    findNavController().navigateUp()
                    currentScreenTitle?.let { podcastDetailsViewModel.trackAnalytics(it) }
                }
            }
        }

        // Leave room for the minibar only when it is visible and showing playable media
        val widthRatio = with(activity as WDBaseTheaterActivity) {
            // Example: with the minibar visible and media Available the ratio is 0.91, leaving the
            // last 9% of the width free; every other case gives 1.
            if (theaterMetaData?.isMinibarVisible == true) {
                if (lastPlayedMedia is MediaState.Available) 0.91f else 1f
            } else 1f
        }

        binding.guideline.setGuidelinePercent(widthRatio)

        (activity as WDBaseTheaterActivity).updateMinibar()
    }

    companion object {
        /**
         * Passed as the theater id in onAttach; it must name the theater that holds the episode
         * screens.
         */
        const val THEATER_ID = "podcast-episode-details"
    }
}
