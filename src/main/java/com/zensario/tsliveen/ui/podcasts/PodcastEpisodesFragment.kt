/*
 * Shows one podcast episode screen inside a theater. Before attaching it registers the theater id
 * and a single screen id. After the data loads it looks that screen up, leaving if it is missing
 * or otherwise keeping the header title. The toolbar back button goes up and passes that title to
 * the view model for analytics.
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
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.withArguments
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentPodcastEpisodesBinding
import com.wd.mobile.media.domain.model.LastPlayedMedia
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity
import com.zensario.tsliveen.ui.baseactivity.WDTheaterFragment
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.getViewModel
import com.zensario.tsliveen.ui.utils.viewBinding
import com.wd.mobile.frames.frames.podcasts.episodeheader.EpisodeHeaderFrameParams
import javax.inject.Inject

class PodcastEpisodesFragment : WDTheaterFragment(R.layout.fragment_podcast_episodes) {

    companion object {

        const val THEATER_ID = "podcast-details"

        const val EPISODE_SCREEN_ID_ARG = "episodeScreenId"
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily on first read, which happens only in the back-button listener, so factory is
     * already injected by then.
     */
    private val podcastViewModel: PodcastEpisodesViewModel by getViewModel { factory }

    private val args: PodcastEpisodesFragmentArgs by navArgs()

    private val binding: FragmentPodcastEpisodesBinding by viewBinding(
        FragmentPodcastEpisodesBinding::bind,
    )

    /**
     * Stays null until onDataLoaded finds an episode header as the screen's first frame.
     */
    private var currentScreenTitle: String? = null

    private fun generateScreenId(): String {
        // The navigation argument wins over the deep-link path segment; an empty string is used
        // when neither exists, so screenIds never holds null.
        return args.episodeScreenId
            ?: activity?.intent?.data?.lastPathSegment ?: ""
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the arguments are in place when the base attach runs.
        withArguments(
            TheaterFragmentParams.Simple(
                theaterId = THEATER_ID,
                screenIds = arrayListOf(generateScreenId()),
            ),
        )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // If getAppComponent returns null nothing is injected, and the first read of factory
        // throws for an uninitialized lateinit.
        getAppComponent()?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDataLoaded(app: App<*>, theater: Theater<*, *>) {
        super.onDataLoaded(app, theater)
        // Uses the same rule as onAttach, so it matches the id that was requested.
        val screenId = generateScreenId()
        val screen = theater.screens?.firstOrNull { it.id == screenId }
        // A null screens list and a missing id are handled alike: the fragment leaves.
        if (screen == null) {
            findNavController().navigateUp()
        } else {
            // Any other frame type leaves the title null, and a later back tap tracks nothing.
            val firstFrame = screen.frames.firstOrNull() as? EpisodeHeaderFrameParams
            currentScreenTitle = firstFrame?.meta?.title?.text
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            ViewCompat.setAccessibilityHeading(this, true)
            navigationIcon = this@PodcastEpisodesFragment.context?.let { ctx ->
                ContextCompat.getDrawable(ctx, R.drawable.ic_back_arrow)
            }

            setNavigationOnClickListener {
                // Tracking and navigation happen only when the clicked view is an
                // AppCompatImageButton.
                if (it is AppCompatImageButton) {
                    findNavController().navigateUp()
                    // Navigation happens first, then analytics, and only once a title was loaded.
                    currentScreenTitle?.let { title ->
                        podcastViewModel.trackAnalytics(title)
                    }
                }
            }
        }

        // Leave room at the bottom for the minibar while it is showing
        binding.guideline.setGuidelinePercent(
            ((activity as WDBaseTheaterActivity).theaterMetaData?.isMinibarVisible ?: false).let {
                // A null theaterMetaData counts as hidden. With the minibar visible and media
                // Available the content ends at 91% of the height; every other case uses the full
                // 1.0.
                if (it) {
                    val lastMedia = (activity as WDBaseTheaterActivity).lastPlayedMedia
                    if (lastMedia is LastPlayedMedia.Available) {
                        0.91F
                    } else {
                        1.0F
                    }
                } else {
                    1.0F
                }
            },
        )
        (activity as WDBaseTheaterActivity).updateMinibar()
    }
}
