/*
 * Takes the article screen from the parent's network stream and swaps all of its frames for one
 * share-quote frame. That frame is copied from the metadata's template and filled with quoteText,
 * author, title and share URL. If the screen has no metadata or no template, the stream emits an
 * error instead. networkNoCache sends the no-cache load through this same step.
 */
package com.sylavel.newskit.ui.share

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.news.screens.models.base.App
import com.news.screens.models.base.FrameList
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen
import com.news.screens.models.styles.Height
import com.sylavel.newskit.data.api.model.ShareQuoteFrameParams
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.ui.article.ArticleScreenView
import io.reactivex.Observable

/**
 * A screen that displays a share quote frame built from the article's template frame.
 * For this the quote being shared has to be provided.
 */
@SuppressLint("ViewConstructor")
open class ShareQuoteScreenView(context: Context,
                           screenId: String,
                           theaterId: String,
                           app: App<*>?,
                           domain: String?,
                           screenState: Bundle?,
                           val quoteText: String
) : ArticleScreenView(context, screenId, theaterId, app, { }, { }, domain, screenState) {

    // Returns null when the metadata or its template frame is missing. Otherwise it builds a copy
    // through the ArticleScreen constructor whose frame list holds only the new quote frame.
    open fun addShareQuoteParams(articleScreen: ArticleScreen<*>) : ArticleScreen<*>? {
        return (articleScreen.metadata as ArticleMetadata?)?.let {
            createShareQuoteFrame(it)?.let {
                ArticleScreen(articleScreen).apply {
                    frames = FrameList(mutableListOf(it))
                }
            }
        }
    }

    // A missing author or title becomes an empty string. The author and title texts are set only
    // when the template has those parts. The height is fixed at 100ch whatever the template says.
    open fun createShareQuoteFrame(metadata: ArticleMetadata): FrameParams? {
        return metadata.templateShareQuoteFrame?.let {
            ShareQuoteFrameParams(it).apply {
                quote.text = quoteText
                author?.text = metadata.author ?: ""
                title?.text = metadata.title ?: ""
                shareUrl = metadata.shareUrl

                height = Height("100ch")
            }
        }
    }

    // A null from addShareQuoteParams becomes an IllegalArgumentException error. Subscribers never
    // get the unchanged article screen.
    override fun network(): Observable<ArticleScreen<*>> {
        return super.network().flatMap {
            val modifiedScreen = addShareQuoteParams(it as ArticleScreen<*>)
            if (modifiedScreen != null) {
                Observable.just<ArticleScreen<*>>(modifiedScreen)
            } else {
                Observable.error<ArticleScreen<*>>(IllegalArgumentException())
            }
        }
    }

    // Both load paths go through network(), so a no-cache load also gets the share-quote step.
    override fun networkNoCache(): Observable<ArticleScreen<*>> {
        return network()
    }

}
