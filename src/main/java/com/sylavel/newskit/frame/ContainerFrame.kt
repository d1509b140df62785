/*
 * Makes a composite frame that pushes each style, layout, action and container setting down to its
 * child frames as soon as the setting is assigned to it. Subclasses supply the children through
 * getChildFramesIterable, which is asked again on every push, so a value reaches only the children
 * present at that moment. Most style setters pass through open per-type hooks that subclasses can
 * override to filter or change what children get. The nested ViewHolder relays lifecycle and
 * visibility events from its own holder to the child holders, filtered by overridable predicates.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.View
import androidx.core.util.Consumer
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Action
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.FrameLayout
import com.news.screens.models.styles.FrameStyle
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.ui.container.Container

/**
 * Class representing a composite frame
 */
abstract class ContainerFrame<P : FrameParams>(
    context: Context,
    params: P
) : Frame<P>(context, params) {

    /**
     * Queried afresh on every forwarded setting and on setFrameTextStyle. Children added later do
     * not receive values set earlier unless those values are assigned again.
     */
    abstract fun getChildFramesIterable(): Iterable<Frame<*>>

    override var barStyles: List<BarStyle>
        get() = super.barStyles
        set(value) {
            // Stores the value on this frame before forwarding, so this frame and its children
            // hold the same list.
            super.barStyles = value
            setBarStylesForChildFrames(value)
        }

    override var colorStyles: Map<String, ColorStyle>
        get() = super.colorStyles
        set(value) {
            super.colorStyles = value
            setColorStylesForChildFrames(value)
        }

    override var gradientStyles: Map<String, GradientStyle>
        get() = super.gradientStyles
        set(value) {
            super.gradientStyles = value
            setGradientStylesForChildFrames(value)
        }

    override var textStyles: Map<String, FrameTextStyle>
        get() = super.textStyles
        set(textStyles) {
            super.textStyles = textStyles
            setTextStylesForChildFrames(textStyles)
        }

    override fun setLayouts(frameLayouts: Map<String, FrameLayout>) {
        // Layouts and styles follow the same order: this frame first, then each child through the
        // overridable hook.
        super.setLayouts(frameLayouts)
        setLayoutsForChildFrames(frameLayouts)
    }

    override fun setStyle(frameStyles: Map<String, FrameStyle>) {
        super.setStyle(frameStyles)
        setStyleForChildFrames(frameStyles)
    }

    // Kept locally instead of in the parent so child frames receive the same map
    override var actions: Map<String, Action> = emptyMap()
        set(value) {
            // Kept in this class's own backing field rather than in super, and starts as an empty
            // map until the first assignment.
            field = value
            setActionsForChildFrames(value)
        }

    override var container: Container?
        get() = super.container
        set(value) {
            super.container = value
            // Unlike the style settings, container and containerInfo reach the children directly,
            // with no hook a subclass could override.
            getChildFramesIterable().forEach { it.container = value }
        }

    override var containerInfo: ContainerInfo?
        get() = super.containerInfo
        set(value) {
            super.containerInfo = value
            getChildFramesIterable().forEach { it.containerInfo = value }
        }

    open fun setColorStylesForChildFrames(colorStyles: Map<String, ColorStyle>) {
        // By default every child gets the same map instance, and any of these hooks can be
        // overridden to skip or transform children.
        getChildFramesIterable().forEach { it.colorStyles = colorStyles }
    }

    open fun setBarStylesForChildFrames(barStyles: List<BarStyle>) {
        getChildFramesIterable().forEach { it.barStyles = barStyles }
    }

    open fun setGradientStylesForChildFrames(gradientStyles: Map<String, GradientStyle>) {
        getChildFramesIterable().forEach { it.gradientStyles = gradientStyles }
    }

    open fun setTextStylesForChildFrames(textStyles: Map<String, FrameTextStyle>) {
        getChildFramesIterable().forEach { it.textStyles = textStyles }
    }

    open fun setStyleForChildFrames(frameStyles: Map<String, FrameStyle>) {
        getChildFramesIterable().forEach { it.setStyle(frameStyles) }
    }

    open fun setLayoutsForChildFrames(frameLayouts: Map<String, FrameLayout>) {
        getChildFramesIterable().forEach { it.setLayouts(frameLayouts) }
    }

    open fun setActionsForChildFrames(actions: Map<String, Action>) {
        getChildFramesIterable().forEach { it.actions = actions }
    }

    override fun setFrameTextStyle() {
        // Does not call super, so only the children apply their text styles here.
        getChildFramesIterable().forEach { it.setFrameTextStyle() }
    }

    /**
     * Abstract base class for all [ContainerFrame] ViewHolders
     */
    abstract class ViewHolder<F : ContainerFrame<*>>(itemView: View) :
        FrameViewHolder<F>(itemView) {

        /**
         * Subclasses visit each child view holder here, and every event relay below depends on it.
         */
        abstract fun forEachChildViewHolder(consumer: Consumer<FrameViewHolder<*>>)

        override fun onAppear() {
            // The parent's own handling runs before any child is notified, and the same order
            // holds for each relayed event.
            super.onAppear()
            forEachChildViewHolder(Consumer {
                if (shouldNotifyOnAppear(it)) {
                    it.onAppear()
                }
            })
        }

        override fun onDisappear() {
            super.onDisappear()
            forEachChildViewHolder(Consumer {
                if (shouldNotifyOnDisappear(it)) {
                    it.onDisappear()
                }
            })
        }

        override fun onDestroyView() {
            super.onDestroyView()
            forEachChildViewHolder(Consumer {
                if (shouldNotifyOnDestroy(it)) {
                    it.onDestroyView()
                }
            })
        }

        override fun onVisibilityChange(visible: Boolean) {
            super.onVisibilityChange(visible)
            forEachChildViewHolder(Consumer {
                if (shouldNotifyVisibilityChange(it)) {
                    it.onVisibilityChange(visible)
                }
            })
        }

        override fun onPartiallyVisibilityChange(visible: Boolean) {
            super.onPartiallyVisibilityChange(visible)
            forEachChildViewHolder(Consumer {
                if (shouldNotifyPartialVisibilityChange(it)) {
                    it.onPartiallyVisibilityChange(visible)
                }
            })
        }

        open fun shouldNotifyOnAppear(childViewHolder: FrameViewHolder<*>): Boolean {
            // By default a child gets appear, disappear and destroy events only if it reports
            // needsLifeCycle. A child returning false gets none of these.
            return childViewHolder.needsLifeCycle()
        }

        open fun shouldNotifyOnDisappear(childViewHolder: FrameViewHolder<*>): Boolean {
            return childViewHolder.needsLifeCycle()
        }

        open fun shouldNotifyOnDestroy(childViewHolder: FrameViewHolder<*>): Boolean {
            return childViewHolder.needsLifeCycle()
        }

        open fun shouldNotifyVisibilityChange(childViewHolder: FrameViewHolder<*>): Boolean {
            // Full and partial visibility changes go only to children that report
            // needsVisibleObserver.
            return childViewHolder.needsVisibleObserver()
        }

        open fun shouldNotifyPartialVisibilityChange(childViewHolder: FrameViewHolder<*>): Boolean {
            return childViewHolder.needsVisibleObserver()
        }

        override fun needsVisibleObserver(): Boolean {
            // Always true, so the framework sends visibility events to this holder, which it must
            // receive to relay them even if its own frame ignores them.
            return true
        }

        override fun needsLifeCycle(): Boolean {
            // Always true, so lifecycle events reach this holder and can be passed on to children
            // that need them.
            return true
        }
    }
}
