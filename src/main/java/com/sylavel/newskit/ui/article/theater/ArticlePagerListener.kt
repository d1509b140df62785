package com.sylavel.newskit.ui.article.theater

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.misc.BarStyleManager
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.theater.TheaterPagerListener
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.styles.ColorStyleHelper
import com.sylavel.newskit.NKAppConfig

/**
 * Styles the article theater's bar for the article on screen, as the theater's pages change.
 */
open class ArticlePagerListener(
    context: Activity,
    toolbar: Toolbar,
    barStyleManager: BarStyleManager,
    val theaterId: String,
    screenIds: List<String>,
    sourceInitiation: List<ColorStyle>,
    colorStyles: Map<String, ColorStyle>,
    imageLoader: ImageLoader,
    val nkAppConfig: NKAppConfig,
    colorStyleHelper: ColorStyleHelper,
    barStyleApplier: BarStyleApplier,
    pageSelected: (Int) -> Unit
) : TheaterPagerListener(
    context, toolbar, barStyleManager, screenIds, sourceInitiation, colorStyles, nkAppConfig,
    imageLoader, colorStyleHelper, barStyleApplier, pageSelected
)
