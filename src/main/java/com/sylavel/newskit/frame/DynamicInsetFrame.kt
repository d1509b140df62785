package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.frames.BodyFrame
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.container.FrameAdapter
import com.sylavel.newskit.data.api.model.DynamicInsetFrameParams

/**
 * An inset that shows whichever of its web view, image or body is given (in that order), as that
 * frame would show on its own.
 */
open class DynamicInsetFrame(context: Context, params: DynamicInsetFrameParams) :
    ContainerFrame<DynamicInsetFrameParams>(context, params) {

    val inset: Frame<*>? = params.webview?.let { WebViewFrame(context, it) }
        ?: params.image?.let { ImageFrame(context, it) }
        ?: params.body?.let { BodyFrame(context, it) }

    override val viewType: String = VIEW_TYPE

    override fun getChildFramesIterable(): Iterable<Frame<*>> = listOfNotNull(inset)

    open class Factory : FrameFactory<DynamicInsetFrameParams> {
        override fun typeKey() = "dynamicInset"
        override fun paramClass() = DynamicInsetFrameParams::class.java
        override fun make(context: Context, params: DynamicInsetFrameParams) = DynamicInsetFrame(context, params)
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

    open class ViewHolder(itemView: View) : ContainerFrame.ViewHolder<DynamicInsetFrame>(itemView) {
        private val list = itemView as RecyclerView

        override fun bind(frame: DynamicInsetFrame) {
            super.bind(frame)
            list.adapter = FrameAdapter(itemView.context, frame.colorStyles, frame.gradientStyles, null, null, null, null)
                .apply { setFrames(frame.getChildFramesIterable().toList()) }
        }

        override fun unbind() {
            list.adapter = null
            super.unbind()
        }

        override fun forEachChildViewHolder(consumer: Consumer<FrameViewHolderRegistry.FrameViewHolder<*>>) {
            for (i in 0 until list.childCount) {
                (list.getChildViewHolder(list.getChildAt(i)) as? FrameViewHolderRegistry.FrameViewHolder<*>)?.let { consumer.accept(it) }
            }
        }
    }

    companion object {
        private const val VIEW_TYPE = "DynamicInsetFrame.VIEW_TYPE_DYNAMIC_INSET"
    }
}
