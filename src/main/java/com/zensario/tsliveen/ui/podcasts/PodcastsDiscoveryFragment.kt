/*
 * Shows a podcast discovery list and routes taps and deeplinks to the brand podcasts or episode
 * screens. onCreate injects the view model factory, installs the bottom-tab back handling and
 * checks the activity's intent for a deeplink. onViewCreated sets the toolbar title, records a
 * page view and feeds the view model's podcasts flow into a ParentPodcastsAdapter. The adapter
 * calls back into onHeaderClick and onCardClick, which log an analytics action before navigating.
 */
package com.zensario.tsliveen.ui.podcasts

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentToolbarRecyclerBinding
import com.zensario.tsliveen.ui.podcasts.adapters.ParentPodcastsAdapter
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.onBackPressedBottomTabAction
import com.zensario.tsliveen.ui.utils.viewBinding
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity
import com.wd.mobile.core.domain.common.AnalyticsAction
import javax.inject.Inject
import kotlinx.coroutines.launch

class PodcastsDiscoveryFragment : Fragment(R.layout.fragment_toolbar_recycler) {
    /**
     * Scoped to the hosting activity; the delegate reads factory only on first access, which
     * happens in onViewCreated, after onCreate has injected it.
     */
    private val viewModel: PodcastsDiscoveryViewModel by activityViewModels { factory }
    private val binding by viewBinding(FragmentToolbarRecyclerBinding::bind)

    // A deeplink with a second path segment opens that brand's podcasts; otherwise the link is dropped.
    private fun handleDeeplink(data: Uri?) {
        if (data != null) {
            // For a path such as /podcasts/abc the segments are [podcasts, abc], so brandId
            // becomes abc.
            if (data.getPathSegments().size >= 2) {
                val action = PodcastsDiscoveryFragmentDirections.actionPodcastsDiscoveryIdToPodcastsId()
                action.brandId = data.getPathSegments()[1]
                navController.navigate(action)
            } else {
                activity?.intent?.setData(null)
            }
        }
    }

    private val navController by lazy { findNavController() }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // Must run before viewModel is first read, because factory is lateinit and reading it
        // uninjected throws.
        getAppComponent()?.inject(this)
        onBackPressedBottomTabAction()
        handleDeeplink(activity?.intent?.data)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Null arguments leave the title null; a missing key gives an empty title.
        binding.toolbar.title = this.arguments?.getString("title", "")
        viewModel.trackPage()
        val adapter = ParentPodcastsAdapter(this::onHeaderClick, this::onCardClick)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            this.adapter = adapter
        }
        // Collection pauses while the lifecycle is below STARTED and resumes afterwards,
        // submitting each emitted list to the adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.podcasts()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    adapter.submitList(it)
                }
        }
    }

    /**
     * Reaches the same destination a deeplink does, after logging the brand id as a HEADER action.
     */
    internal fun onHeaderClick(brandId: String) {
        viewModel.trackAction(brandId, AnalyticsAction.HEADER)
        val action = PodcastsDiscoveryFragmentDirections.actionPodcastsDiscoveryIdToPodcastsId()
        action.brandId = brandId
        navController.navigate(action)
    }

    /**
     * Logs the podcast title as a CARD action, then opens the episodes screen for that podcast id.
     */
    internal fun onCardClick(podCast: PodcastsEntity) {
        viewModel.trackAction(podCast.title, AnalyticsAction.CARD)
        val action = PodcastsDiscoveryFragmentDirections.actionPodcastsDiscoveryIdToPodcastEpisodesId()
        action.podcastId = podCast.id
        action.title = podCast.brandId
        navController.navigate(action)
    }

    companion object {
        /**
         * Equals the path segment index read in handleDeeplink.
         */
        const val BRAND_SEGMENT_INDEX = 1
        const val PODCASTS = 2
        const val THEATER_ID = "podcasts-discovery"
        const val TITLE_ARG = "title"
    }
}
