/*
 * Opens a news article built from the frame's podcast title and the url field, shown through the
 * current NewsSectionFragment.
 */
package com.zensario.tsliveen.actions

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action
import com.zensario.tsliveen.ui.newssection.NewsSectionFragment
import com.zensario.tsliveen.ui.utils.getCurrentNavFragment
import com.wd.mobile.frames.frames.podcast.model.WDPodcastFrameParams
import com.wd.mobile.core.domain.news.NewsArticle

class OpenNewsArticleAction : Action() {

    /**
     * Link of the article to open; while it is null, execute opens nothing.
     */
    private var url: String? = null

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<out Frame<*>>) {
        // The title comes from the params' meta title text, and any missing link in that chain
        // yields null.
        val title =
            (frameViewHolder.frame?.params as WDPodcastFrameParams).meta?.title?.text
        // The local copy lets the null check smart-cast the mutable property.
        val url = url
        if (url != null && title != null) {
            (getCurrentNavFragment(frameViewHolder) as NewsSectionFragment)
                .openArticle(NewsArticle(title, "", url))
        }
    }

    companion object {
        const val ACTION_TYPE = "openWebViewWithRequest"
    }
}
