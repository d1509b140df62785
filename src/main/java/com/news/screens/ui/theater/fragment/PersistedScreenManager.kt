package com.news.screens.ui.theater.fragment

import android.view.ViewGroup
import android.widget.FrameLayout
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.misc.ChildPersistedScreenFragment
import com.news.screens.ui.misc.PersistedScreenFragment
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel

/** Places a theater's persisted screen (a screen kept above or below the pager) and makes its fragment. */
interface PersistedScreenManager {
    /** The fragment tag of the persisted screen. */
    val tag: String

    fun createChildPersistedScreenFragment(): ChildPersistedScreenFragment

    fun createPersistedScreenFragment(app: App<*>, theater: Theater<*, *>, screen: Screen<*>): PersistedScreenFragment

    /** The container of the persisted screen in [rootView], laid out for [persistedScreen]. */
    fun getContainer(rootView: ViewGroup, persistedScreen: TheaterViewModel.PersistedScreen?): FrameLayout
}
