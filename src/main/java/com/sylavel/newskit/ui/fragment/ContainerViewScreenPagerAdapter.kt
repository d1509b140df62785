/*
 * Supplies the pages of a theater pager, where every page is a new ContainerScreenFragment. Its
 * params are picked by theater type, pairing the screen id at that position with the shared color
 * styles; the fragment later builds its view by checking which params class it was given.
 */
package com.sylavel.newskit.ui.fragment

import androidx.fragment.app.FragmentManager
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.theater.fragment.BaseScreenPagerAdapter
import com.sylavel.newskit.ui.article.screen.fragment.ArticleParams
import com.sylavel.newskit.ui.collection.screen.fragment.CollectionParams

open class ContainerViewScreenPagerAdapter(fragmentManager: FragmentManager) : BaseScreenPagerAdapter(fragmentManager) {

    override fun getScreenFragment(): ContainerScreenFragment {
        return ContainerScreenFragment()
    }

    @Suppress("FoldInitializerAndIfToElvis")
    override fun getParams(position: Int): ScreenFragmentParams {
        return when (theater.type) {
            TheaterFragment.TYPE_COLLECTION -> CollectionParams(screenIds[position] as String, colorStyles)
            TheaterFragment.TYPE_ARTICLE -> ArticleParams(screenIds[position] as String, colorStyles)
            else -> throw Exception("Cannot get Params class for unknown theater type: ${theater.type}")
        }
    }
}
