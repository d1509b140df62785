/*
 * Renders an article teaser frame: the frame holds the parameters and injected services, and its
 * ViewHolder binds them to whichever optional views the layout contains. Building the frame fills
 * articleFrameInjected from the application's component, and every later service lookup depends on
 * that step. On bind, the holder applies read-state text styles, tints the icons, loads the image,
 * shows or hides each optional view, and wires the clicks for opening, sharing and bookmarking.
 * Saved and read events passed to onEvent update the bookmark icon or rebind the frame. Unbind
 * releases the drawables and any pending bookmark fetches.
 */
package com.sylavel.newskit.frame

import android.content.Context
import com.wd.mobile.core.ext.DebouncedOnClickListener
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.Toast
import android.widget.TextView
import androidx.annotation.CallSuper
import com.news.screens.SKAppConfig
import com.news.screens.events.Event
import com.news.screens.events.ReadArticleEvent
import com.news.screens.events.SavedArticleEvent
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.Text
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.ui.NCImageView
import com.news.screens.util.Util
import com.news.screens.util.config.ConfigProvider
import com.news.screens.util.readstate.ReadStateStore
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.data.repository.repositories.ArticleRepository
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.ui.ArticleShareContent
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.collection.BookmarkManager
import com.sylavel.newskit.util.Utils
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

abstract class BaseArticleFrame<T : ArticleFrameParams>(context: Context, params: T) : Frame<T>(context, params) {
    /**
     * Holds field-injected services. Every field is lateinit, so reading one before the init block
     * has injected it throws UninitializedPropertyAccessException.
     */
    class ArticleFrameInjected {
        @Inject
        lateinit var appConfig: SKAppConfig

        @Inject
        lateinit var bookmarkManager: BookmarkManager

        @Inject
        lateinit var schedulersProvider: SchedulersProvider

        @Inject
        lateinit var articleRepository: ArticleRepository

        @Inject
        lateinit var configProvider: ConfigProvider

        @Inject
        lateinit var readStateStore: ReadStateStore
    }

    var articleFrameInjected = ArticleFrameInjected()

