package com.sylavel.newskit.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.Router
import com.news.screens.ui.misc.intent.IntentHelper
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity

/**
 * Opens screens and theaters through the intents that [intentHelper] builds for their type.
 */
open class RouterImpl(val intentHelper: IntentHelper) : Router {

    override fun goToScreen(
        context: Context,
        screenIds: List<String>,
        colorStyles: Map<String, ColorStyle>,
        screenId: String,
        theaterId: String,
        type: String,
        title: String?,
        extras: Bundle?
    ): Boolean = start(context, intentHelper.createScreenIntent(type, screenIds, colorStyles, screenId, theaterId, title, extras))

    override fun goToTheater(
        context: Context,
        theaterId: String,
        colorStyles: Map<String, ColorStyle>,
        type: String,
        title: String?,
        extras: Bundle?
    ): Boolean = start(context, intentHelper.createScreenIntent(type, listOf(), colorStyles, null, theaterId, title, extras))

    /**
     * A linked article opens as a one-page article theater flagged as linked, so a failure falls
     * back to the web.
     */
    override fun goToLinkedArticle(articleId: String, currentActivity: Context, colorStyles: Map<String, ColorStyle>) {
        val extras = Bundle().apply { putBoolean(ArticleTheaterActivity.LINKED_ARTICLE, true) }
        goToScreen(currentActivity, listOf(articleId), colorStyles, articleId, LINKED_ARTICLE_THEATER,
            Router.ARTICLE_TYPE, null, extras)
    }

    protected open fun start(context: Context, intent: Intent): Boolean {
        if (!intentHelper.isIntentSafe(intent)) return false
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    companion object {
        const val LINKED_ARTICLE_THEATER = "default-article"
    }
}
