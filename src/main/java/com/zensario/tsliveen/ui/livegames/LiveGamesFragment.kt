/*
 * Shows the live games for a station on a screen with a toolbar and a list, with
 * LiveGamesViewModel holding the data and state. onCreate injects dependencies, requests in-app
 * messages for THEATER_ID and tracks the page. onViewCreated passes the station id from the
 * navigation arguments to the view model and sets up the back button and the adapter, whose play
 * and stop callbacks go back to the view model. While the view is started, one flow fills the
 * adapter and another switches between the list, the error text and the progress bar.
 */
package com.zensario.tsliveen.ui.livegames

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentToolbarRecyclerBinding
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.viewBinding
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.live_games.LiveGame
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException
import inappmessages.ShowInAppMessagesUseCase

class LiveGamesFragment : Fragment(R.layout.fragment_toolbar_recycler) {

    companion object {
        const val THEATER_ID = "live-games"
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var showInAppMessagesUseCase: ShowInAppMessagesUseCase

    private val binding: FragmentToolbarRecyclerBinding by viewBinding(FragmentToolbarRecyclerBinding::bind)
    /**
     * The factory is read lazily, so the view model must not be touched before injection in
     * onCreate.
     */
    private val viewModel: LiveGamesViewModel by viewModels { factory }
    private val args: LiveGamesFragmentArgs by navArgs()

    private lateinit var liveGamesAdapter: LiveGamesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the next two lines read injected fields, and
        // reading an unset lateinit throws.
        getAppComponent(this)?.inject(this)
        showInAppMessagesUseCase.obtain(THEATER_ID)
        viewModel.trackPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs every time the view is recreated, so the view model always gets the current
        // argument.
        viewModel.stationId.value = args.stationId

        with(binding.toolbar) {
            ViewCompat.setAccessibilityHeading(this, true)
            navigationIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_back_arrow)
            setNavigationOnClickListener {
                // The listener acts only when the clicked view is an AppCompatImageButton; it
                // records the back action before popping the stack.
                if (it is AppCompatImageButton) {
                    viewModel.trackAction(AnalyticsAction.BACK_BUTTON)
                    findNavController().popBackStack()
                }
            }
        }

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // A new adapter is built for each view, and its play and stop callbacks go through to the
        // view model.
        liveGamesAdapter = LiveGamesAdapter(::play, ::stop)
        with(binding.recyclerView) {
            setHasFixedSize(true)
            adapter = liveGamesAdapter
            addItemDecoration(dividerItemDecoration)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop when the view drops below STARTED and restart when it returns,
            // so views are never updated while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.liveGames.collect {
                        liveGamesAdapter.submitList(it)
                    }
                }
                launch {
                    viewModel.uiState.collect {
                        // While loading, both the list and the error text are hidden and only the
                        // progress bar shows.
                        binding.recyclerView.isVisible = it is LiveGamesState.Loaded
                        binding.errorText.isVisible = it is LiveGamesState.Error

                        when (it) {
                            is LiveGamesState.Loaded -> binding.progressBar.hide()
                            is LiveGamesState.Loading -> binding.progressBar.show()
                            is LiveGamesState.Error -> {
                                binding.progressBar.hide()
                                // On any error the toolbar title is also replaced.
                                binding.toolbar.title = getString(R.string.live_commentaries_separator)
                                binding.errorText.text =
                                    when (it.error) {
                                        is EmptyListException -> getString(R.string.live_games_empty_list_message)
                                        is HttpException -> {
                                            // For example, an HttpException with code 500 shows
                                            // the server error message, while a 404 falls through
                                            // to the unknown-error text.
                                            if (it.error.code() == 500) {
                                                getString(R.string.live_games_server_list_error)
                                            } else {
                                                getString(R.string.unknown_load_state_error)
                                            }
                                        }
                                        else -> getString(R.string.unknown_load_state_error)
                                    }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Passed to the adapter as a callback, so a tapped game goes straight to the view model.
     */
    private fun play(game: LiveGame) {
        viewModel.play(game)
    }

    private fun stop() {
        viewModel.stop()
    }
}
