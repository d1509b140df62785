/*
 * Picks one of five article layouts for a frame from its params' style and builds the matching
 * view holder. viewType maps the style to a view type string. ViewHolderFactory maps that same
 * string to a layout resource in getLayoutId and to a BaseArticleFrame holder class in
 * getViewHolder, and makeViewHolder inflates the first and wraps it in the second. Both mappings
 * are open, so a subclass that overrides one must keep the other in step for each view type.
 * Factory creates ArticleFrame from ArticleFrameParams under the "article" key.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.ArticleFrameParams

/**
 * Represents a Frame for use in displaying a link to an article
 */
open class ArticleFrame(context: Context, params: ArticleFrameParams) :
        BaseArticleFrame<ArticleFrameParams>(context, params) {

    /**
     * Any style not matched here, including null, falls back to VIEW_TYPE_ARTICLE. For example,
     * STYLE_CARD gives VIEW_TYPE_ARTICLE_CARD, which the factory turns into article_frame_card
     * with a CardViewHolder.
     */
    override val viewType: String get() =
        when (params.style) {
            STYLE_HERO -> {
                VIEW_TYPE_ARTICLE_HERO
            }
            STYLE_HERO_2 -> {
                VIEW_TYPE_ARTICLE_HERO2
            }
            STYLE_CONTENT_TO_IMAGE -> {
                VIEW_TYPE_ARTICLE_CONTENT_TO_IMAGE
            }
            STYLE_CARD -> {
                VIEW_TYPE_ARTICLE_CARD
            }
            else -> VIEW_TYPE_ARTICLE
        }

    open class ViewHolderFactory : FrameViewHolderFactory<BaseArticleFrame.ViewHolder> {
        /**
         * All five types are listed so each one viewType can return has a factory. A new style
         * must be added here, in both when blocks below and in the companion constants.
         */
        override fun getViewTypes() = arrayOf(
                VIEW_TYPE_ARTICLE,
                VIEW_TYPE_ARTICLE_HERO,
                VIEW_TYPE_ARTICLE_HERO2,
                VIEW_TYPE_ARTICLE_CONTENT_TO_IMAGE,
                VIEW_TYPE_ARTICLE_CARD
        )

        /**
         * A null or unknown id gets the plain article_frame layout, matching the default holder in
         * getViewHolder.
         */
        open fun getLayoutId(viewTypeId: String?): Int {
            return when (viewTypeId) {
                VIEW_TYPE_ARTICLE_HERO -> R.layout.article_frame_pri1
                VIEW_TYPE_ARTICLE_HERO2 -> R.layout.article_frame_pri2
                VIEW_TYPE_ARTICLE_CONTENT_TO_IMAGE -> R.layout.article_frame_content_to_image
                VIEW_TYPE_ARTICLE_CARD -> R.layout.article_frame_card
                else -> R.layout.article_frame
            }
        }

        /**
         * Each holder class has to match the layout chosen for the same id, since it works with
         * the views that layout inflates.
         */
        open fun getViewHolder(viewTypeId: String?, view: View): BaseArticleFrame.ViewHolder {
            return when (viewTypeId) {
                VIEW_TYPE_ARTICLE_HERO -> BaseArticleFrame.HeroViewHolder(view)
                VIEW_TYPE_ARTICLE_HERO2 -> BaseArticleFrame.Hero2ViewHolder(view)
                VIEW_TYPE_ARTICLE_CONTENT_TO_IMAGE -> BaseArticleFrame.ContentToImageViewHolder(view)
                VIEW_TYPE_ARTICLE_CARD -> BaseArticleFrame.CardViewHolder(view)
                else -> BaseArticleFrame.ViewHolder(view)
            }
        }

        override fun makeViewHolder(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewTypeId: String?
        ): BaseArticleFrame.ViewHolder {
            // With attachToRoot false, parent only supplies layout params, and the view is left
            // for the list to attach.
            val view = inflater.inflate(getLayoutId(viewTypeId), parent, false)
            return getViewHolder(viewTypeId, view)
        }
    }

    class Factory : FrameFactory<ArticleFrameParams> {
        override fun make(context: Context, params: ArticleFrameParams): Frame<*> {
            return ArticleFrame(context, params)
        }

        override fun paramClass(): Class<ArticleFrameParams> {
            return ArticleFrameParams::class.java
        }

        override fun typeKey(): String {
            return "article"
        }
    }

    /**
     * The class-name prefix keeps these strings apart from other frames' view types such as
     * AdFrame.VIEW_TYPE_AD.
     */
    companion object {
        const val VIEW_TYPE_ARTICLE = "ArticleFrame.VIEW_TYPE_ARTICLE"
        const val VIEW_TYPE_ARTICLE_HERO = "ArticleFrame.VIEW_TYPE_ARTICLE_HERO"
        const val VIEW_TYPE_ARTICLE_HERO2 = "ArticleFrame.VIEW_TYPE_ARTICLE_HERO2"
        const val VIEW_TYPE_ARTICLE_CONTENT_TO_IMAGE = "ArticleFrame.VIEW_TYPE_ARTICLE_CONTENT_TO_IMAGE"
        const val VIEW_TYPE_ARTICLE_CARD = "ArticleFrame.VIEW_TYPE_ARTICLE_CARD"
    }
}
