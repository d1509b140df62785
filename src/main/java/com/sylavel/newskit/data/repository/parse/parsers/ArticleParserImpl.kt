/*
 * Turns a theater JSON document into Article objects: parseList makes one per screen, and parse
 * converts only the first screen. Both decode the stream as UTF-8 into the configured theater
 * class. Both then require a non-empty screen list and theater-level styles and layouts before
 * handing screens to a converter. The converter builds each container from the screen's own
 * layouts, style and colours, falling back to the theater's where the screen has none. A missing
 * or empty screen list, or missing styles or layouts, ends parsing with IllegalStateException.
 */
package com.sylavel.newskit.data.repository.parse.parsers

import com.google.gson.Gson
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.styles.Layouts
import com.news.screens.models.styles.Style
import com.news.screens.repository.parse.BaseParser
import com.sylavel.newskit.data.api.model.Article
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.data.screens.newskit.theater.BaseArticleTheater
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

/**
 * theaterType is the class Gson decodes into, and the cast after decoding relies on it being a
 * BaseArticleTheater subtype.
 */
open class ArticleParserImpl(gson: Gson, open val theaterType: Class<out BaseArticleTheater<*, *>>) : BaseParser<Article>(gson), ArticleParser {

    private fun articleScreenToArticle(screen: ArticleScreen<out ArticleMetadata>,
                                       theaterMetadata: ArticleMetadata?,
                                       theaterStyle: Style,
                                       theaterLayouts: Layouts): Article {

        val metadata = screen.metadata

        val containerParams = ContainerParams()

        // Inside this block, this is the screen's layouts, which may be null; a screen without
        // layouts then takes its frame layouts, both orientation layouts and its divider from the
        // theater.
        with(screen.layouts) {
            containerParams.frameLayouts = this?.getFrameLayouts() ?: theaterLayouts.getFrameLayouts()
            containerParams.style = screen.styles ?: theaterStyle
            // Colours fall back one field at a time, so a screen with a colour but no colour ID
            // gets its own colour and the theater's ID.
            containerParams.backgroundColor = metadata?.backgroundColor ?: theaterMetadata?.backgroundColor
            containerParams.backgroundColorID = metadata?.backgroundColorID ?: theaterMetadata?.backgroundColorID
            containerParams.landscapeLayout = this?.landscapeLayout ?: theaterLayouts.landscapeLayout
            containerParams.portraitLayout = this?.portraitLayout ?: theaterLayouts.portraitLayout
            // Frames have no fallback and always come from the screen.
            containerParams.frames = screen.frames
            containerParams.framesDivider = this?.framesDivider ?: theaterLayouts.framesDivider
        }

        val article = Article()
        article.id = screen.id
        article.createdAt = metadata?.createdAt
        article.updatedAt = metadata?.updatedAt
        article.shareUrl = metadata?.shareUrl
        article.thumbnail = metadata?.thumbnail
        article.title = metadata?.title
        // A single author becomes a one-element list; without an author the list is null.
        article.authors = metadata?.author?.let { listOf(it) }
        // Vendor extensions are the only article field that falls back to theater metadata; the
        // other article fields come from the screen alone.
        article.vendorExtensions = metadata?.vendorExtensions ?: theaterMetadata?.vendorExtensions
        article.obj = "article"

        article.articleMetadata = metadata
        article.container = containerParams

        return article
    }

    override fun parseList(input: InputStream): List<Article> {
        val theater = gson.fromJson(
            InputStreamReader(input, StandardCharsets.UTF_8),
            theaterType
        ) as BaseArticleTheater<*, *>

        // Generic casts are unchecked at runtime, so a list holding other element types passes
        // here and fails only when an element is used.
        @Suppress("UNCHECKED_CAST")
        val screens: List<ArticleScreen<ArticleMetadata>> = (theater.screens as List<ArticleScreen<ArticleMetadata>>?)
            ?: throw IllegalStateException("No screen found, empty.")

        // An empty list is rejected with the same message as a missing one.
        if (screens.isEmpty()) {
            throw IllegalStateException("No screen found, empty.")
        }

        // Styles and layouts are required even when every screen carries its own, since these
        // checks run before any screen is converted.
        val theaterStyle = theater.styles ?: throw IllegalStateException("Null styles found.")
        val theaterLayouts = theater.layouts ?: throw IllegalStateException("Null layouts found.")

        // Articles keep the order of the screens in the JSON.
        return screens.map {
            articleScreenToArticle(it,
                theater.metadata as ArticleMetadata?,
                theaterStyle,
                theaterLayouts)
        }
    }

    override fun parse(input: InputStream): Article {
        val theater = gson.fromJson(
            InputStreamReader(input, StandardCharsets.UTF_8),
            theaterType
        ) as BaseArticleTheater<*, *>

        @Suppress("UNCHECKED_CAST")
        val screens: List<ArticleScreen<ArticleMetadata>> = (theater.screens as List<ArticleScreen<ArticleMetadata>>?)
            ?: throw IllegalStateException("No screen found, empty.")

        if (screens.isEmpty()) {
            throw IllegalStateException("No screen found, empty.")
        }

        val theaterStyle = theater.styles ?: throw IllegalStateException("Null styles found.")
        val theaterLayouts = theater.layouts ?: throw IllegalStateException("Null layouts found.")

        // Screens after the first are checked for presence only and never converted.
        return articleScreenToArticle(screens[0],
            theater.metadata as ArticleMetadata?,
            theaterStyle,
            theaterLayouts)
    }

    override val type: Class<Article>
        get() = Article::class.java
}
