/*
 * Runs the schedule screen: a station carousel, a date strip and a list of schedules, all driven
 * by ScheduleUiState from SchedulesViewModel. Before collecting state it hands the view model a
 * starting station taken from the activity's launch URI. State is then collected only while the
 * view is STARTED, and each state toggles the loading, retry and content views. The first Loaded
 * state for a view creates and wires the adapters. Every Loaded state submits lists and scrolls to
 * the state's positions, but the schedule list and date strip are skipped once the user has
 * scrolled them. Station selection, date taps, play/stop and retry are passed back to the view
 * model.
 */
package com.zensario.tsliveen.ui.schedule

import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentScheduleNativeBinding
import com.zensario.tsliveen.ui.common.carousel.CarouselAdapter
import com.zensario.tsliveen.ui.common.carousel.CarouselLayoutManager
import com.zensario.tsliveen.ui.datepicker.scrollbar.DatePickAdapter
import com.zensario.tsliveen.ui.datepicker.scrollbar.DatePickerItem
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.onBackPressedBottomTabAction
import com.zensario.tsliveen.ui.utils.viewBinding
import com.zensario.tsliveen.ui.utils.UserInteractionScrollListener
import com.wd.mobile.core.data.model.CarouselItem
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import inappmessages.ShowInAppMessagesUseCase

class SchedulesFragmentNative : Fragment(R.layout.fragment_schedule_native) {
    private val binding by viewBinding { FragmentScheduleNativeBinding.bind(it) }
    /**
     * Adapters are nullable so onDestroyView can drop them; a null adapter means the next Loaded
     * state builds it and wires it to the new view.
     */
    private var carouselAdapter: CarouselAdapter? = null
    private var datePickerAdapter: DatePickAdapter? = null
    private var schedulesAdapter: SchedulesAdapter? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    internal val schedulesViewModel: SchedulesViewModel by viewModels { factory }

    @Inject
    lateinit var showInAppMessagesUseCase: ShowInAppMessagesUseCase

