/*
 * Builds a non-scrolling Container view for a persisted screen and relays the fragment's resume,
 * pause and destroy-view callbacks to it. createScreenView maps the screen, theater and app into
 * container parameters and turns their frame parameters into frames. It then passes the theme's
 * bar styles and the nested strategy, whose layout manager refuses scrolling. Subclasses fetch the
 * models in onCreateView and call createScreenView.
 */
package com.news.screens.ui.misc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.container.Container
import com.news.screens.ui.layoutmanager.BasicRecyclerViewStrategy
import com.news.screens.ui.layoutmanager.FramesLayoutManager
import com.news.screens.ui.transform.ContainerMapper
import com.news.screens.ui.transform.DataTransforms

open class BasePersistedScreenFragment: Fragment() {

    open val containerMapper = ContainerMapper<Screen<*>>()

    open fun createScreenView(inflater: LayoutInflater,
                         app: App<*>,
                         theater: Theater<*, *>,
                         screen: Screen<*>): View {
        val params = containerMapper.map(screen, theater, app)
        val frames = DataTransforms(inflater.context).paramsToFrames(params.frames)

        // Bar styles fall back to an empty list when the theme or its styles are null; the view
        // fills the width and wraps its content height.
        return Container(
                inflater.context,
                params,
                frames,
                app.theme?.barStyles.orEmpty(),
                RecyclerViewStrategy()
        ).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * The Container callbacks run only when the root view is a Container, so a null view from
     * onCreateView makes these calls no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (view as? Container)?.willDestroy()
    }

    override fun onPause() {
        super.onPause()
        (view as? Container)?.willDisappear()
    }

    override fun onResume() {
        super.onResume()
        (view as? Container)?.willAppear()
    }

    /**
     * Layout manager with scrolling turned off in both directions, auto-measuring
     * against an unbounded height.
     */
    class ContainerFrameLayoutManager(context: Context): FramesLayoutManager(context) {
        /**
         * Reports Int.MAX_VALUE as its height and turns scrolling off both ways, so the frames are
         * not scrolled within this view.
         */
        override fun getHeight(): Int = Int.MAX_VALUE
        override fun isAutoMeasureEnabled(): Boolean = true
        override fun canScrollHorizontally(): Boolean = false
        override fun canScrollVertically(): Boolean = false
    }

    class RecyclerViewStrategy: BasicRecyclerViewStrategy() {
        override fun getLayoutManager(context: Context): FramesLayoutManager {
            return ContainerFrameLayoutManager(context)
        }
    }
}
