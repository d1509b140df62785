package com.sylavel.newskit.ui.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.annimon.stream.Optional
import com.news.screens.models.styles.BarStyle
import com.news.screens.ui.theater.TheaterActivity
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity

/**
 * The article pager that NKRouter opens: the article theater, started with the section's article
 * ids, the article to show, the section as theater and the bar style of the collection it came
 * from. navigateTo (from TheaterActivity) moves the pager to another article of the section.
 */
open class ArticleActivity : ArticleTheaterActivity() {

    private var barStyle: BarStyle? = null

    override fun initParams(intent: Intent?, savedInstanceState: Bundle?) {
        super.initParams(intent, savedInstanceState)
        intent?.extras?.run {
            if (getBoolean(EXTRA_LINKED_ARTICLE, false)) isLinkedArticle = true
            barStyle = getSerializable(EXTRA_BAR_STYLE) as? BarStyle
        }
    }

    override fun getBarStyleForScreen(screenId: String): BarStyle? = barStyle ?: super.getBarStyleForScreen(screenId)

    companion object {
        const val EXTRA_LINKED_ARTICLE = "linked_article"
        const val EXTRA_BAR_STYLE = "ArticleActivity.barStyle"

        @JvmStatic
        fun createIntent(
            context: Context,
            sectionIds: List<String>,
            articleId: String,
            barStyle: Optional<BarStyle>,
            domain: String?,
            sectionId: String,
            template: String?,
            defaultNavigationEnabled: Boolean
        ): Intent = Intent(context, ArticleActivity::class.java)
            .putStringArrayListExtra(TheaterActivity.SCREEN_IDS, ArrayList(sectionIds))
            .putExtra(TheaterActivity.TARGET_SCREEN_ID, articleId)
            .putExtra(TheaterActivity.THEATER_ID, sectionId)
            .putExtra(EXTRA_DOMAIN, domain)
            .putExtra(DEFAULT_BACK_PRESS, defaultNavigationEnabled)
            .putExtra(EXTRA_BAR_STYLE, barStyle.orElse(null))
    }
}
