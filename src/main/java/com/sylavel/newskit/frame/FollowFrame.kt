package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.repository.local.metadata.FollowMetadata
import com.news.screens.repository.local.storage.FollowManager
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.FollowFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent

/**
 * A topic that the reader follows or unfollows with one toggle; followed topics are kept by the
 * follow manager under their domain.
 */
open class FollowFrame(context: Context, params: FollowFrameParams) : Frame<FollowFrameParams>(context, params) {

    val followFrameInjected = FollowFrameInjected()

    init {
        (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(followFrameInjected)
    }

    @Suppress("UNCHECKED_CAST")
    val followManager: FollowManager<FollowMetadata>
        get() = followFrameInjected.followManager as FollowManager<FollowMetadata>

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() = applyTextStylesToText(params.name, textStyles)

    open class Factory : FrameFactory<FollowFrameParams> {
        override fun typeKey() = "follow"
        override fun paramClass() = FollowFrameParams::class.java
        override fun make(context: Context, params: FollowFrameParams) = FollowFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.follow_frame, parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<FollowFrame>(itemView) {
        open val nameView: TextView = itemView.findViewById(R.id.title)
        open val toggle: ToggleButton = itemView.findViewById(R.id.toggle)

        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "name" to assignAccessibility(nameView),
            "toggle" to assignAccessibility(toggle)
        )

        override fun bind(frame: FollowFrame) {
            super.bind(frame)
            frame.params.name?.let { bindTextView(nameView, it) }
            val value = frame.params.value ?: return
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = frame.followManager.isStored(value)
            toggle.setOnCheckedChangeListener { _, checked ->
                if (checked) frame.followManager.add(FollowMetadata(value, frame.params.domain))
                else frame.followManager.delete(value)
            }
        }

        override fun unbind() {
            toggle.setOnCheckedChangeListener(null)
            super.unbind()
        }
    }

    companion object {
        private const val VIEW_TYPE = "FollowFrame.VIEW_TYPE_FOLLOW"
    }
}
