/*
 * Shows a compact player bar that mirrors view model state. It injects its view model factory in
 * onCreate, then, once the view exists, wires the play control's callbacks to the view model and a
 * root click to the hosting activity. While the view is at least STARTED, two coroutines collect
 * from the view model. Each minibar state sets which views are visible, fills text, thumbnail and
 * play button, and replaces the root's accessibility delegate. Progress values only move the
 * progress bar, with nulls dropped.
 */
package com.zensario.tsliveen.ui.player.minibar

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentMinibarPlayerBinding
import com.zensario.tsliveen.ui.MainActivity
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.viewBinding
import com.wd.mobile.core.model.IdleState
import com.wd.mobile.core.model.TransportControls
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MinibarFragment : Fragment(R.layout.fragment_minibar_player) {

    /**
     * Set by getAppComponent injection in onCreate; the viewModels lazy reads it only on first
     * access, so viewModel must not be touched before onCreate runs.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val binding: FragmentMinibarPlayerBinding by viewBinding(FragmentMinibarPlayerBinding::bind)

    private val viewModel: MinibarViewModel by viewModels { factory }

    private fun playButtonAction() {
        viewModel.play()
    }

    /**
     * Each call replaces the view's previous delegate, so calling this on every state update
     * leaves only the latest click label and spoken description.
     */
    private fun setAccessibilityAction(view: View, label: String, description: String) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        label
                    )
                )

                info.contentDescription = description
            }
        })
    }

    private fun stopButtonAction() {
        viewModel.stop()
    }

    /**
     * Visibility is set before the when so every state, including Empty, hides the views belonging
     * to the other layout; for Empty both flags are false and station title, thumbnail, time,
     * title, progress bar and live tag all hide.
     */
    private fun updateMiniBar(miniBarState: MiniBarState) {
        val isStation = miniBarState is MiniBarState.ShowPartialContent
        binding.minibarStationTitle.isVisible = isStation

        val isOnDemand = miniBarState is MiniBarState.ShowCompleteContent
        binding.minibarThumbnailCard.isVisible = isOnDemand

        // Shown only for complete content whose isLive is exactly true.
        binding.liveTag.isVisible = isOnDemand && (miniBarState as? MiniBarState.ShowCompleteContent)?.isLive == true
        binding.minibarShowTime.isVisible = isOnDemand
        binding.minibarShowTitle.isVisible = isOnDemand
        binding.minibarProgressBar.isVisible = isOnDemand

        when (miniBarState) {
            is MiniBarState.ShowPartialContent -> {
                binding.minibarStationTitle.text = miniBarState.stationTitle
                // Partial content is always treated as live media, so its idle button is STOP.
                updatePlayButton(state = miniBarState.state, true)
                setAccessibilityAction(
                    binding.root,
                    getString(R.string.minibar_accessibility_root),
                    getString(
                        R.string.minibar_accessibility_root_description,
                        miniBarState.stationTitle
                    ),
                )
            }
            is MiniBarState.ShowCompleteContent -> {
                updatePlayButton(state = miniBarState.state, miniBarState.isLive)
                updateThumbnail(miniBarState.thumbnailUri, miniBarState.placeholderColor, miniBarState.cornerRadius)
                binding.minibarShowTime.text = miniBarState.showTime
                binding.minibarShowTitle.text = miniBarState.showTitle
                setAccessibilityAction(
                    binding.root,
                    getString(R.string.minibar_accessibility_root),
                    getString(
                        R.string.minibar_accessibility_root_description,
                        "${miniBarState.showTitle} ${miniBarState.showTime}"
                    ),
                )
            }
            is MiniBarState.Empty -> {}
        }
    }

    /**
     * Live media idles as STOP, on-demand as PAUSE; e.g. complete content with isLive false gets
     * IdleState.PAUSE.
     */
    private fun updatePlayButton(state: TransportControls, isMediaLive: Boolean) {
        binding.playView.idleState = if (isMediaLive) IdleState.STOP else IdleState.PAUSE
        binding.playView.state = state
    }

    private fun updateThumbnail(uri: Uri?, @ColorInt backgroundColor: Int, @DimenRes cornerRadius: Int) {
        // cornerRadius is a dimension resource id, so it is resolved to pixels before becoming the
        // card radius.
        val radius = resources.getDimensionPixelSize(cornerRadius)

        binding.minibarThumbnailCard.let {
            it.radius = radius.toFloat()
            it.setCardBackgroundColor(backgroundColor)
        }
        // The same colour fills both the card and the image view behind whatever Glide draws.
        binding.minibarThumbnailImage.setBackgroundColor(backgroundColor)

        Glide.with(requireContext())
            .load(uri)
            .centerCrop()
            .into(binding.minibarThumbnailImage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so factory is set before anything can request the
        // view model; if getAppComponent returns null nothing is injected and the first viewModel
        // access throws on the uninitialized lateinit.
        getAppComponent()?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.playView.playButtonAction = this::playButtonAction
        binding.playView.stopButtonAction = this::stopButtonAction
        // The cast assumes the host is MainActivity; any other host throws ClassCastException on
        // click.
        binding.root.setOnClickListener {
            (activity as MainActivity).expandFullscreenPlayer()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched on
            // restart, so binding is only touched while the view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.minibarState.collect { updateMiniBar(it) }
                }

                launch {
                    viewModel.progress.filterNotNull().collect { binding.minibarProgressBar.setProgress(it) }
                }
            }
        }
    }
}
