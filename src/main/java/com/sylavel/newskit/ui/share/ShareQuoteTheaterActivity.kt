/*
 * Shows share-quote pages in a theater. initParams sets the title and reads the quote text from
 * the launching Intent. The adapter from createAdapter builds each page as a ShareQuoteScreenView
 * carrying that text, so the text must be set before any page is created. The menu's share item
 * sends a ShareQuoteEvent on the event bus.
 */
package com.sylavel.newskit.ui.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.ui.theater.TheaterAdapter
import com.sylavel.newskit.R
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.events.ShareQuoteEvent
import com.sylavel.newskit.ui.article.theater.ArticleTheaterAdapter
import io.reactivex.functions.Consumer

open class ShareQuoteTheaterActivity : TheaterActivity() {

    /**
     * Set in initParams and passed into every page that getPageView builds.
     */
    lateinit var shareQuoteText: String

    override fun createAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<*> {
        // Load success and failure from the adapter are ignored here.
        val listener = object : TheaterAdapter.ScreenLoadListener<ArticleScreen<*>> {
            override fun onScreenLoaded(screenPosition: Int, screen: ArticleScreen<*>) {}

            override fun onScreenFailed(screenPosition: Int, error: Throwable) {}
        }
        // requireNotNull throws IllegalArgumentException if theaterId or screenIds is null.
        return object : ArticleTheaterAdapter(
            this,
            requireNotNull(theaterId),
            requireNotNull(screenIds),
            app,
            startWithNetwork,
            sourceInitiation,
            listener,
            null) {
            /**
             * The success and failure consumers and the ApplicationHandler passed in are dropped.
             * Each page gets a null domain.
             */
            override fun getPageView(
                context: Context,
                theaterId: String,
                id: String,
                position: Int,
                app: App<*>,
                sourceInitiation: ContainerInfo.SourceInitiation,
                startWithNetwork: Boolean,
                onScreenLoadSuccess: Consumer<Screen<*>>?,
                onScreenLoadFailure: Consumer<Throwable>?,
                listener: ApplicationHandler?,
                screenState: Bundle?
            ): ShareQuoteScreenView {
                return ShareQuoteScreenView(context, id, theaterId, app, null, screenState, shareQuoteText)
            }
        }
    }

    /**
     * Throws IllegalStateException when the Intent is null or has no string under
     * SHARE_QUOTE_TEXT.
     */
    override fun initParams(intent: Intent?, savedInstanceState: Bundle?) {
        super.initParams(intent, savedInstanceState)

        theaterActivityTitle = getString(R.string.share_quote)

        shareQuoteText = (intent?.getStringExtra(SHARE_QUOTE_TEXT) ?: throw IllegalStateException("Share quote text not found in Intent extras."))

    }

    /**
     * Returning true makes the inflated share menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuRes = R.menu.share_quote_menu
        menuInflater.inflate(menuRes, menu)

        return true
    }

    /**
     * The share item is consumed here by posting the event; every other item goes to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_share -> {
                eventBus.send(ShareQuoteEvent())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Left empty, so a change of screen does nothing here and the base class's version is not
     * called.
     */
    override fun onCurrentScreenChanged(newScreen: Screen<*>) {

    }

    companion object {

        /**
         * Extra key under which callers must put the quote text in the launching Intent.
         */
        const val SHARE_QUOTE_TEXT = "SHARE_QUOTE_TEXT"

    }
}
