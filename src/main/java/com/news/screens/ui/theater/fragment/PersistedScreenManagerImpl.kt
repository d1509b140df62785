/*
 * Places a persisted screen in a FrameLayout pinned to the bottom of the theater's
 * ConstraintLayout root, and moves the pager's bottom edge to suit the screen's mode. getContainer
 * reuses or creates that container, then changes the pager constraints and requests layout only
 * when a persisted screen is passed. Both fragment factories return a fresh, argument-free
 * instance on every call; createPersistedScreenFragment ignores its parameters.
 */
package com.news.screens.ui.theater.fragment

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.news.screens.R
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.misc.ChildPersistedScreenFragment
import com.news.screens.ui.misc.PersistedScreenFragment
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel

open class PersistedScreenManagerImpl : PersistedScreenManager {
    override fun createChildPersistedScreenFragment(): ChildPersistedScreenFragment {
        return ChildPersistedScreenFragment()
    }

    override fun createPersistedScreenFragment(
        app: App<*>,
        theater: Theater<*, *>,
        screen: Screen<*>
    ): PersistedScreenFragment {
        return PersistedScreenFragment()
    }

    override val tag: String
        get() = PersistedScreenFragment.TAG

    override fun getContainer(rootView: ViewGroup, persistedScreen: TheaterViewModel.PersistedScreen?): FrameLayout {
        val container = setupContainer(rootView)
        persistedScreen?.let {
            // If the pager's params aren't ConstraintLayout params, this gives null and the mode
            // is skipped. Layout is still requested.
            getViewPagerLayoutParams(rootView)?.apply {
                setupScreenMode(this, it, container)
            }
            rootView.requestLayout()
        }
        return container
    }

    open fun getViewPagerLayoutParams(rootView: ViewGroup): ConstraintLayout.LayoutParams? =
        rootView.findViewById<ViewPager>(R.id.screenPager).layoutParams as? ConstraintLayout.LayoutParams

    open fun setupContainer(rootView: ViewGroup): FrameLayout {
        // Looking the container up by id makes repeated calls reuse one container per root instead
        // of adding duplicates.
        var container: FrameLayout? = rootView.findViewById(R.id.persisted_screen_container)
        if (container == null) {
            container = FrameLayout(rootView.context).apply {
                id = R.id.persisted_screen_container
                layoutParams =
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply {
                            // A value of 0 is ConstraintLayout's parent id. The container spans
                            // the parent's width along its bottom edge, with a height set by its
                            // content.
                            leftToLeft = 0
                            rightToRight = 0
                            bottomToBottom = 0
                        }
            }
            rootView.addView(container)
        }
        return container
    }

    open fun setupScreenMode(
        params: ConstraintLayout.LayoutParams,
        persistedScreen: TheaterViewModel.PersistedScreen,
        container: FrameLayout
    ) {
        // In OVERLAY the pager reaches the parent bottom and the container sits over it; in FIXED
        // the pager ends at the container's top, so they don't overlap. Each branch unsets the
        // other bottom constraint so the two never both apply. Any other mode leaves the params
        // unchanged.
        when (persistedScreen.mode) {
            Theater.PersistedScreenMode.OVERLAY -> params.apply {
                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = 0
            }
            Theater.PersistedScreenMode.FIXED -> params.apply {
                bottomToTop = container.id
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
            else -> {
            }
        }
    }
}
