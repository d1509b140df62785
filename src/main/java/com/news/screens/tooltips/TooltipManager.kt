/*
 * Contract for showing the tooltip with a given ID for a view, as a suspending call.
 */
package com.news.screens.tooltips

import android.view.View

import androidx.fragment.app.FragmentManager

interface TooltipManager {
    suspend fun show(fragmentManager: FragmentManager, tooltipId: String, view: View)
}
