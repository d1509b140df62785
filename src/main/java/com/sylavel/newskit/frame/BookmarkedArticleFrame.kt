package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.BookmarkedArticleFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.ui.collection.BookmarkManager
import javax.inject.Inject

/**
 * A saved article on the saved-articles screen, drawn like an article frame.
 */
open class BookmarkedArticleFrame(context: Context, params: BookmarkedArticleFrameParams) :
    BaseArticleFrame<BookmarkedArticleFrameParams>(context, params) {

    class BookmarkArticleFrameInjected {
        @Inject
        lateinit var bookmarkManager: BookmarkManager
    }

    val bookmarkArticleFrameInjected = BookmarkArticleFrameInjected()

    init {
        (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(bookmarkArticleFrameInjected)
    }

    override val viewType: String = VIEW_TYPE

    open class Factory : FrameFactory<BookmarkedArticleFrameParams> {
        override fun typeKey() = BookmarkManager.BOOKMARKED_ARTICLE_FRAME_TYPE
        override fun paramClass() = BookmarkedArticleFrameParams::class.java
        override fun make(context: Context, params: BookmarkedArticleFrameParams) = BookmarkedArticleFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<BaseArticleFrame.ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            BaseArticleFrame.ViewHolder(inflater.inflate(R.layout.article_frame, parent, false))
    }

    companion object {
        private const val VIEW_TYPE = "BookmarkedArticleFrame.VIEW_TYPE_BOOKMARKED_ARTICLE"
    }
}
