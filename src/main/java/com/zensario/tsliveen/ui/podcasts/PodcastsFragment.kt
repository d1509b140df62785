/*
 * Shows a brand's podcast list on a toolbar-and-list screen and opens a podcast's episodes, either
 * from an incoming deeplink or from a tapped card. onCreate injects dependencies first, then
 * handles the activity intent's URI and requests in-app messages. onViewCreated postpones the
 * enter transition and sets up the toolbar. Only when a brand id argument is present does it wire
 * the adapter, record a page view and collect the list flow into it. Card taps share the tapped
 * card as a transition element with the episodes screen.
 */
package com.zensario.tsliveen.ui.podcasts

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.transition.Hold
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentToolbarRecyclerBinding
import com.zensario.tsliveen.ui.podcasts.adapters.PodcastsItemAdapter
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.styleBrandName
import com.zensario.tsliveen.ui.utils.viewBinding
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity
import com.wd.mobile.core.domain.common.AnalyticsAction
import javax.inject.Inject
import kotlinx.coroutines.launch
import inappmessages.ShowInAppMessagesUseCase

class PodcastsFragment : Fragment(R.layout.fragment_toolbar_recycler) {

    @Inject
    lateinit var showInAppMessagesUseCase: ShowInAppMessagesUseCase

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val navController by lazy {
        findNavController()
    }

    private val binding by viewBinding(
        FragmentToolbarRecyclerBinding::bind
    )

    private val podcastsViewModel: PodcastsViewModel by viewModels { factory }

    private val args: PodcastsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because both lateinit fields are read after it:
        // showInAppMessagesUseCase below, and factory the first time podcastsViewModel is
        // accessed.
        getAppComponent()?.inject(this)

        val data = activity?.intent?.data
        handleDeeplink(data)
        showInAppMessagesUseCase.obtain(THEATER_ID)
    }

    /**
     * Null data does nothing. A path with three or more segments goes straight to the episodes
     * screen; for example, segments [x, brand, 42] open podcast 42 with the title "brand". A
     * shorter path clears the activity intent's data, so later reads of that intent get null.
     */
    private fun handleDeeplink(data: Uri?) {
        data?.apply {
            // Deeplink path: segment 1 is the brand title, segment 2 the podcast id
            if (pathSegments.size >= 3) {
                val podcastsIdToPodcastEpisodesId: NavDirections =
                    PodcastsFragmentDirections.actionPodcastsIdToPodcastEpisodesId().apply {
                        podcastId = pathSegments[2]
                        title = pathSegments[1]
                    }
                navController.navigate(podcastsIdToPodcastEpisodesId)
            } else {
                activity?.intent?.data = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resumed by the doOnPreDraw callback below once the list is about to draw, so returning
        // shared-element transitions land on laid-out cards.
        postponeEnterTransition()

        binding.toolbar.apply {
            ViewCompat.setAccessibilityHeading(this, true)
            // Falls back to the fixed "Podcasts" title when no brand id was passed.
            title = args.brandId?.styleBrandName() ?: "Podcasts"
            setNavigationOnClickListener {
                // The click is tracked and the back stack popped only when the source view is an
                // AppCompatImageButton.
                if (it is AppCompatImageButton) {
                    podcastsViewModel.trackAction(AnalyticsAction.BUTTON)
                    navController.popBackStack()
                }
            }

            navigationIcon =
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_back_arrow)
        }

        // With no brand id, no list, page tracking or data collection is set up.
        args.brandId?.let { brandId ->
            podcastsViewModel.trackPage()
            val podcastsItemAdapter = PodcastsItemAdapter(this::onClick)
            val dividerItemDecoration = DividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL
            )
            binding.recyclerView.apply {
                setHasFixedSize(true)
                adapter = podcastsItemAdapter
                addItemDecoration(dividerItemDecoration)
            }

            binding.recyclerView.doOnPreDraw {
                startPostponedEnterTransition()
            }

            // Collection is bound to the view lifecycle, so it stops when the view is destroyed.
            // Each emitted list replaces the adapter contents through submitList.
            viewLifecycleOwner.lifecycleScope.launch {
                podcastsViewModel.getPodcastsList(brandId).collect {
                    podcastsItemAdapter.submitList(it)
                }
            }
        }
    }

    /**
     * Tracks the tap with the podcast title, then navigates to the episodes screen, passing the
     * podcast's brandId as its title. Hold keeps this screen in place under the transition for 500
     * ms. The card is shared under the name "podcast_<id>", which the destination view must also
     * carry for the shared transition to match.
     */
    private fun onClick(podcast: PodcastsEntity, card: CardView) {
        podcastsViewModel.trackAction(AnalyticsAction.BUTTON, podcast.title)
        val podcastsIdToEpisodesId =
            PodcastsFragmentDirections.actionPodcastsIdToPodcastEpisodesId().apply {
                podcastId = podcast.id
                title = podcast.brandId
            }

        reenterTransition = Hold().apply {
            duration = 500L
        }
        val extras = FragmentNavigatorExtras(card to "podcast_${podcast.id}")
        navController.navigate(podcastsIdToEpisodesId, extras)
    }

    companion object {
        const val BRAND_SEGMENT_INDEX = 1
        const val PODCAST_SEGMENT_INDEX = 2
        const val PODCAST_EPISODES = 3
        /**
         * Key passed to showInAppMessagesUseCase.obtain in onCreate.
         */
        const val THEATER_ID = "podcasts"
    }
}
