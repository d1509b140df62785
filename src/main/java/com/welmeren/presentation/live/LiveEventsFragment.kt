/*
 * Shows a list of live events with a loading indicator and an empty state, and routes a clicked
 * event either to LiveEventActivity or, for ended events with a description, to NewShowActivityTv
 * as video on demand. The view model, the adapter and the LiveData observers are set up only
 * inside a host-activity lifecycle callback that runs after the view binding exists, and refresh
 * is called once they are wired. The events and loading LiveData then drive bindEvents and
 * bindLoadingState.
 */
package com.welmeren.presentation.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import di.ViewModelHelper
import di.ViewModelProviders
import factory.ViewModelFactory
import databinding.LiveEventsBinding
import com.welmeren.common.data.models.base.LiveEventPayload
import com.welmeren.common.presentation.models.TileItemUiModel
import com.welmeren.presentation.details.newShow.NewShowActivityTv
import model.LiveEventModel
import component.AppComponent
import liveevents.LiveEventsViewModel
import types.Alignment
import types.LiveType
import types.MediaType

class LiveEventsFragment : Fragment(), LiveEventsAdapter.EventListener {

    private val backgroundManager = androidx.leanback.app.a_2(this)
    private lateinit var binding: LiveEventsBinding
    private lateinit var viewModel: LiveEventsViewModel

    private lateinit var adapter: LiveEventsAdapter

    private fun observeViewModel() {
        viewModel.events.observe(
            viewLifecycleOwner,
        ) { events -> bindEvents(events) }
        viewModel.isLoading.observe(
            viewLifecycleOwner,
        ) { isLoading -> bindLoadingState(isLoading) }
    }

    /**
     * A null list leaves the adapter's items unchanged but still shows the empty state, while an
     * empty list is passed to the adapter and also shows the empty state.
     */
    private fun bindEvents(events: List<LiveEventModel>?) {
        events?.let {
            adapter.setItems(it)
        }

        if (events == null || events.isEmpty()) {
            binding.eventsList.visibility = View.GONE
            binding.emptyState.root.visibility = View.VISIBLE
        } else {
            binding.eventsList.visibility = View.VISIBLE
            binding.emptyState.root.visibility = View.GONE
        }
    }

    /**
     * Null counts as not loading, so the indicator is hidden.
     */
    private fun bindLoadingState(isLoading: Boolean?) {
        if (isLoading == true) {
            binding.loadingIndicator.visibility = View.VISIBLE
        } else {
            binding.loadingIndicator.visibility = View.GONE
        }
    }

    override fun onEventClicked(event: LiveEventModel) {
        // The live screen opens unless the description is non-empty and the status state is
        // exactly "ended"; a null status also goes live. For example, description "Final" with
        // state "live" opens LiveEventActivity, while the same event with state "ended" opens the
        // show screen.
        if (event.description.isNullOrEmpty() || event.status?.state != "ended") {
            // While the fragment is detached, context is null and the click does nothing.
            context?.let { context ->
                LiveEventActivity.launch(context, LiveEventPayload(event))
            }
        } else {
            // This changes the passed model object itself, not a copy.
            event.liveType = LiveType.VOD
            // The description becomes the title, and the event id is used for both id and
            // contentId.
            context?.let { context ->
                NewShowActivityTv.launch(
                    context,
                    TileItemUiModel.builder()
                        .title(event.description)
                        .liveType(LiveType.VOD)
                        .mediaType(MediaType.VIDEO)
                        .subtitle(event.subtitle)
                        .id(event.id)
                        .showDescription(false)
                        .contentId(event.id)
                        .alignment(Alignment.UNKNOWN)
                        .imageUrl(event.imageUrl)
                        .build(),
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = LiveEventsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only this callback assigns viewModel and adapter; with no activity they stay unset.
        activity?.let { activity ->
            activity.lifecycle?.let {
                // A new observer is brought up to the lifecycle's current state, so onCreate still
                // fires when the activity is already created.
                it.addObserver(object : DefaultLifecycleObserver {
                    override fun onCreate(owner: LifecycleOwner) {
                        // The observer removes itself so that each added observer runs the setup
                        // only once.
                        owner.lifecycle.removeObserver(this)
                        // The view model is scoped to this fragment and built with the factory
                        // taken from the activity's AppComponent.
                        viewModel = ViewModelProviders.getViewModel(
                            LiveEventsViewModel::class.java,
                            ViewModelHelper.get(this@LiveEventsFragment.activity, AppComponent::class.java) as ViewModelFactory,
                            this@LiveEventsFragment,
                        )

                        // The fragment is passed as the adapter's EventListener, so clicks and
                        // position changes come back to onEventClicked and onPositionSelected.
                        adapter = LiveEventsAdapter(this@LiveEventsFragment, viewModel.itemSource)
                        binding.eventsList.adapter = adapter

                        // The observers use viewLifecycleOwner, so they stop when the view is
                        // destroyed; they are registered before refresh is requested.
                        observeViewModel()
                        viewModel.refresh()
                    }
                })
            }
        }
    }

    override fun onPositionSelected(position: Int) {
        binding.eventsList.B1(position)
    }

    companion object {
        @JvmStatic
        fun newInstance(): LiveEventsFragment {
            return LiveEventsFragment()
        }
    }
}
