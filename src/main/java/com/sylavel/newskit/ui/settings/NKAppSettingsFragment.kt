/*
 * Fills its two managers by handing the holder object to the application's component in onCreate,
 * and the manager properties read through that holder. onClearUserData then uses them after the
 * base class has done its own clearing. The managers can be used only after onCreate has run.
 */
package com.sylavel.newskit.ui.settings

import android.os.Bundle
import com.news.screens.ui.settings.SKAppSettingsFragment
import com.sylavel.newskit.data.RecentlyViewedManager
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.ui.collection.BookmarkManager
import javax.inject.Inject

/**
 * App settings screen that also clears bookmarks and recently viewed items when user data is cleared.
 */
open class NKAppSettingsFragment : SKAppSettingsFragment() {

    /**
     * The holder is created along with the fragment, but its lateinit fields are set only in
     * onCreate. If the application context does not implement HasNewsKitComponent, injection is
     * skipped and reading either manager throws UninitializedPropertyAccessException.
     */
    private val injected = Injected()

    val bookmarkManager: BookmarkManager
        get() = injected.bookmarkManager

    val recentlyViewedManager: RecentlyViewedManager
        get() = injected.recentlyViewedManager

    /**
     * The base clearing runs first, then bookmarks, then recently viewed items; both managers must
     * already be injected.
     */
    override fun onClearUserData() {
        super.onClearUserData()
        bookmarkManager.clear()
        recentlyViewedManager.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as? HasNewsKitComponent)?.newsKitComponent?.inject(injected)
    }

    /**
     * The component injects into this plain holder rather than into the fragment itself.
     */
    class Injected {

        @Inject
        lateinit var bookmarkManager: BookmarkManager

        @Inject
        lateinit var recentlyViewedManager: RecentlyViewedManager

    }

}
