/*
 * Shows one podcast's episodes in a paged list below a toolbar, and opens an episode's details
 * screen either from a tapped card or from an episode deep link in the activity's intent. onCreate
 * injects the view model factory, sets the container-transform enter transition and handles the
 * deep link. onViewCreated postpones that transition, passes the podcast id to the view model,
 * wires the paging adapter and collects its episodes flow while the view is at least started. Row
 * callbacks for play and stop go straight to the view model.
 */
package com.zensario.tsliveen.ui.podcasts.episodes

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.transition.Hold
import com.google.android.material.transition.MaterialContainerTransform
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentToolbarRecyclerBinding
import com.zensario.tsliveen.ui.podcasts.adapters.EpisodesLoadingStateAdapter
import com.zensario.tsliveen.ui.podcasts.adapters.PodcastsEpisodesPagingAdapter
import com.zensario.tsliveen.ui.utils.appComponent
import com.zensario.tsliveen.ui.utils.styleBrandName
import com.zensario.tsliveen.ui.utils.viewBinding
import com.wd.mobile.core.data.model.podcasts.EpisodesEntity
import com.wd.mobile.core.domain.common.AnalyticsAction
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class PodcastEpisodesFragment : Fragment(R.layout.fragment_toolbar_recycler) {
    /**
     * Set by the injection in onCreate, which runs before podcastViewModel is first read.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    companion object {
        /**
         * Minimum number of path segments a deep link needs to name an episode. For example, a
         * path like /x/y/P/E has four segments, giving podcast P at index 2 and episode E at index
         * 3.
         */
        const val PODCAST_EPISODE = 4
        const val EPISODE_SEGMENT_INDEX = 3
        const val PODCAST_SEGMENT_INDEX = 2
        const val THEATER_ID = "podcast-details"
    }

    private val binding: FragmentToolbarRecyclerBinding by viewBinding(FragmentToolbarRecyclerBinding::bind)
    private val args: PodcastEpisodesFragmentArgs by navArgs()
    private val navController by lazy {
        findNavController()
    }
    internal val podcastViewModel: PodcastEpisodesViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that factory is set before any code reads podcastViewModel.
        appComponent?.inject(this)
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            // The transform draws inside the navigation host. A transparent scrim leaves the
            // content behind it visible, and the 500 ms duration matches the Hold durations used
            // in onEpisodeClick.
            drawingViewId = R.id.nav_host_fragment
            scrimColor = Color.TRANSPARENT
            duration = 500L
        }
        // The link stays on the activity's intent until handleDeeplink clears it. Clearing it
        // stops a recreated fragment from navigating to the same episode again.
        val data = activity?.intent?.data
        handleDeeplink(data)
    }

    // Opens the episode from a deep link, and clears the link either way.
    private fun handleDeeplink(data: Uri?) {
        if (data != null) {
            // Links with fewer than four segments are cleared without navigating.
            if (data.pathSegments.size >= PODCAST_EPISODE) {
                val action =
                    PodcastEpisodesFragmentDirections.actionPodcastEpisodesIdToPodcastEpisodeDetailsId(
                        data.pathSegments[EPISODE_SEGMENT_INDEX],
                        data.pathSegments[PODCAST_SEGMENT_INDEX]
                    )
                navController.navigate(action)
                activity?.intent?.data = null
            } else {
                activity?.intent?.data = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transition waits until the adapter calls the startTransition callback it is given
        // below.
        postponeEnterTransition()

        with(binding.toolbar) {
            ViewCompat.setAccessibilityHeading(this, true)
            title = styleBrandName(args.title) ?: ""
            navigationIcon = AppCompatResources.getDrawable(context, R.drawable.ic_back_arrow)
            setNavigationOnClickListener {
                // Only clicks on an AppCompatImageButton are handled. The back action is tracked
                // only when a podcast id exists, but the screen is popped either way.
                if (it is AppCompatImageButton) {
                    args.podcastId?.let { id -> podcastViewModel.trackAction(id, action = AnalyticsAction.BACK_BUTTON) }
                    navController.popBackStack()
                }
            }
        }

        // With no podcastId, no adapter or collection is set up, so the list stays empty.
        args.podcastId?.let { id ->
            podcastViewModel.podcastId.value = id
            podcastViewModel.trackPage(id)
            // Gives the list a per-podcast transition name, for example podcast_42 for id 42.
            binding.recyclerView.transitionName = "podcast_$id"

            val adapter = PodcastsEpisodesPagingAdapter(
                onEpisodeClick = this::onEpisodeClick,
                startTransition = this::startPostponedEnterTransition,
                onPlay = this::play,
                onStop = this::stop,
            )

            val decoration = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )

            binding.recyclerView.apply {
                setHasFixedSize(true)
                // The footer shows the paging load state, and its retry calls adapter.retry.
                this.adapter = adapter.withLoadStateFooter(
                    EpisodesLoadingStateAdapter(adapter::retry)
                )
                addItemDecoration(decoration)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts when it returns.
                // collectLatest cancels an unfinished submitData when a newer PagingData arrives.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        podcastViewModel.episodes.collectLatest(adapter::submitData)
                    }
                }
            }
        }
    }

    internal fun onEpisodeClick(episode: EpisodesEntity, card: View) {
        podcastViewModel.trackAction(episodeTitle = episode.title, action = AnalyticsAction.BUTTON)

        // Hold keeps this screen in place under the details screen for the 500 ms transform, both
        // when leaving and when returning.
        exitTransition = Hold().apply {
            duration = 500L
        }
        reenterTransition = Hold().apply {
            duration = 500L
        }

        val action = PodcastEpisodesFragmentDirections
            .actionPodcastEpisodesIdToPodcastEpisodeDetailsId(episode.id, args.podcastId!!)
        // Pairs the card with the name image_<episode id> as the shared element for the details
        // screen.
        navController.navigate(action, FragmentNavigatorExtras(card to "image_${episode.id}"))
    }

    /**
     * Passed to the adapter as onPlay, so each row's play control forwards its episode here.
     */
    internal fun play(episode: EpisodesEntity) {
        podcastViewModel.play(episode)
    }

    internal fun stop() {
        podcastViewModel.stop()
    }
}
