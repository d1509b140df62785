/*
 * Shows one podcast episode's details screen. It injects a view-model factory, asks the view model
 * to load the episode named by the navigation arguments, and then renders each episode state the
 * view model emits. Three coroutines tied to the view lifecycle collect episode data, player state
 * and playback progress, each only while the view is at least STARTED. The shared-element enter
 * transition stays postponed until the Glide request listener reports that the episode image has
 * loaded or failed. Play and stop taps go back to the view model, carrying the episode id from the
 * arguments.
 */
package com.zensario.tsliveen.ui.podcasts.episodes.details

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.transition.Hold
import com.google.android.material.transition.MaterialContainerTransform
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentPodcastEpisodeDetailsBinding
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.styleBrandName
import com.zensario.tsliveen.ui.utils.viewBinding
import com.wd.mobile.core.model.IdleState
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class PodcastEpisodeDetailsFragment : Fragment(R.layout.fragment_podcast_episode_details) {

    /**
     * Must be set before podcastDetailsViewModel is first read, because the viewModels delegate
     * builds the view model lazily from this factory.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentPodcastEpisodeDetailsBinding::bind)

    private val args by navArgs<PodcastEpisodeDetailsFragmentArgs>()

    private val podcastDetailsViewModel by viewModels<PodcastEpisodeDetailsViewModel> { factory }

    private val navController by lazy { findNavController() }

    /**
     * Sets the hosting activity's intent data to null. When the fragment has no activity, the ?.
     * calls make this do nothing.
     */
    private fun clearDeepLinkData() {
        activity?.intent?.data = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that the factory is ready when initEpisodeData reads the view
        // model a few lines below. If getAppComponent returns null, nothing is injected, and that
        // first read throws on the uninitialized lateinit.
        getAppComponent()?.inject(this)
        super.onCreate(savedInstanceState)

        clearDeepLinkData()

        // Runs in onCreate rather than onViewCreated, so loading starts once per fragment instance
        // and not again each time the view is recreated.
        podcastDetailsViewModel.initEpisodeData(args.podcastId, args.episodeId)

        // The container transform is drawn inside the nav host view, with no scrim, over 500 ms.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            scrimColor = Color.TRANSPARENT
            duration = 500L
        }
        // Hold keeps this screen in place, unanimated, while the next screen's transition plays
        // over it.
        exitTransition = Hold()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resumed by requestListener once the episode image has loaded or failed
        postponeEnterTransition()

        binding.toolbar.apply {
            ViewCompat.setAccessibilityHeading(this, true)
            navigationIcon = AppCompatResources.getDrawable(context, R.drawable.ic_back_arrow)
        }

        podcastDetailsViewModel.trackPage()

        // Shared-element transitions pair views by name, so this must equal the name the source
        // screen gave its view. For example, episode id 42 gives "image_42".
        binding.baseCardContainer.transitionName = "image_${args.episodeId}"

        binding.mediaBar.playButton.idleState = IdleState.PAUSE

        binding.mediaBar.playButton.playButtonAction = {
            podcastDetailsViewModel.play(args.episodeId)
        }

        binding.mediaBar.playButton.stopButtonAction = {
            podcastDetailsViewModel.stop()
        }

        binding.mediaBar.playButton.setAccessibilityText(
            getString(R.string.podcast_episode_play_button_play_accessibility),
            getString(R.string.player_play_button_play_description_accessibility),
            getString(R.string.podcast_episode_play_button_pause_accessibility),
            getString(R.string.player_play_button_pause_description_accessibility),
            getString(R.string.player_play_button_stop_accessibility),
            getString(R.string.player_play_button_stop_description_accessibility)
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Null states are dropped until episode data arrives. Every later emission reloads the
            // image and rebinds all text and click listeners.
            podcastDetailsViewModel.state
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
                .collect { movieDetails ->

                    val size = requireContext().resources?.getDimensionPixelSize(R.dimen.podcasts_episode_details_card_size)

                    // size is nullable only because resources is read with ?.. The single-argument
                    // override asks Glide for a square image of that many pixels per side.
                    size?.let {
                        Glide
                            .with(requireContext())
                            .load(movieDetails.imageUrl)
                            .override(it)
                            .listener(requestListener)
                            .into(binding.showImage)
                    }

                    binding.toolbar.apply {
                        title = movieDetails.brandTitle.styleBrandName()
                        setNavigationOnClickListener {
                            // The back action runs only when the clicked view is an
                            // AppCompatImageButton. It logs the episode title before leaving the
                            // screen.
                            if (it is AppCompatImageButton) {
                                podcastDetailsViewModel.trackAction(movieDetails.episodeTitle)
                                findNavController().popBackStack()
                            }
                        }
                    }

                    binding.podcastTitle.text = movieDetails.podcastTitle
                    binding.episodeTitle.text = movieDetails.episodeTitle
                    binding.episodeDescription.text = movieDetails.episodeDescription
                    binding.episodeDate.text = movieDetails.episodeDate

                    // Also leaves by popping the back stack, but unlike the toolbar back action it
                    // records no tracking event.
                    binding.seeMoreEpisodes.setOnClickListener {
                        navController.popBackStack()
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            podcastDetailsViewModel.subscribeForUpdates()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    binding.mediaBar.playButton.state = it
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            podcastDetailsViewModel.subscribeForProgress()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
                .collect {
                    // Empty progress is ignored, so the bar and remaining-time label keep their
                    // last values.
                    if (it.isEmpty()) return@collect

                    binding.mediaBar.elapsedTimeProgress.progress = it.percentageProgress
                    binding.mediaBar.labelEpisodeDuration.text = it.remainingTime
                }
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists before any Glide load starts.
     * Both outcomes resume the postponed transition. Otherwise a failed load would leave the
     * screen waiting on its enter animation.
     */
    private val requestListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            startPostponedEnterTransition()
            // Returning false lets Glide go on handling the failure on the target, as it would
            // without a listener.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            startPostponedEnterTransition()
            // Returning false lets Glide still put the loaded drawable into showImage.
            return false
        }
    }
}
