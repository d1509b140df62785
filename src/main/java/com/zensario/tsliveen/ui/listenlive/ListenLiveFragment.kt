package com.zensario.tsliveen.ui.listenlive

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentListenLiveBinding
import com.zensario.tsliveen.ui.common.carousel.CarouselAdapter
import com.zensario.tsliveen.ui.common.carousel.CarouselLayoutManager
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.onBackPressedBottomTabAction
import com.zensario.tsliveen.ui.utils.viewBinding
import com.wd.mobile.core.data.live.local.LiveVideoType
import com.wd.mobile.core.domain.casting.initializeCasting
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.live.LiveStation
import inappmessages.ShowInAppMessagesUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The home screen: a pager with one page per live station and a carousel of the stations above it. Swiping either
 * one selects the station in the other; each page plays or stops its station and opens its live games and live video.
 */
class ListenLiveFragment : Fragment(R.layout.fragment_listen_live) {

    @Inject
    lateinit var showInAppMessagesUseCase: ShowInAppMessagesUseCase

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: ListenLiveViewModel by viewModels { factory }

    private val binding by viewBinding(FragmentListenLiveBinding::bind)

    private var pagerAdapter: LivePagerAdapter? = null
    private var carouselAdapter: CarouselAdapter? = null
    private var lastLoadedState: ListenLiveState.Loaded? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAppComponent()?.inject(this)
        showInAppMessagesUseCase.obtain(SCREEN_ID)
        onBackPressedBottomTabAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeCasting(context = requireContext(), buttonCasting = binding.buttonCasting)
        binding.settingsIcon.setOnClickListener {
            viewModel.trackAction(AnalyticsAction.SETTINGS, null)
            navigate(ListenLiveFragmentDirections.actionListenLiveIdToSettingsId())
        }
        initPager()
        showPopups()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is ListenLiveState.Loading -> binding.progressBar.show()
                        is ListenLiveState.Loaded -> showStations(state)
                        is ListenLiveState.Error -> binding.progressBar.hide()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        pagerAdapter = null
        carouselAdapter = null
        super.onDestroyView()
    }

    private fun initPager() {
        pagerAdapter = LivePagerAdapter(
            onPlay = viewModel::play,
            onStop = viewModel::stop,
            liveGamesClick = ::openLiveGames,
            videoClick = ::openLiveVideo,
        )
        binding.stationsViewPager.adapter = pagerAdapter
        binding.stationsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.positionChanged(position, AnalyticsAction.PAGER_SWIPE)
            }
        })
    }

    private fun showStations(state: ListenLiveState.Loaded) {
        binding.progressBar.hide()
        pagerAdapter?.submitList(state.stations)
        updateCarousel(state)
        if (binding.stationsViewPager.currentItem != state.position) {
            binding.stationsViewPager.setCurrentItem(state.position, false)
        }
    }

    private fun updateCarousel(state: ListenLiveState.Loaded) {
        lastLoadedState = state
        binding.carouselLayout.isVisible = state.carouselItems.isNotEmpty()
        if (carouselAdapter == null) {
            carouselAdapter = CarouselAdapter { index -> binding.stationsCarousel.scrollToPosition(index) }
            binding.stationsCarousel.apply {
                adapter = carouselAdapter
                setAlpha(true)
                setHasFixedSize(true)
                setItemSelectListener(object : CarouselLayoutManager.OnSelected {
                    override fun onItemSelected(position: Int) {
                        val stationId = carouselAdapter?.currentList?.getOrNull(position)?.stationId ?: return
                        val page = lastLoadedState?.stations?.indexOfFirst { it.station.stationId == stationId } ?: return
                        if (page >= 0 && page != binding.stationsViewPager.currentItem) {
                            viewModel.positionChanged(page, AnalyticsAction.CAROUSEL_SWIPE)
                        }
                    }
                })
            }
        }
        carouselAdapter?.submitList(state.carouselItems)
        val stationId = state.stations.getOrNull(state.position)?.station?.stationId
        val index = state.carouselItems.indexOfFirst { it.stationId == stationId }
        if (index >= 0 && binding.stationsCarousel.getSelectedPosition() != index) {
            binding.stationsCarousel.scrollToPosition(index)
        }
    }

    private fun openLiveGames(station: LiveStation) {
        viewModel.trackAction(AnalyticsAction.LIVE_GAMES, station.stationId)
        navigate(ListenLiveFragmentDirections.actionListenLiveIdToLiveGamesId(station.stationId))
    }

    private fun openLiveVideo(station: LiveStation) {
        viewModel.trackAction(AnalyticsAction.WATCH_LIVE, station.stationId)
        when (station.liveVideoType) {
            LiveVideoType.YOUTUBE -> navigate(ListenLiveFragmentDirections.actionGlobalYoutubePlayerId(station.liveVideoId))
            LiveVideoType.SIMPLE_STREAM -> {
                viewModel.stop()
                navigate(ListenLiveFragmentDirections.actionGlobalBrightcoveUrlId(null, station.title, station.stationId))
            }
            LiveVideoType.NONE -> Unit
        }
    }

    /** The location/ad-id notice comes first; the notification permission popup only once that has been shown. */
    private fun showPopups() {
        when {
            viewModel.shouldShowIdfa -> navigate(ListenLiveFragmentDirections.actionGlobalMessageOverlayId())
            viewModel.shouldShowNotificationPopup ->
                navigate(ListenLiveFragmentDirections.actionListenLiveIdToPushNotificationsPopupId())
        }
    }

    private fun navigate(direction: NavDirections) {
        val navController = findNavController()
        if (navController.currentDestination?.id == R.id.listen_live_id) navController.navigate(direction)
    }

    companion object {
        const val SCREEN_ID = "listen-live"
    }
}
