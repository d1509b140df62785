package com.news.screens.ui.theater

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.news.screens.SKAppConfig
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.misc.BarStyleManager
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.styles.ColorStyleHelper

/**
 * Follows a theater's pager: on each page it applies the bar style of that screen (toolbar, status
 * and navigation bar colours, title) and hands the page on to [pageSelectedCallback].
 */
open class TheaterPagerListener(
    val activity: Activity,
    val toolbar: Toolbar,
    val barStyleManager: BarStyleManager,
    val screenIds: List<String>,
    colorStylesList: List<ColorStyle>,
    colorStyleCacheMap: Map<String, ColorStyle>,
    val appConfig: SKAppConfig,
    val imageLoader: ImageLoader,
    val colorStyleHelper: ColorStyleHelper,
    val barStyleApplier: BarStyleApplier,
    val pageSelectedCallback: (Int) -> Unit
) : ViewPager.SimpleOnPageChangeListener() {

    /** Changes a bar style's title before it is shown. */
    fun interface TitleTransformer {
        fun apply(title: String?): String?
    }

    var titleTransformer: TitleTransformer = TitleTransformer { it }

    protected var colorStyles: Map<String, ColorStyle> =
        colorStyleCacheMap.ifEmpty { colorStylesList.associateBy { it.identifier } }

    open fun setColorStylesList(colorStylesList: List<ColorStyle>) {
        colorStyles = colorStylesList.associateBy { it.identifier }
    }

    /** Styles the bars for the page the pager starts on (no page selection is reported for it). */
    open fun setInitialPage(position: Int) = applyPageStyle(position)

    override fun onPageSelected(position: Int) {
        applyPageStyle(position)
        pageSelectedCallback(position)
    }

    open fun applyBarStyle(barStyle: BarStyle, title: String) {
        toolbar.title = titleTransformer.apply(title)
        barStyleApplier.applyBarStyle(toolbar, activity.window, barStyle, colorStyles)
    }

    protected open fun applyPageStyle(position: Int) {
        val style = barStyleManager.getBarStyle(screenIds.getOrNull(position)) ?: return
        applyBarStyle(style, style.title ?: toolbar.title?.toString().orEmpty())
    }
}
