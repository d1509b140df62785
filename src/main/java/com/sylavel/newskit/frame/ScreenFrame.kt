package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.events.EventBus
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.tools.EventsManager
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.data.api.model.ScreenFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject

/**
 * A whole screen's frames shown inline, one under the other, inside another screen.
 */
open class ScreenFrame(context: Context, params: ScreenFrameParams) : ContainerFrame<ScreenFrameParams>(context, params) {

    val frames: List<Frame<*>> = DataTransforms(context).paramsToFrames(params.screen.frames)

    override val viewType: String = VIEW_TYPE

    override fun getChildFramesIterable(): Iterable<Frame<*>> = frames

    open class Factory : FrameFactory<ScreenFrameParams> {
        override fun typeKey() = "screen"
        override fun paramClass() = ScreenFrameParams::class.java
        override fun make(context: Context, params: ScreenFrameParams) = ScreenFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(RecyclerView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutManager = LinearLayoutManager(parent.context)
                isNestedScrollingEnabled = false
            })
    }

    open class ViewHolder(itemView: View) : ContainerFrame.ViewHolder<ScreenFrame>(itemView) {
        @Inject
        lateinit var eventBus: EventBus

        private val list = itemView as RecyclerView
        private var eventsManager: EventsManager? = null

        init {
            (itemView.context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(this)
        }

        override fun bind(frame: ScreenFrame) {
            super.bind(frame)
            val events = EventsManager(eventBus).also { it.create() }
            eventsManager = events
            list.adapter = FrameAdapter(itemView.context, frame.colorStyles, frame.gradientStyles, null, null, null, events)
                .apply { setFrames(frame.frames) }
        }

        override fun unbind() {
            list.adapter = null
            eventsManager?.destroy()
            eventsManager = null
            super.unbind()
        }

        override fun forEachChildViewHolder(consumer: Consumer<FrameViewHolderRegistry.FrameViewHolder<*>>) {
            for (i in 0 until list.childCount) {
                (list.getChildViewHolder(list.getChildAt(i)) as? FrameViewHolderRegistry.FrameViewHolder<*>)?.let { consumer.accept(it) }
            }
        }
    }

    companion object {
        private const val VIEW_TYPE = "ScreenFrame.VIEW_TYPE_SCREEN"
    }
}
