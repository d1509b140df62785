/*
 * Shows a list of videos fed by the view model's list flow and opens a video in the main
 * activity's player, either from a deeplink when the fragment is created or from a tapped row.
 * onCreate injects the factory before the lazily built view model is first read, then handles any
 * deeplink. onViewCreated wires the adapter and collects the list. Tap tracking and opening run in
 * one job that each tap replaces and that view destruction cancels.
 */
package com.zensario.tsliveen.ui.videosection

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentToolbarRecyclerBinding
import com.zensario.tsliveen.ui.MainActivity
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.onBackPressedBottomTabAction
import com.zensario.tsliveen.ui.utils.viewBinding
import com.wd.mobile.core.domain.video_section.BrightCoveVideo
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class VideoFragment : Fragment(R.layout.fragment_toolbar_recycler) {
    companion object {
        const val THEATER_ID = "video"
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private var job: Job? = null
    private lateinit var videoAdapter: VideoSectionAdapter
    private val binding by viewBinding(FragmentToolbarRecyclerBinding::bind)
    private val args by navArgs<VideoFragmentArgs>()
    private val viewModel by viewModels<VideoSectionViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The viewModels lambda reads factory on first access, so injection has to happen before
        // anything touches viewModel.
        getAppComponent()?.inject(this)
        onBackPressedBottomTabAction()
        // handle all the deepLinks
        val data: Uri? = activity?.intent?.data
        handleDeeplink(data)
    }

    override fun onDestroyView() {
        // Stops a pending tap from tracking or opening a video after the view is gone.
        job?.cancel()
        job = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoAdapter = VideoSectionAdapter(::onClick)

        binding.toolbar.isVisible = false
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = videoAdapter
            addItemDecoration(divider)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on return;
            // collectLatest drops a list still being submitted when a newer one arrives.
            viewModel.list.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collectLatest {
                videoAdapter.submitList(it)
            }
        }
    }

    /**
     * The navigation argument wins over the intent URI; for a URI ending in /videos/123 the id
     * becomes "123". Nothing opens when both are null.
     */
    private fun handleDeeplink(data: Uri?) {
        // open the deeplinked video in the player and consume the intent data

        (args.playableVideoId
            ?.let {
                // deeplink flow
                it
            } ?: data?.lastPathSegment?.let {
                // when user opens an external uri deeplink, the id is the last path segment
                it
            })?.let {
                // Only the id is taken from the link; the other constructor values are fixed.
                val brightcoveVideo = BrightCoveVideo("", "1", "", it, "")
                (requireActivity() as MainActivity).openVideo(brightcoveVideo)
                // Clearing the URI keeps a later onCreate from opening the same video again.
                activity?.intent?.data = null
            }
    }

    fun onClick(video: BrightCoveVideo) {
        // Cancelling the earlier job means a quick second tap replaces the first if tracking has
        // not finished.
        job?.cancel()
        job = lifecycleScope.launch {
            viewModel.trackAction(video)
            (requireActivity() as MainActivity).openVideo(video)
        }
    }
}
