/*
 * Pager adapter whose getScreenFragment returns a new WDContainerScreenFragment each time the base
 * adapter asks for a screen fragment.
 */
package com.zensario.tsliveen.ui.baseactivity

import androidx.fragment.app.FragmentManager
import com.sylavel.newskit.ui.fragment.ContainerViewScreenPagerAdapter

class WDContainerViewScreenPagerAdapter(
    fragmentManager: FragmentManager
) : ContainerViewScreenPagerAdapter(fragmentManager) {

    override fun getScreenFragment(): WDContainerScreenFragment = WDContainerScreenFragment()
}
