/*
 * Shows a quote with an optional title and author on a coloured container, and shares that
 * container as an image when a ShareQuoteEvent arrives. Factory builds the frame from
 * ShareQuoteFrameParams, ViewHolderFactory inflates the layout, and ViewHolder binds the params to
 * its views. The holder gets its BitmapSaver from the application's newsKit component when it is
 * built, so the application must implement HasNewsKitComponent. The share path runs onEvent, then
 * shareQuote, which saves the container as a bitmap, then share, which builds an
 * ArticleShareContent from the frame's title text, share URL and image.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.screens.events.Event
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.bitmaps.BitmapSaver
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.ShareQuoteFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.events.ShareQuoteEvent
import com.sylavel.newskit.ui.ArticleShareContent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Holds the quote params; the view holder reads them in bind and share, and setFrameTextStyle
 * styles them.
 */
open class ShareQuoteFrame(context: Context, params: ShareQuoteFrameParams) : Frame<ShareQuoteFrameParams>(context, params) {

    open class Factory : FrameFactory<ShareQuoteFrameParams> {
        override fun make(context: Context, params: ShareQuoteFrameParams) = ShareQuoteFrame(context, params)

        override fun paramClass() = ShareQuoteFrameParams::class.java

        override fun typeKey() = "shareQuote"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {

        override fun getViewTypes(): Array<String> {
            // Only one view type is listed, and it matches the frame's viewType, so this factory
            // serves only ShareQuoteFrame.
            return arrayOf(ShareQuoteFrame.VIEW_TYPE)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            // The layout is inflated against the parent for its layout params but not attached to
            // it.
            val view = inflater.inflate(R.layout.frame_share_quote, parent, false)
            return ViewHolder(view)
        }
    }

    open class ViewHolder(itemView: View) :
        FrameViewHolderRegistry.FrameViewHolder<ShareQuoteFrame>(itemView) {

        /**
         * Empty until the init block injects into it; bitmapSaver is lateinit, so reading it
         * before injection throws.
         */
        private val injected = Injected()
        val quote = itemView.findViewById<TextView>(R.id.quote)
        val author = itemView.findViewById<TextView>(R.id.author)
        val title = itemView.findViewById<TextView>(R.id.title)
        /**
         * This view is both the image that gets shared and the view that takes the configured
         * background colour.
         */
        val container = itemView.findViewById<View>(R.id.container_quote)

        val bitmapSaver: BitmapSaver
            get() = injected.bitmapSaver

        init {
            (itemView.context.applicationContext as HasNewsKitComponent)
                .newsKitComponent
                .inject(injected)
        }

        /**
         * Only ShareQuoteEvent starts a share; other events are ignored, and needsEvents returning
         * true is what opts this holder into delivery.
         */
        override fun onEvent(event: Event) {
            when (event) {
                is ShareQuoteEvent -> shareQuote()
            }
        }

        override fun needsEvents() = true

        /**
         * Saving runs asynchronously; a null URI ends the share quietly, with no error shown.
         */
        open fun shareQuote() {
            launch {
                val shareImageUri = bitmapSaver.saveViewAsBitmap(container, "images")
                if (shareImageUri != null) {
                    share(shareImageUri)
                }
            }
        }

        /**
         * Nothing happens if the bound frame is not a ShareQuoteFrame or has no containerInfo; the
         * share text is the share URL and the title comes from the title's text.
         */
        open fun share(imageUri: Uri) {
            (frame as? ShareQuoteFrame)?.let { frame ->
                frame.containerInfo?.let {
                    val card = frame.params

                    ArticleShareContent.Builder(itemView.context, it)
                        .setTitle(card.title?.text)
                        .setText(card.shareUrl)
                        .setImageUri(imageUri)
                        .create()
                        .startShare()
                }
            }
        }


        override fun unbind() {
            super.unbind()
            container.setOnClickListener(null)
        }

        override fun bind(frame: ShareQuoteFrame) {
            super.bind(frame)

            val quoteParams = frame.params

            // The quote is always bound, while title and author are set to GONE when absent so
            // they take no space.
            bindTextView(quote, quoteParams.quote)

            val titleText = quoteParams.title
            if (titleText != null) {
                bindTextView(title, titleText)
                title.visibility = View.VISIBLE
            } else {
                title.visibility = View.GONE
            }

            val authorText = quoteParams.author
            if (authorText != null) {
                bindTextView(author, authorText)
                author.visibility = View.VISIBLE
            } else {
                author.visibility = View.GONE
            }

            // If no colour is resolved the fallback is 0, a fully transparent ARGB colour.
            val backgroundColor = colorStyleHelper.obtainColor(null, quoteParams.containerBackgroundColorId, colorStyles) ?: 0
            container.setBackgroundColor(backgroundColor)

        }

        /**
         * Extends the parent's accessibility map with keys for the quote, author and title views.
         */
        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "quote" to assignAccessibility(quote),
            "author" to assignAccessibility(author),
            "title" to assignAccessibility(title))
    }


    class Injected {

        @Inject
        lateinit var bitmapSaver: BitmapSaver


    }

    companion object {
        private const val VIEW_TYPE = "ImageQuoteFrame.VIEW_TYPE"
    }

    override val viewType: String
        get() = VIEW_TYPE

    /**
     * Applies the frame's text styles to all three text params before they are bound.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.quote, textStyles)

        applyTextStylesToText(params.author, textStyles)

        applyTextStylesToText(params.title, textStyles)

    }
}