    /**
     * Each listener records whether the user has scrolled its list; while set, new lists do not
     * auto-scroll that view. They are reset on pause, on station change and on date tap.
     */
    private val showsScrollListener = UserInteractionScrollListener()
    private val datesScrollListener = UserInteractionScrollListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before factory or showInAppMessagesUseCase are read; the viewModels delegate
        // reads factory only on first access.
        getAppComponent(this)?.inject(this)
        showInAppMessagesUseCase.obtain(SCREEN_ID)
        onBackPressedBottomTabAction()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before state collection starts, so the station choice is handed over before any
        // state is rendered.
        setStartingStation()
        // No item animator, so resubmitted lists update without change animations.
        binding.schedulesRecyclerView.itemAnimator = null
        binding.retryButton.setOnClickListener { schedulesViewModel.retry() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the handlers only touch
            // binding while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    schedulesViewModel.uiState.collectLatest { uiState ->
                        when (uiState) {
                            is ScheduleUiState.Loading -> handleLoadingState()
                            is ScheduleUiState.Error -> handleErrorState(uiState.errorMessage)
                            is ScheduleUiState.Loaded -> handleLoadedState(uiState)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clearing these forces updateCarousel and updateDatePicker to rebuild and reattach
        // adapters for the next view.
        carouselAdapter = null
        datePickerAdapter = null
        schedulesAdapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flags on pause means the lists auto-scroll again on return, to the live
        // item and the selected date.
        showsScrollListener.reset()
        datesScrollListener.reset()
    }

    internal fun handleErrorState(errorText: String) {
        binding.retryText.setText(errorText)
        binding.retryButton.visibility = View.VISIBLE
        binding.retryText.visibility = View.VISIBLE
        binding.loading.visibility = View.GONE
    }

    internal fun handleLoadedState(uiState: ScheduleUiState.Loaded) {
        binding.loading.visibility = View.GONE
        binding.schedulesRecyclerView.visibility = View.VISIBLE
        binding.dateScrollBar.visibility = View.VISIBLE
        binding.retryButton.visibility = View.GONE
        binding.retryText.visibility = View.GONE

        // Order is carousel, then schedules, then date picker; each creates its adapter only on
        // first use.
        updateCarousel(uiState.carouselItems, uiState.carouselPosition)
        updateSchedules(uiState.schedulesList, uiState.scrollPosition)
        updateDatePicker(uiState.datesList, uiState.datesPosition)
    }

    internal fun handleLoadingState() {
        // The carousel's visibility is left as it is, so it stays shown during reloads.
        binding.schedulesRecyclerView.visibility = View.GONE
        binding.dateScrollBar.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        binding.retryButton.visibility = View.GONE
        binding.retryText.visibility = View.GONE
    }

    /**
     * Example: a path containing "schedule" with last segment "abc" calls
     * setStartingStation("abc"). If the last segment is "schedule" itself, neither overload is
     * called. No URI, or a path without "schedule", calls the no-argument overload.
     */
    private fun setStartingStation() {
        val activity = activity
        val data = activity?.intent?.data
        val path = data?.path
        if (data != null && path != null && path.contains(SCREEN_ID)) {
            data.lastPathSegment?.let { lastPath ->
                if (lastPath != SCREEN_ID) {
                    val station = lastPath
                    schedulesViewModel.setStartingStation(station)
                }
            }
        } else {
            schedulesViewModel.setStartingStation()
        }
        // The URI is cleared so a later onViewCreated does not apply the same station again.
        activity?.intent?.data = null
    }

    private fun updateCarousel(
        carouselItems: List<CarouselItem>,
        position: Int,
    ) {
        val binding = binding
        binding.stationsCarousel.visibility = View.VISIBLE

        // Set-up runs once per adapter, and the carousel list is only submitted here; later states
        // only adjust the scroll position.
        if (carouselAdapter == null) {
            carouselAdapter =
                CarouselAdapter { index ->
                    binding.stationsCarousel.scrollToPosition(index)
                }
            val onItemSelectedListener: CarouselLayoutManager.OnSelected =
                object : CarouselLayoutManager.OnSelected {
                    // Both flags are cleared so the new station's schedules and dates scroll to
                    // their positions.
                    override fun onItemSelected(position: Int) {
                        showsScrollListener.reset()
                        datesScrollListener.reset()
                        schedulesViewModel.selectStation(position)
                    }
                }

            binding.stationsCarousel.apply {
                adapter = carouselAdapter
                setAlpha(true)
                setInfinite(true)
                setHasFixedSize(true)
                setItemSelectListener(onItemSelectedListener)
            }
            carouselAdapter?.submitList(carouselItems)
            ViewCompat.setAccessibilityHeading(binding.stationsCarousel, true)
            schedulesViewModel.setAccessibility(
                binding.stationsCarousel,
                getString(R.string.station_select),
                getString(R.string.schedule_carousel),
            )
        }

        // Scroll carousel to passed position
        carouselAdapter?.currentList?.let { list ->
            if (list.isNotEmpty() && binding.stationsCarousel.getSelectedPosition() != position) {
                // Skipped for an empty list or when the carousel already shows that position.
                binding.stationsCarousel.scrollToPosition(position)
            }
        }
    }

    private fun updateDatePicker(
        datesList: List<DatePickerItem>,
        datesPosition: Int,
    ) {
        if (datePickerAdapter == null) {
            val binding = binding
            datePickerAdapter =
                DatePickAdapter { date ->
                    datesScrollListener.reset()
                    showsScrollListener.reset()
                    schedulesViewModel.selectDate(date)
                }

            binding.dateScrollBar.apply {
                adapter = datePickerAdapter
                addOnScrollListener(datesScrollListener)
            }
            ViewCompat.setAccessibilityHeading(binding.dateScrollBarContainer, true)
        }

        // Scroll date picker to the given position unless the user has scrolled it
        datePickerAdapter?.submitList(datesList) {
            // The commit callback runs after the diff is applied, so datesPosition refers to the
            // new list; post waits for layout before scrolling.
            if (!datesScrollListener.hasUserScrolled) {
                binding.dateScrollBar.post {
                    binding.dateScrollBar.smoothScrollTo(datesPosition, center = true)
                }
            }
        }
    }

    private fun updateSchedules(
        schedules: List<ScheduleAdapterItem>,
        liveItemIndex: Int,
    ) {
        // The view's adapter is checked, not the field, so a newly created view without an adapter
        // is always set up.
        if (binding.schedulesRecyclerView.adapter == null) {
            schedulesAdapter =
                SchedulesAdapter(
                    onStopClick = { schedulesViewModel.stop() },
                    onPlayClick = { schedule -> schedulesViewModel.play(schedule) },
                )

            // Example divider size: 2 px tall, and the width uses integer division, so 1080 px at
            // 420 dpi gives 2.
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val drawable = ShapeDrawable()
            drawable.paint.color = ContextCompat.getColor(requireContext(), R.color.gray_light)
            drawable.intrinsicHeight = 2
            drawable.intrinsicWidth =
                resources.displayMetrics.widthPixels / resources.displayMetrics.densityDpi
            dividerItemDecoration.setDrawable(drawable)
            binding.schedulesRecyclerView.apply {
                adapter = schedulesAdapter
                addItemDecoration(dividerItemDecoration)
                addOnScrollListener(showsScrollListener)
            }
        }

        // Scroll schedules to currently playing item
        schedulesAdapter?.submitList(schedules) {
            // Offset 0 puts the live item at the top. The safe cast skips the scroll if the layout
            // manager is not a LinearLayoutManager.
            if (!showsScrollListener.hasUserScrolled) {
                binding.schedulesRecyclerView.post {
                    (binding.schedulesRecyclerView.layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(
                            liveItemIndex,
                            0,
                        )
                }
            }
        }
    }

    companion object {
        /**
         * This value is the screen key passed to obtain and the path marker matched in the launch
         * URI.
         */
        const val SCREEN_ID = "schedule"
    }
}
