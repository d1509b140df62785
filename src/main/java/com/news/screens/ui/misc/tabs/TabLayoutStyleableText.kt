package com.news.screens.ui.misc.tabs

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.misc.BarStyleManager
import com.news.screens.util.styles.ColorStyleHelper

/** Tabs whose titles and text colours come from the screens' bar styles. */
open class TabLayoutStyleableText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    open fun setupWithTitles(titles: List<String>) {
        titles.forEachIndexed { index, title -> getTabAt(index)?.text = title }
    }

    /** Colours the tab texts with the tab text style of the selected screen's bar style. */
    open fun setupTabTextStyle(
        styleManager: BarStyleManager,
        colorStyleHelper: ColorStyleHelper,
        screenIds: List<String>,
        colorStyles: Map<String, ColorStyle>,
        selectedIndex: Int
    ) {
        val style = styleManager.getBarStyle(screenIds.getOrNull(selectedIndex))?.tabTextStyle ?: return
        val normal = colorStyleHelper.obtainColor(style.color, style.colorID, colorStyles) ?: return
        val selected = colorStyleHelper.obtainColor(style.selectedColor, style.selectedColorID, colorStyles) ?: normal
        setTabTextColors(normal, selected)
    }
}
