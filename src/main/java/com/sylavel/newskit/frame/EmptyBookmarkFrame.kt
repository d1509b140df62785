package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.sylavel.newskit.R
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.ui.collection.BookmarkManager
import javax.inject.Inject

/**
 * What the saved-articles screen shows while nothing is saved.
 */
open class EmptyBookmarkFrame(context: Context, params: FrameParams) : Frame<FrameParams>(context, params) {

    class EmptyBookmarkFrameInjected {
        @Inject
        lateinit var bookmarkManager: BookmarkManager
    }

    val emptyBookmarkFrameInjected = EmptyBookmarkFrameInjected()

    init {
        (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(emptyBookmarkFrameInjected)
    }

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() {
        // fixed text
    }

    open class Factory : FrameFactory<FrameParams> {
        override fun typeKey() = BookmarkManager.EMPTY_BOOKMARK_FRAME_TYPE
        override fun paramClass() = FrameParams::class.java
        override fun make(context: Context, params: FrameParams) = EmptyBookmarkFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.empty_bookmark_frame, parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<EmptyBookmarkFrame>(itemView) {
        open val messageView: TextView = itemView.findViewById(R.id.empty_bookmark_text_view)

        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "message" to assignAccessibility(messageView)
        )
    }

    companion object {
        private const val VIEW_TYPE = "EmptyBookmarkFrame.VIEW_TYPE_EMPTY_BOOKMARK"
    }
}
