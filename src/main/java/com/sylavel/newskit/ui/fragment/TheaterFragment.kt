/*
 * Theater fragment that pages screens through a lazily created ContainerViewScreenPagerAdapter
 * and, once data loads, sets toolbar scrolling by theater type. The adapter also reads the type
 * constants here to choose its params.
 */
package com.sylavel.newskit.ui.fragment

import androidx.annotation.LayoutRes
import com.google.android.material.appbar.AppBarLayout
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.fragment.BaseTheaterFragment

open class TheaterFragment: BaseTheaterFragment {

    constructor(): super()
    constructor(@LayoutRes contentLayoutId: Int): super(contentLayoutId)

    companion object {
        const val TYPE_COLLECTION = "collection"
        const val TYPE_ARTICLE = "article"
    }

    override fun onDataLoaded(app: App<*>, theater: Theater<*, *>) {
        super.onDataLoaded(app, theater)
        setToolbarScrolling(theater)
    }

    /**
     * Article theaters get a toolbar that scrolls away and comes back on any upward scroll, while
     * every other type keeps it fixed. The cast assumes the toolbar's layout params are
     * AppBarLayout ones.
     */
    open fun setToolbarScrolling(theater: Theater<*, *>) {
        toolbar()?.let { toolbar ->
            if (theater.type == TYPE_ARTICLE) {
                val layoutParams = (toolbar.layoutParams as AppBarLayout.LayoutParams)
                layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            } else {
                val layoutParams = (toolbar.layoutParams as AppBarLayout.LayoutParams)
                layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            }
        }
    }

    override val screenPagerAdapter: ContainerViewScreenPagerAdapter by lazy {
        ContainerViewScreenPagerAdapter(childFragmentManager)
    }
}
