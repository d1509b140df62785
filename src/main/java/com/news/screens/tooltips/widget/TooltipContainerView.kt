/*
 * Hosts a tooltip bubble over an optional dimmed underlay. showTooltip adds a TooltipView, sets a
 * TooltipUnderlayDrawable as the background when underlay state is given, and forwards clicks on
 * the container to the caller.
 */
package com.news.screens.tooltips.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.news.screens.tooltips.TooltipViewModel

class TooltipContainerView : RelativeLayout {

    constructor(context: Context) : super(context)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Each call adds another TooltipView without removing earlier ones. A null underlay leaves the
     * current background as it was.
     */
    fun showTooltip(
        tooltip: TooltipViewModel.UIState.TooltipUI,
        ui: TooltipViewModel.UIState.UnderlayUI?,
        onUnderlayClickListener: () -> Unit
    ) {
        val ctx = context
        val tooltipView = TooltipView(ctx, tooltip)
        addView(tooltipView)
        ui?.let {
            val drawable = TooltipUnderlayDrawable(it)
            background = drawable
        }
        setOnClickListener { onUnderlayClickListener() }
    }
}
