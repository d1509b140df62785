package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.util.Consumer
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Event
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.data.api.model.ExpandableFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject

/**
 * A top frame with a collapsible frame under it; the collapsible one opens and closes on the
 * params' event (a tap or a long press on the top frame), starting open when expanded by default.
 */
open class ExpandableFrame(context: Context, params: ExpandableFrameParams) :
    ContainerFrame<ExpandableFrameParams>(context, params) {

    private val transforms = DataTransforms(context)
    val topFrame: Frame<*>? = transforms.paramsToFrame(params.topFrame)
    val collapsibleFrame: Frame<*>? = transforms.paramsToFrame(params.collapsibleFrame)
    var isExpanded: Boolean = params.isExpandedByDefault

    override val viewType: String = VIEW_TYPE

    override fun getChildFramesIterable(): Iterable<Frame<*>> = listOfNotNull(topFrame, collapsibleFrame)

    open class Factory : FrameFactory<ExpandableFrameParams> {
        override fun typeKey() = "expandable"
        override fun paramClass() = ExpandableFrameParams::class.java
        override fun make(context: Context, params: ExpandableFrameParams) = ExpandableFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
    }

    open class ViewHolder(itemView: View) : ContainerFrame.ViewHolder<ExpandableFrame>(itemView) {
        @Inject
        lateinit var viewHolderRegistry: FrameViewHolderRegistry

        private val column = itemView as LinearLayout
        private var topHolder: FrameViewHolder<*>? = null
        private var collapsibleHolder: FrameViewHolder<*>? = null

        init {
            (itemView.context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(this)
        }

        private fun holderFor(frame: Frame<*>): FrameViewHolder<*> {
            val holder = viewHolderRegistry.makeViewHolder(
                LayoutInflater.from(itemView.context), column, viewHolderRegistry.getViewType(frame.viewType)
            )
            holder.textScale = textScale
            @Suppress("UNCHECKED_CAST")
            (holder as FrameViewHolder<Frame<*>>).bind(frame)
            column.addView(holder.itemView)
            return holder
        }

        override fun bind(frame: ExpandableFrame) {
            super.bind(frame)
            column.removeAllViews()
            topHolder = frame.topFrame?.let { holderFor(it) }
            collapsibleHolder = frame.collapsibleFrame?.let { holderFor(it) }
            val toggle = { frame.isExpanded = !frame.isExpanded; showState(frame) }
            topHolder?.itemView?.let { top ->
                when (frame.params.expandOn.type) {
                    Event.Type.TAP -> top.setOnClickListener { toggle() }
                    Event.Type.LONGPRESS -> top.setOnLongClickListener { toggle(); true }
                }
            }
            showState(frame)
        }

        private fun showState(frame: ExpandableFrame) {
            collapsibleHolder?.itemView?.visibility = if (frame.isExpanded) View.VISIBLE else View.GONE
        }

        override fun unbind() {
            topHolder?.unbind()
            collapsibleHolder?.unbind()
            topHolder = null
            collapsibleHolder = null
            column.removeAllViews()
            super.unbind()
        }

        override fun forEachChildViewHolder(consumer: Consumer<FrameViewHolder<*>>) {
            topHolder?.let { consumer.accept(it) }
            collapsibleHolder?.let { consumer.accept(it) }
        }
    }

    companion object {
        private const val VIEW_TYPE = "ExpandableFrame.VIEW_TYPE_EXPANDABLE"
    }
}
