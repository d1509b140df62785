package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.NCImageView
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.NextArticleFrameParams

/**
 * A teaser of the next article; its button opens that article in an article theater.
 */
open class NextArticleFrame(context: Context, params: NextArticleFrameParams) :
    Frame<NextArticleFrameParams>(context, params) {

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() {
        listOf(params.buttonText, params.label, params.title, params.headline, params.byline)
            .forEach { applyTextStylesToText(it, textStyles) }
    }

    open class Factory : FrameFactory<NextArticleFrameParams> {
        override fun typeKey() = "nextarticle"
        override fun paramClass() = NextArticleFrameParams::class.java
        override fun make(context: Context, params: NextArticleFrameParams) = NextArticleFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.next_article_frame, parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<NextArticleFrame>(itemView) {
        open val labelView: TextView = itemView.findViewById(R.id.label_text_view)
        open val titleView: TextView = itemView.findViewById(R.id.title_text_view)
        open val headlineView: TextView = itemView.findViewById(R.id.headline_text_view)
        open val bylineView: TextView = itemView.findViewById(R.id.byline_text_view)
        open val imageView: NCImageView = itemView.findViewById(R.id.image_view)
        open val button: Button = itemView.findViewById(R.id.btn_play)

        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "headline" to assignAccessibility(headlineView),
            "button" to assignAccessibility(button)
        )

        override fun bind(frame: NextArticleFrame) {
            super.bind(frame)
            val params = frame.params
            listOf(labelView to params.label, titleView to params.title, headlineView to params.headline,
                bylineView to params.byline, button to params.buttonText).forEach { (view, text) ->
                view.visibility = if (text == null) View.GONE else View.VISIBLE
                text?.let { bindTextView(view, it) }
            }
            imageView.visibility = if (params.image == null) View.GONE else View.VISIBLE
            params.image?.let { addImageRequest(frame.imageLoader.loadInto(it, imageView)) }
            button.setOnClickListener {
                frame.router.goToArticle(params.articleId, it.context, listOf(params.articleId), colorStyles,
                    null, NEXT_ARTICLE_THEATER, null)
            }
        }

        override fun unbind() {
            button.setOnClickListener(null)
            imageView.setImageDrawable(null)
            super.unbind()
        }
    }

    companion object {
        private const val VIEW_TYPE = "NextArticleFrame.VIEW_TYPE_NEXT_ARTICLE"
        const val NEXT_ARTICLE_THEATER = "default-article"
    }
}