    /**
     * Casts the application context, so an application that does not implement HasNewsKitComponent
     * makes every frame constructor throw ClassCastException.
     */
    init {
        (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(articleFrameInjected)
    }

    /**
     * Subclasses may override this to change the tint. bind uses the result for the filled
     * bookmark, empty bookmark and share drawables.
     */
    open fun getIconsColor(context: Context): Int = context.resources.getColor(R.color.icons_color)

    /**
     * Turns the raw date text into a relative string using the configured date format. bind shows
     * this result instead of the raw date.
     */
    fun parseDate(date: String): String =
            Utils.getRelativeDateString(date, appConfig.dateFormat)

    /**
     * Every view lookup is nullable, so a layout may leave any of them out, and each bind step
     * checks for null before using one. needsEvents returns true so that onEvent gets saved and
     * read events.
     */
    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<BaseArticleFrame<*>>(itemView) {
        override fun needsEvents(): Boolean = true
        override fun needsLifeCycle(): Boolean = true

        val imageView: NCImageView? = itemView.findViewById(R.id.article_frame_thumbnail)
        @JvmField
        val summary: TextView? = itemView.findViewById(R.id.summary)
        @JvmField
        val labelView: TextView? = itemView.findViewById(R.id.label_text_view)
        val dateView: TextView? = itemView.findViewById(R.id.date_text_view)
        val headlineView: TextView? = itemView.findViewById(R.id.headline_text_view)
        val dividerView: View? = itemView.findViewById(R.id.divider)
        val textViewByline: TextView? = itemView.findViewById(R.id.byline_text_view)

        val bookmarkButton: ImageButton? = itemView.findViewById(R.id.bookmark_btn)
        // These drawables are rebuilt on each bind with the frame's icon colour and cleared again
        // in unbind.
        private var bookmarkSaved: Drawable? = null
        private var bookmarkNotSaved: Drawable? = null
        private var shareIcon: Drawable? = null

        val shareBtn: ImageButton? = itemView.findViewById(R.id.share_btn)

        // Built once, after the views above have been looked up
        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
                "showBookmark" to assignAccessibility(bookmarkButton),
                "shareUrl" to assignAccessibility(shareBtn),
                "image" to assignAccessibility(imageView),
                "title" to assignAccessibility(headlineView),
                "summary" to assignAccessibility(summary),
                "byline" to assignAccessibility(textViewByline),
                "date" to assignAccessibility(dateView),
                "label" to assignAccessibility(labelView)
        )

        // Clears the image and bookmark drawables so a recycled holder shows no stale icon. It
        // also disposes the bookmark fetch subscriptions that setBookmark collected.
        override fun unbind() {
            super.unbind()
            imageView?.setImageDrawable(null)
            bookmarkButton?.background = null
            bookmarkSaved = null
            bookmarkNotSaved = null
            disposable.dispose()
        }

        private fun applyReadTextStyle(text: Text, frameTextStyles: Map<String, FrameTextStyle>, isRead: Boolean) {
            // Apply a read FrameTextStyle if: the article is read, and the Text object's readTextStyleID field has a
            // value that matches a key of the FrameTextStyle map belonging to this frame.
            // Otherwise, apply the default text style.
            val readTextStyleID = text.readTextStyleID
            // Example: if readTextStyleID is "readTitle", the map has that key and the article is
            // read, the read style is used. If the key is missing from the map or the article is
            // unread, the default style from the map is used instead.
            val textStyle = if (readTextStyleID != null) frameTextStyles[readTextStyleID] else null
            if (isRead && textStyle != null) {
                text.setFrameTextStyle(textStyle)
            } else {
                text.setFrameTextStyleFromMap(frameTextStyles)
                if (isRead) {
                    val message = if (readTextStyleID == null) {
                        "Missing readTextStyleID value."
                    } else {
                        String.format("No TextStyle with ID \"%s\" found.", readTextStyleID)
                    }
                    // Logs only the first 20 characters of the text, followed by an ellipsis, to
                    // keep the log line short.
                    Timber.v("Unable to set read TextStyle to Text \"%s\": %s", "${text.text.take(20)}…", message)
                }
            }
        }

        // Styles only the texts that are non-null. Nothing is applied when the bound frame is not
        // a BaseArticleFrame.
        private fun applyReadTextStyles(params: ArticleFrameParams) {
            (frame as? BaseArticleFrame<*>)?.let { frame ->
                listOfNotNull(params.title, params.label, params.date, params.byline, params.summary)
                        .forEach { applyReadTextStyle(it, frame.textStyles, isArticleRead(params)) }
            }
        }

        // Besides building the metadata, this switches the button to the filled bookmark icon, so
        // the icon shows the save right away.
        internal fun articleMetadataFromArticleParams(params: ArticleFrameParams): StoredArticleMetadata {
            bookmarkButton?.background = bookmarkSaved
            return StoredArticleMetadata(params)
        }

        // Returns false when the frame is not a BaseArticleFrame, when read state is turned off in
        // the app config, or when the params cannot be turned into a readable. Otherwise it asks
        // the read-state store.
        private fun isArticleRead(params: ArticleFrameParams): Boolean {
            (frame as? BaseArticleFrame<*>)?.let { frame ->
                if (!frame.articleFrameInjected.appConfig.readStateEnabled) {
                    return false
                }
                val readable = params.asReadable()
                return readable != null && frame.articleFrameInjected.readStateStore.isRead(readable)
            }
            return false
        }

        private fun setBookmark() {
            (frame as? BaseArticleFrame<*>)?.let { frame ->
                val context = itemView.context
                val params = frame.params
                val bookmarkManager = frame.articleFrameInjected.bookmarkManager
                // bind has already set the empty icon, so the icon changes only for stored
                // articles. Params without an articleId keep the empty icon.
                params.articleId?.let { id ->
                    if (bookmarkManager.isStored(id)) {
                        /* If article is stored set the bookmark icon to saved */
                        bookmarkButton?.background = bookmarkSaved
                    }
                }
                // Debouncing stops a rapid double tap from adding and then deleting the bookmark
                // straight away. The click flips the state: an unstored article is added and
                // fetched, and a stored one is deleted.
                bookmarkButton?.setOnClickListener(object : DebouncedOnClickListener() {

                    override fun onDebouncedClick(v: View) {
                        params.articleId?.let { id ->
                            if (!bookmarkManager.isStored(id)) {
                                // Falls back to "default-article" when the frame has no container
                                // info or the theater is null. The result is stored on the
                                // metadata and sent as a request parameter.
                                val theater = frame.containerInfo?.theater ?: "default-article"
                                val metadata = articleMetadataFromArticleParams(params)
                                metadata.theater = theater
                                bookmarkManager.add(metadata)
                                // The request parameter keys come from the config provider. The
                                // values are the app's application id and the theater chosen
                                // above.
                                val articleParams = HashMap<String, String>().apply {
                                    put(frame.articleFrameInjected.configProvider.appApiEndpointPathKey,
                                            frame.appConfig.applicationId)
                                    put(frame.articleFrameInjected.configProvider.theaterApiEndpointPathKey,
                                            theater)
                                }
                                metadata.id?.let { articleId ->
                                    val disposableArticle =
                                            frame.articleFrameInjected.articleRepository.get(articleId,
                                                    articleParams)
                                                    .subscribeOn(frame.articleFrameInjected.schedulersProvider.lowPriorityScheduler())
                                                    .subscribe(
                                                            { Timber.d("Fetched bookmarked article: %s", it.id) },
                                                            { Timber.e("Error fetching bookmarked article: %s",
                                                                    it.message) }
                                                    )
                                    // Keeping the subscription here lets unbind cancel a fetch
                                    // that is still running.
                                    disposable.add(disposableArticle)
                                } ?: run {
                                    Timber.w("id is null, skipping.")
                                    // This return leaves onDebouncedClick, so the "saved" toast is
                                    // skipped even though the bookmark was already added above.
                                    return
                                }
                                Toast.makeText(context.applicationContext, context.getString(R.string.article_saved),
                                        Toast.LENGTH_SHORT).show()
                            } else {
                                // The icon is not changed here. onEvent switches it when a
                                // SavedArticleEvent with this id arrives.
                                bookmarkManager.delete(id)
                                Toast.makeText(context.applicationContext, context.getString(R.string.bookmark_removed),
                                        Toast.LENGTH_SHORT).show()
                            }
                        } ?: run { Timber.w("Article id is null, skipping.") }
                    }
                })
            } ?: run { Timber.w("setBookmark called with a null frame. Skipping.") }
        }

        // Rebinding a recycled holder resets every view: each optional view is shown or hidden,
        // and each listener is set or cleared, so nothing carries over from the previous article.
        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)
            val params = frame.params
            applyReadTextStyles(params)
            val iconsColor = frame.getIconsColor(itemView.context)
            // Both bookmark states are built before setBookmark runs, because setBookmark and
            // onEvent only swap between these two drawables.
            bookmarkSaved = Util.getVectorDrawable(itemView.context, R.drawable.ic_bookmark, iconsColor)
            bookmarkNotSaved = Util.getVectorDrawable(itemView.context, R.drawable.ic_bookmark_border, iconsColor)
            bookmarkButton?.background = bookmarkNotSaved
            shareIcon = Util.getVectorDrawable(itemView.context, R.drawable.ic_share, iconsColor)
            shareBtn?.background = shareIcon
            val image = params.image
            if (image != null && imageView != null) {
                imageView.visibility = View.VISIBLE
                // The style is matched to "hero" ignoring case. A null style counts as not hero.
                val isHero = params.style?.equals(STYLE_HERO, ignoreCase = true) ?: false
                // Resolves the URI at 1080x720 for hero frames and 480x320 for all others. The
                // result appears in the error log message.
                val uri = frame.resolveImageUri(image,
                        if (isHero) 1080 else 480, if (isHero) 720 else 320)
                // The request is registered with addImageRequest. On success the image is made
                // visible again and a layout pass is requested.
                addImageRequest(frame.imageLoader.loadInto(image, imageView,
                        {
                            imageView?.let { it.visibility = View.VISIBLE }
                            requestLayout()
                        },
                        { Timber.e("Error loading: %s.", uri) }
                ))
                imageView.applyImageParams(image)
            } else {
                imageView?.let { it.visibility = View.GONE }
            }
            params.label?.let {
                labelView?.let { view ->
                    view.visibility = View.VISIBLE
                    bindTextView(view, it)
                }
            } ?: run {
                labelView?.let { it.visibility = View.GONE }
            }
            params.date?.let { date ->
                dateView?.let { view ->
                    view.visibility = View.VISIBLE
                    val text = Text(date)
                    // The view shows the relative form from parseDate, such as a time-ago string,
                    // rather than the raw date text.
                    text.text = frame.parseDate(date.text)
                    bindTextView(view, text)
                }
            } ?: run {
                dateView?.let { it.visibility = View.GONE }
            }
            params.byline?.let { byline ->
                textViewByline?.let { view ->
                    view.visibility = View.VISIBLE
                    bindTextView(view, byline)
                }
            } ?: run {
                textViewByline?.let { it.visibility = View.GONE }
            }
            val shareUrl = params.shareUrl
            if (shareUrl != null) {
                shareBtn?.visibility = View.VISIBLE
                // The listener captures this bind's params. Sharing is skipped with a warning when
                // the container info or the title is missing.
                shareBtn?.setOnClickListener {
                    frame.containerInfo?.let { frameContainerInfo ->
                        params.title?.let { title ->
                            val context = itemView.context
                            ArticleShareContent.Builder(context, frameContainerInfo)
                                    .setTitle(title.text)
                                    .setText("${title.text}: $shareUrl")
                                    .setThumbnailUrl(image?.url)
                                    .create()
                                    .startShare()
                        } ?: run { Timber.w("shareBtn clicked with a null title, skipping share.") }
                    } ?: run { Timber.w("shareBtn clicked with a null containerInfo, skipping share.") }
                }
            } else {
                shareBtn?.visibility = View.GONE
                // Clearing the listener keeps a recycled holder from sharing the article it showed
                // before.
                shareBtn?.setOnClickListener(null)
            }
            params.summary?.let { summary ->
                this.summary?.let { view ->
                    view.visibility = View.VISIBLE
                    bindTextView(view, summary)
                }
            } ?: run {
                this.summary?.let { it.visibility = View.GONE }
            }
            params.title?.let { title ->
                headlineView?.let { view ->
                    bindTextView(view, title)
                }
            }
            // Opens the article only when both the article id and the container id are present.
            // The parent screen ids default to an empty list when the frame has no container.
            itemView.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(view: View) {
                    val articleId = params.articleId
                    val containerId = frame.containerInfo?.id
                    if (articleId != null && containerId != null) {
                        val parentIds = frame.container?.screenIds ?: listOf()
                        frame.router.goToArticle(articleId, this@ViewHolder.itemView.context, parentIds,
                                this@ViewHolder.colorStyles, frame.containerInfo?.title, containerId,
                                frame.containerInfo?.domain)
                    }
                }
            })

            // The click listener is attached only when the bookmark is shown. A hidden button
            // keeps any listener from an earlier bind, but a gone view cannot be tapped.
            if (params.isShowBookmark) {
                bookmarkButton?.visibility = View.VISIBLE
                setBookmark()
            } else {
                bookmarkButton?.visibility = View.GONE
            }
            dividerView?.let {
                val dividerConfiguration = params.dividerConfiguration
                // The configured width becomes the divider's height. Without a configuration the
                // height is 0, so the divider takes no space.
                it.layoutParams?.height = dividerConfiguration?.width ?: 0
                // Color.parseColor throws IllegalArgumentException for an unrecognised string, for
                // example anything other than a form like "#FF0000" or a known colour name. A
                // missing colour falls back to white.
                val dividerColor = dividerConfiguration?.color?.let { Color.parseColor(it) }
                        ?: Color.WHITE
                it.setBackgroundColor(dividerColor)
            }
            requestLayout()
        }

        // Events are ignored when the holder is not bound to a BaseArticleFrame.
        override fun onEvent(event: Event) {
            (frame as? BaseArticleFrame<*>)?.let { frame ->
                when (event) {
                    is SavedArticleEvent -> frame.params.articleId?.let {
                        // Ids are compared ignoring case, so "ABC" matches "abc".
                        if (it.equals(event.id, ignoreCase = true)) {
                            bookmarkButton?.background = if (event.isSaved) bookmarkSaved else bookmarkNotSaved
                        }
                    }
                    is ReadArticleEvent -> if (event.articleId == frame.params.articleId) {
                        // Rebinding the frame runs bind again, which reapplies the read text
                        // styles now that the article is marked read.
                        frame.container?.rebindFrameAtPosition(adapterPosition)
                    }
                }
            }
        }
    }

    /**
     * These subclasses add no behaviour. Each uses the same binding as ViewHolder.
     */
    class CardViewHolder(itemView: View) : ViewHolder(itemView)

    class ContentToImageViewHolder(itemView: View) : ViewHolder(itemView)

    class Hero2ViewHolder(itemView: View) : ViewHolder(itemView)

    class HeroViewHolder(itemView: View) : ViewHolder(itemView)

    companion object {
        /**
         * Style names used for frame params. bind compares only STYLE_HERO, and it ignores case
         * when doing so.
         */
        const val STYLE_HERO = "hero"
        const val STYLE_HERO_2 = "hero2"
        const val STYLE_CONTENT_TO_IMAGE = "contentToImage"
        const val STYLE_CARD = "card"
    }

    /**
     * Subclasses that override this must call super, because it applies the frame's default styles
     * to the title, label, date, summary and byline.
     */
    @CallSuper
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.label, textStyles)
        applyTextStylesToText(params.date, textStyles)
        applyTextStylesToText(params.summary, textStyles)
        applyTextStylesToText(params.byline, textStyles)
    }

    /**
     * Locale.US keeps the format independent of the device locale. The value labelled frame is
     * params.id, and the one labelled id is params.articleId.
     */
    override fun toString(): String =
            String.format(Locale.US,
                    "ArticleFrame: frame:'%s', id:'%s' title:'%s' thumbUrl:'%s' labelText:'%s'",
                    params.id,
                    params.articleId,
                    params.title,
                    params.image,
                    params.label)
}
