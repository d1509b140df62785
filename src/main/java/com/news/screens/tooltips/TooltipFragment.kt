/*
 * Shows a tooltip as a full-screen, transparent, undimmed dialog over a given focus rectangle. The
 * caller supplies the tooltip and rectangle as arguments through withArguments. onCreate injects
 * the view-model factory that the lazily built view model depends on. Once the view exists, the
 * fragment collects the view model's UI state while started and passes each state to the container
 * view, along with a callback that dismisses the dialog.
 */
package com.news.screens.tooltips

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.news.screens.R
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.models.base.Tooltip
import com.news.screens.tooltips.widget.TooltipContainerView

import javax.inject.Inject

import kotlinx.coroutines.launch

open class TooltipFragment : DialogFragment() {

    private val injected = Injected()

    /**
     * Built lazily on first access, so it must not be read before onCreate has injected the
     * factory; missing or wrongly typed arguments throw here.
     */
    val viewModel: TooltipViewModel by viewModels {
        val tooltip = arguments?.get(ARGUMENT_TOOLTIP) as? Tooltip
            ?: throw IllegalArgumentException("tooltip argument can't be null")
        val focusArea = arguments?.get(ARGUMENT_FOCUS_AREA) as? Rect
            ?: throw IllegalArgumentException("focusArea argument can't be null")
        injected.viewModelFactory.create(tooltip, focusArea)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as HasScreenKitComponent).screenKitComponent.inject(injected)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tooltip_fragment, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogStyle()
        // Captured once so the collector stays tied to this view's lifecycle.
        val viewLifecycleOwner = viewLifecycleOwner
        // Collection pauses below STARTED and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { showTooltip(it) }
        }
    }

    /**
     * Match-parent size, a transparent background and zero dim leave only the tooltip's own
     * drawing over the screen behind it.
     */
    open fun setDialogStyle() {
        dialog?.window?.also {
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setDimAmount(0f)
        }
    }

    open fun showTooltip(state: TooltipViewModel.UIState) {
        // Does nothing if the view or container is missing; state-loss dismissal avoids an
        // exception if the callback runs after state is saved.
        view?.findViewById<TooltipContainerView>(R.id.container)?.also { container ->
            container.showTooltip(state.tooltip, state.underlay) {
                dismissAllowingStateLoss()
            }
        }
    }

    class Injected {
        @Inject lateinit var viewModelFactory: TooltipViewModelFactory.Factory
    }

    companion object {
        const val ARGUMENT_FOCUS_AREA = "focusArea"
        const val ARGUMENT_TOOLTIP = "tooltip"
    }
}

/**
 * Replaces any existing arguments and returns the same fragment for chaining.
 */
fun TooltipFragment.withArguments(focusArea: Rect, tooltip: Tooltip) = apply {
    arguments = bundleOf(
        TooltipFragment.ARGUMENT_FOCUS_AREA to focusArea,
        TooltipFragment.ARGUMENT_TOOLTIP to tooltip
    )
}
