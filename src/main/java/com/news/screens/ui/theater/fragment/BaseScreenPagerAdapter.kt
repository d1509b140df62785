/*
 * Pages one container screen fragment per screen id, building each fragment's arguments from the
 * id and the shared color styles. Subclasses supply the fragment instance. The lateinit
 * colorStyles must be set before the pager requests items. Only the current fragment is resumed.
 */
package com.news.screens.ui.theater.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.withArguments

/**
 * [FragmentStatePagerAdapter] that shows one screen fragment per screen id.
 */
abstract class BaseScreenPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    lateinit var theater: Theater<*, *>
    lateinit var colorStyles: Map<String, ColorStyle>
    var screenIds: List<String> = listOf()
        set(value) {
            field = value
            // Notifying makes the pager re-read getCount and rebuild its pages for the new ids.
            notifyDataSetChanged()
        }
    abstract fun getScreenFragment(): BaseContainerScreenFragment

    override fun getCount() = screenIds.size

    override fun getItem(position: Int): Fragment {
        val params = getParams(position)
        return getScreenFragment().withArguments(params)
    }

    open fun getParams(position: Int): ScreenFragmentParams = ScreenFragmentParams.Simple(
        screenId = screenIds[position],
        colorStyles = colorStyles
    )
}
