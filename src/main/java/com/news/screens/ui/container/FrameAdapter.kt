/*
 * Adapts a list of Frame objects to RecyclerView rows through ListAdapter's background diffing,
 * with FrameReference as the default callback. Shared helpers come from the application's
 * component, injected into a private holder during construction; the public getters only read that
 * holder. Each bind resets the row background to a gradient or a color, binds the frame, then
 * registers the holder with whichever optional managers it asks for. Recycling clears the position
 * tag, unbinds the holder and unregisters it from all four managers. Every submitted list is
 * copied before it is diffed.
 */
package com.news.screens.ui.container

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.news.screens.R
import com.news.screens.SKAppConfig
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.ui.tools.EventsManager
import com.news.screens.ui.tools.FrameLifeCycleManager
import com.news.screens.ui.tools.ParallaxManager
import com.news.screens.ui.tools.TextScale
import com.news.screens.ui.tools.VisibilityObserver
import com.news.screens.util.styles.ColorStyleHelper
import com.news.screens.util.styles.GradientStyleHelper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject

open class FrameAdapter @JvmOverloads constructor(
    context: Context,
    val colorStyles: Map<String, ColorStyle>,
    val gradientStyles: Map<String, GradientStyle>,
    val parallaxManager: ParallaxManager?,
    val lifeCycleManager: FrameLifeCycleManager?,
    val visibilityObserver: VisibilityObserver?,
    val eventsManager: EventsManager?,
    diffUtilItemCallback: DiffUtil.ItemCallback<Frame<*>> = DiffUtilFramesCallback.FrameReference
) : ListAdapter<Frame<*>, FrameViewHolder<*>>(diffUtilItemCallback) {
    /**
     * These getters read lateinit fields, so calling them before injection throws
     * UninitializedPropertyAccessException.
     */
    val appConfig: SKAppConfig
        get() = injected.appConfig
    val colorStyleHelper: ColorStyleHelper
        get() = injected.colorStyleHelper
    val gradientStyleHelper: GradientStyleHelper
        get() = injected.gradientStyleHelper
    val textScale: TextScale
        get() = injected.textScale
    val viewHolderFactory: FrameViewHolderRegistry
        get() = injected.viewHolderFactory

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This must be declared before the init block, because property initializers and init run in
     * source order and init injects into this instance.
     */
    private val injected = Injected()
    // Single thread executor for rendering text asynchronously
    val asyncTextExecutor: Executor = Executors.newSingleThreadExecutor()

    /**
     * The application context must implement HasScreenKitComponent, otherwise this cast throws
     * ClassCastException during construction.
     */
    init {
        (context.applicationContext as HasScreenKitComponent)
            .screenKitComponent
            .inject(injected)
    }

    fun getFrame(position: Int): Frame<*> {
        return getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        // The registry turns the frame's own view type into the int that RecyclerView later passes
        // back to onCreateViewHolder.
        return viewHolderFactory.getViewType(getItem(position).viewType)
    }

    override fun onBindViewHolder(holder: FrameViewHolder<*>, position: Int) {
        holder.textScale = textScale
        holder.asyncTextExecutor = asyncTextExecutor
        // This tag holds the bound position, and onViewRecycled clears it.
        holder.itemView.setTag(R.id.frame_layout_manager_position, position)

        val frame = getItem(position)
        val params = frame.params

        //Load Background Gradient
        holder.itemView.background = null
        // Holders are reused, so the background is cleared first. That way a stale gradient from
        // an earlier frame never stays on the row.
        if (params.backgroundGradientID != null) {
            holder.itemView.background = gradientStyleHelper.obtainGradientDrawable(
                params.backgroundGradientID,
                gradientStyles, colorStyles
            )
        }

        //If there was no valid backgroundGradientID
        if (holder.itemView.background == null) {
            // This runs when there is no gradient ID or no drawable was obtained. A null color
            // falls back to 0, which is a fully transparent ARGB value.
            holder.itemView.setBackgroundColor(
                colorStyleHelper.obtainColor(
                    params.backgroundColor,
                    params.backgroundColorID,
                    colorStyles
                )
                    ?: 0
            )
        }

        //Load Content
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolder<Frame<*>>).bind(frame)

        // Parallax needs both a parallax view on the holder and the manager's approval of this
        // frame. A null manager skips registration.
        if (holder.parallaxView != null) {
            if (parallaxManager?.isParallax(frame) == true) {
                parallaxManager.register(holder, frame)
            }
        }

        if (holder.needsVisibleObserver()) {
            // The visibility observer also gets the position, unlike the other managers, which
            // take only the holder.
            visibilityObserver?.register(position, holder)
        }

        if (holder.needsLifeCycle()) {
            lifeCycleManager?.register(holder)
        }

        if (holder.needsEvents()) {
            eventsManager?.subscribe(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder<*> {
        return viewHolderFactory.makeViewHolder(inflater, parent, viewType)
    }

    override fun onViewRecycled(holder: FrameViewHolder<*>) {
        // After the base call, this undoes each step of onBindViewHolder so a reused holder
        // carries no old registrations.
        super.onViewRecycled(holder)
        holder.itemView.setTag(R.id.frame_layout_manager_position, null)
        holder.unbind()
        eventsManager?.unsubscribe(holder)
        parallaxManager?.unregister(holder)
        lifeCycleManager?.unregister(holder)
        visibilityObserver?.unregister(holder)
    }

    override fun submitList(list: List<Frame<*>>?) {
        // Routes through the two-argument overload so the copy below also applies here.
        submitList(list, null)
    }

    // Submits a copy of the given list
    override fun submitList(list: List<Frame<*>>?, commitCallback: Runnable?) {
        // ListAdapter ignores a submission of the list instance it already holds. Copying gives a
        // new instance each time, so a caller's mutated list is still diffed, and later caller
        // mutations cannot affect the diff.
        super.submitList(list?.toList(), commitCallback)
    }

    fun setFrames(frames: List<Frame<*>>) {
        submitList(frames)
    }

    /**
     * Dagger fills these fields through the component's inject call in init, and the adapter's
     * public getters delegate to them.
     */
    class Injected {
        @Inject
        lateinit var appConfig: SKAppConfig
        @Inject
        lateinit var colorStyleHelper: ColorStyleHelper
        @Inject
        lateinit var gradientStyleHelper: GradientStyleHelper
        @Inject
        lateinit var textScale: TextScale
        @Inject
        lateinit var viewHolderFactory: FrameViewHolderRegistry
    }

}
