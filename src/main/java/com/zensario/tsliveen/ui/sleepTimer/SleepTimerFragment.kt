/*
 * Shows a fixed list of sleep-timer durations and mirrors the timer's state from
 * SleepTimerViewModel. Tapping a row calls onClick, which starts the timer and logs analytics, and
 * the close and stop buttons also act through the view model. These one-shot actions share
 * actionJob, so each new action cancels the one before it, and destroying the view cancels
 * whatever is still pending. The remaining-time flow is collected only while the view is started,
 * and it drives the header text and the stop button's visibility.
 */
package com.zensario.tsliveen.ui.sleepTimer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentSleepTimerBinding
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.viewBinding
import com.zensario.tsliveen.utils.setIdForTest
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.sleeptimer.model.SleepTimerState
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sleep timer screen
 */
class SleepTimerFragment : Fragment(R.layout.fragment_sleep_timer) {
    /**
     * The viewModels delegate uses this factory to build the view model, so it must be injected
     * before viewModel is first read.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentSleepTimerBinding::bind)

    internal val navController: NavController by lazy { findNavController() }
    internal val viewModel: SleepTimerViewModel by viewModels { factory }

    private var actionJob: Job? = null

    /**
     * Starts the timer for the selected duration and tracks the selection
     */
    private fun onClick(duration: Duration, analytics: String) {
        // The timer starts synchronously here, and only the analytics call runs in a coroutine
        // that replaces any pending action.
        viewModel.start(duration)
        actionJob?.cancel()
        actionJob = lifecycleScope.launch { viewModel.trackAction(AnalyticsAction.BUTTON, analytics) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that factory is set before anything during
        // creation reads viewModel; if getAppComponent returns null, factory stays uninitialized
        // and reading viewModel throws.
        getAppComponent()?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        actionJob?.cancel()
        actionJob = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.trackPage()

        with(binding) {
            val adapter = SleepTimerAdapter(::onClick)

            timerRV.setHasFixedSize(true)
            timerRV.adapter = adapter

            // Set up initial list items
            adapter.submitList(DURATIONS)

            // Handle Event Listeners
            closeButton.setOnClickListener {
                actionJob?.cancel()
                // popBackStack runs only after trackAction returns, so the back-button event is
                // logged before the screen is left.
                actionJob = lifecycleScope.launch {
                    viewModel.trackAction(AnalyticsAction.BACK_BUTTON)
                    navController.popBackStack()
                }
            }
            stopTimerButton.setOnClickListener {
                actionJob?.cancel()
                actionJob = lifecycleScope.launch {
                    viewModel.stop()
                    viewModel.trackAction(AnalyticsAction.STOP_BUTTON)
                }
            }

            // Handle flow updates from view model
            viewLifecycleOwner.lifecycleScope.launch {
                // This is launched in the view's scope and gated to STARTED, so collection pauses
                // while the view is off screen and ends when the view is destroyed.
                viewModel
                    .getRemainingTime()
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { state ->
                        val isRunning = state is SleepTimerState.TimerRunning
                        binding.stopTimerButton.visibility = if (isRunning) View.VISIBLE else View.GONE
                        if (isRunning) {
                            // The cast holds because isRunning came from the same is check on
                            // state.
                            binding.sleepTimerHeader.text = (state as SleepTimerState.TimerRunning).remainingTime
                            binding.sleepTimerHeader.setIdForTest(R.id.remaining_time_text)
                        } else {
                            binding.sleepTimerHeader.text = getString(R.string.stop_timer_header)
                            binding.sleepTimerHeader.setIdForTest(R.id.sleep_timer_header)
                        }
                    }
            }
        }
    }

    companion object {
        /**
         * Nine options from 5 minutes to 3 hours, submitted once as the adapter's whole list.
         */
        val DURATIONS = listOf(
            Duration.ofMinutes(5),
            Duration.ofMinutes(10),
            Duration.ofMinutes(15),
            Duration.ofMinutes(20),
            Duration.ofMinutes(30),
            Duration.ofMinutes(45),
            Duration.ofHours(1),
            Duration.ofHours(2),
            Duration.ofHours(3),
        )
    }
}
