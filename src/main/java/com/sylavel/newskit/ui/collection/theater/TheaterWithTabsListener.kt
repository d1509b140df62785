package com.sylavel.newskit.ui.collection.theater

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.misc.BarStyleManager
import com.news.screens.ui.misc.tabs.TabLayoutStyleableText
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.theater.TheaterPagerListener
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.styles.ColorStyleHelper
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.ui.collection.TabImageBackgroundAnimator

/**
 * Styles a tabbed collection theater for the page on screen: the bar and its title, the tab bar's
 * colour, the tab indicator and the tab bar's background image.
 */
open class TheaterWithTabsListener(
    activity: Activity,
    toolbar: Toolbar,
    barStyleManager: BarStyleManager,
    screenIds: List<String>,
    val titles: List<String>,
    colorStyles: Map<String, ColorStyle>,
    imageLoader: ImageLoader,
    val nkAppConfig: NKAppConfig,
    colorStyleHelper: ColorStyleHelper,
    barStyleApplier: BarStyleApplier,
    pageSelectedCallback: (Int) -> Unit,
    val tabs: TabLayoutStyleableText?,
    val tabBarColorBackground: View?,
    val tabBarImageBackground: ImageView?
) : TheaterPagerListener(
    activity, toolbar, barStyleManager, screenIds, emptyList(), colorStyles, nkAppConfig, imageLoader,
    colorStyleHelper, barStyleApplier, pageSelectedCallback
) {
    private var backgroundAnimator: TabImageBackgroundAnimator? = null

    override fun applyPageStyle(position: Int) {
        val style = barStyleManager.getBarStyle(screenIds.getOrNull(position)) ?: return
        applyBarStyle(style, style.title ?: titles.getOrNull(position) ?: toolbar.title?.toString().orEmpty())
    }

    override fun applyBarStyle(barStyle: BarStyle, title: String) {
        super.applyBarStyle(barStyle, title)
        colorStyleHelper.obtainColor(barStyle.primaryColor, barStyle.primaryColorID, colorStyles)?.let {
            tabBarColorBackground?.setBackgroundColor(it)
        }
        colorStyleHelper.obtainColor(barStyle.accentColor, barStyle.accentColorID, colorStyles)?.let {
            tabs?.setSelectedTabIndicatorColor(it)
        }
        backgroundAnimator?.cancel()
        backgroundAnimator = null
        val imageView = tabBarImageBackground ?: return
        val imageUrl = barStyle.backgroundImage?.url ?: barStyle.imageUrl
        if (imageUrl == null) {
            imageView.setImageDrawable(null)
        } else {
            backgroundAnimator = TabImageBackgroundAnimator(imageView).apply { start(imageUrl) }
        }
    }
}
