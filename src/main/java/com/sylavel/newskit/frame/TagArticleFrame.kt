/*
 * Shows an article frame whose tags appear as styled buttons inside a FlexboxLayout. Factory
 * builds the frame from TagArticleFrameParams under the type key "tagArticle". The frame reports
 * VIEW_TYPE_TAG_ARTICLE, which ViewHolderFactory also lists, so this frame is paired with
 * TagViewHolder. On bind, the holder turns each tag into a button with text, text scaling, a
 * rounded background and a click that opens a screen; unbind removes those buttons again.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.flexbox.FlexboxLayout
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.Tag
import com.sylavel.newskit.data.api.model.TagArticleFrameParams
import timber.log.Timber

/**
 * A tag article frame that displays a button/tag.
 */
class TagArticleFrame(context: Context, params: TagArticleFrameParams) : BaseArticleFrame<TagArticleFrameParams>(context, params) {
    override val viewType: String
        get() = VIEW_TYPE_TAG_ARTICLE

    /**
     * Set frame style for Tag article layout.
     */
    override fun setFrameTextStyle() {
        // Calls super first, then styles the tags; a null tags list counts as empty here, unlike
        // in bind, which throws.
        super.setFrameTextStyle()
        (params as TagArticleFrameParams).tags.orEmpty().forEach {
            // Styles both the normal and the highlighted text up front, since bind shows one or
            // the other depending on isHighlighted.
            applyTextStylesToText(it.text, textStyles)
            applyTextStylesToText(it.highlightedText, textStyles)
        }
    }

    /**
     * Factory which builds a TagArticleFrame from its params.
     */
    class Factory : FrameFactory<TagArticleFrameParams> {
        override fun paramClass(): Class<TagArticleFrameParams> {
            return TagArticleFrameParams::class.java
        }

        override fun typeKey(): String {
            return "tagArticle"
        }

        override fun make(context: Context, params: TagArticleFrameParams): Frame<*> {
            return TagArticleFrame(context, params)
        }
    }

    open class ViewHolderFactory : FrameViewHolderFactory<TagViewHolder> {

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_TAG_ARTICLE)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): TagViewHolder {
            val itemView = inflater.inflate(
                R.layout.tag_article_frame,
                parent, false)

            return TagViewHolder(itemView)

        }
    }

    /**
     * Encapsulates view bindings for a Tag.
     */
    open class TagViewHolder(itemView: View) : BaseArticleFrame.ViewHolder(itemView) {
        /**
         * Holds one button per tag; bind only appends to it.
         */
        private val tagContainer: FlexboxLayout = itemView.findViewById(R.id.tags_container)

        override fun unbind() {
            super.unbind()
            // Removes the buttons bind added, so a later bind starts from an empty container
            // instead of adding a second set.
            tagContainer.removeAllViews()
        }

        private fun handleTagClick(frame: BaseArticleFrame<*>, tag: Tag) {
            // Navigates only when both theaterId and screenId are non-null; if either is null, the
            // click does nothing. The screen id is passed both as the single-element list and as
            // the target.
            tag.theaterId?.let { tagId ->
                tag.screenId?.let { screenId ->
                    frame.router.goToScreen(itemView.context, listOf(screenId),
                        colorStyles, screenId, tagId, "collection", null, null)
                }
            }
        }

        /**
         * Throws IllegalStateException through error() when tags is null; an empty list simply
         * adds no buttons.
         */
        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)

            (frame.params as TagArticleFrameParams).tags?.forEach { tag ->
                val button = LayoutInflater.from(
                    tagContainer.context).inflate(
                    R.layout.tag_layout, tagContainer, false)
                    as Button

                // handle text and scale
                tag.text?.let { text ->
                    button.text = text.text
                    // nullify transform method to prevent text to be in all caps.
                    button.transformationMethod = null
                    // apply returns textScale, so the log runs only when textScale is null.
                    textScale?.apply {
                        subscribe(button, text, colorStyles)
                    } ?: Timber.v("textScale null, not subscribed.")
                }

                // Each button gets its own drawable; setColor and setStroke may each be called
                // twice below, and the later call wins.
                val bg = GradientDrawable()
                bg.shape = GradientDrawable.RECTANGLE
                bg.cornerRadius = tag.cornerRadius

                // handle background color, we have 2 source
                colorStyleHelper.obtainColor(tag.backgroundColor, tag.backgroundColorID, colorStyles)?.let {
                    bg.setColor(it)
                }

                colorStyleHelper.obtainColor(tag.borderColor, tag.borderColorID, colorStyles)?.let {
                    // GradientDrawable.setStroke takes its width in pixels, so the border is 3 px.
                    bg.setStroke(3, it)
                }

                // For a highlighted tag, the highlighted text and colors replace the normal ones
                // set above. Any highlighted value that resolves to null keeps the normal value.
                // For example, if only highlightedBorderColor is set, the border changes but the
                // normal background color stays.
                if (tag.isHighlighted) {
                    tag.highlightedText?.let { text ->
                        button.text = text.text
                        button.transformationMethod = null
                        textScale?.apply {
                            subscribe(button, text, colorStyles)
                        }
                    } ?: Timber.v("textScale null, not subscribed.")

                    // handle highlighted version
                    colorStyleHelper.obtainColor(tag.highlightedBorderColor, tag.highlightedBorderColorID, colorStyles)?.let {
                        bg.setStroke(3, it)
                    }

                    colorStyleHelper.obtainColor(tag.highlightedBackgroundColor, tag.highlightedBackgroundColorID, colorStyles)?.let {
                        bg.setColor(it)
                    }
                }

                // The listener captures this tag and frame and routes the click through
                // handleTagClick.
                button.setOnClickListener {
                    handleTagClick(frame, tag)
                }
                button.background = bg

                // add button
                tagContainer.addView(button)
            } ?: error("getTags returns null")
        }
    }

    companion object {
        /**
         * Shared by viewType and getViewTypes, which ties this frame to TagViewHolder.
         */
        const val VIEW_TYPE_TAG_ARTICLE =
            "TagArticleFrame.VIEW_TYPE_TAG_ARTICLE"
    }
}
