/*
 * Paints the colors of a BarStyle onto a toolbar, its tabs, the status bar, the navigation bar,
 * menu and navigation icons, and a header logo. Each color comes from
 * ColorStyleHelper.obtainColor, which takes a literal color and/or a color-style ID looked up in a
 * colorStyles map. When that returns null, the code falls back to SKAppConfig defaults or a theme
 * attribute. applyBarStyle styles a bare toolbar and window, while applyStyle looks up the
 * fragment's BarStyle through getBarStyleManager and styles its theater's toolbar, tabs and
 * navigation bar. Toolbar and tab backgrounds are changed through changeColor, which animates from
 * the current ColorDrawable color over colorTransitionDuration.
 */
package com.news.screens.ui.screen.fragment

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.iterator
import com.news.screens.R
import com.news.screens.SKAppConfig
import com.news.screens.models.Image
import com.news.screens.models.base.App
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.misc.BarStyleManager
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.color.ColorParserImpl
import com.news.screens.util.extensions.getThemeColor
import com.news.screens.util.styles.ColorStyleHelper
import com.news.screens.util.versions.VersionChecker

/**
 * Applies custom [BarStyle] (toolbar, status bar, navigation bar, tabs).
 */
open class BarStyleApplier(
    val imageLoader: ImageLoader,
    val colorStyleHelper: ColorStyleHelper,
    val versionChecker: VersionChecker,
    val appConfig: SKAppConfig
) {

    /**
     * Length in milliseconds of the blend run by changeColor; it defaults to 200 and subclasses
     * may override it.
     */
    open val colorTransitionDuration: Long = COLOR_TRANSITION_DURATION

    open fun applyBarStyle(
        toolbar: Toolbar,
        window: Window,
        style: BarStyle,
        colorStyles: Map<String, ColorStyle>
    ) {
        applyBarStyleForToolBar(toolbar, style, colorStyles)
        applyBarStyleForStatusBar(window, style, colorStyles)
        applyBarStyleForNavigationBar(window, style, colorStyles)
    }

    open fun applyBarStyleForNavigationBar(
        window: Window,
        style: BarStyle,
        colorStyles: Map<String, ColorStyle>
    ) {
        // Only a color-style ID is used here, because the literal color is passed as null. If it
        // does not resolve, the android navigationBarColor theme attribute is read from the
        // window's context.
        val color = colorStyleHelper.obtainColor(
            color = null,
            colorStyleID = style.androidNavigationBarColorID,
            colorStyles = colorStyles
        ) ?: window.context.getThemeColor(android.R.attr.navigationBarColor)
        window.navigationBarColor = color
    }

    open fun applyBarStyleForStatusBar(
        window: Window,
        style: BarStyle,
        colorStyles: Map<String, ColorStyle>
    ) {
        // The status bar takes its dark primary color from primaryColorDark and
        // primaryColorDarkID, and falls back to appConfig.defaultPrimaryDarkColor.
        val color = colorStyleHelper.obtainColor(
            color = style.primaryColorDark,
            colorStyleID = style.primaryColorDarkID,
            colorStyles = colorStyles
        ) ?: appConfig.defaultPrimaryDarkColor

        window.statusBarColor = color
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions get the bar
        // color with no change to the icons.
        if (versionChecker.isMarshmallowOrNewer) {
            window.decorView.run {
                systemUiVisibility =
                    when (val lightStatusIcons = style.isLightStatusIcons) {
                        null -> colorStyleHelper.isColorLight(color)
                        else -> !lightStatusIcons
                    }.let { shouldLightenStatusIcons ->
                        when {
                            // Only this one bit is set or cleared, and all other
                            // systemUiVisibility flags are kept.
                            shouldLightenStatusIcons -> systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            else -> systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                    }
            }
        }
    }

    open fun applyBarStyleForToolBar(
        toolbar: Toolbar,
        style: BarStyle,
        colorStyles: Map<String, ColorStyle>
    ) {
        val color = colorStyleHelper.obtainColor(
            color = style.primaryColor,
            colorStyleID = style.primaryColorID,
            colorStyles = colorStyles
        )
        // The background is set at once, with no animation, unlike the changeColor path used by
        // applyStyleToToolbar.
        toolbar.setBackgroundColor(color ?: appConfig.defaultPrimaryColor)
    }

    open fun applyBarStyleToMenuItem(
        item: MenuItem,
        fragment: BaseContainerScreenFragment
    ) {
        // Nothing is tinted if the fragment has no bar style or the accent color does not resolve.
        // SRC_ATOP replaces the icon's color but keeps its alpha shape.
        getBarStyle(fragment)?.let { barStyle ->
            colorStyleHelper.obtainColor(
                color = barStyle.accentColor,
                colorStyleID = barStyle.accentColorID,
                colorStyles = fragment.colorStyles
            )?.let { color ->
                item.icon?.colorFilter = PorterDuffColorFilter(
                    color,
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    open fun applyStyle(fragment: BaseContainerScreenFragment) {
        // The status bar is updated inside applyStyleToToolbar, so it stays unchanged when the
        // theater has no toolbar.
        getBarStyle(fragment)?.let { barStyle ->
            applyStyleToToolbar(fragment, barStyle)
            applyStyleToTabs(fragment, barStyle)
            applyBarStyleForNavigationBar(
                fragment.requireActivity().window,
                barStyle,
                fragment.colorStyles
            )
        }
    }

    open fun applyStyleToTabs(fragment: BaseContainerScreenFragment, style: BarStyle) {
        fragment.getTheaterFragment()?.run {
            // This return leaves applyStyleToTabs entirely when the theater has no tab layout.
            tabLayout().also { tabs ->
                tabs ?: return
                colorStyleHelper.obtainColor(
                    color = style.primaryColor,
                    colorStyleID = style.primaryColorID,
                    colorStyles = fragment.colorStyles
                )?.let { newColor ->
                    changeColor(tabs, newColor)
                }
                with(viewModel) {
                    // A null selected pager index is treated as 0.
                    Triple(data.value, viewPagerIndexSelected.value ?: 0, appConfig)
                }.let { (data, index, appConfig) ->
                    // Only style the tabs when the selected index is within the theater's screens
                    data?.second?.screensIds?.takeIf { index < it.size }?.let { screensIds ->
                        tabs.setupTabTextStyle(
                            styleManager = getBarStyleManager(data?.first),
                            colorStyleHelper = colorStyleHelper,
                            screenIds = screensIds,
                            colorStyles = fragment.colorStyles,
                            selectedIndex = index
                        )
                    }
                    // Here the accentColor string is parsed directly, and accentColorID is not
                    // consulted. If accentColor is null, defaultAccentColor is used.
                    tabs.setSelectedTabIndicatorColor(
                        style.accentColor?.let { accentColor ->
                            ColorParserImpl.parse(accentColor)
                        } ?: appConfig.defaultAccentColor
                    )
                }
            }
        }
    }

    open fun applyStyleToToolbar(fragment: BaseContainerScreenFragment, style: BarStyle) {
        fragment.getTheaterFragment()?.run {
            toolbar().also { toolbar ->
                toolbar ?: return
                colorStyleHelper.obtainColor(
                    color = style.primaryColor,
                    colorStyleID = style.primaryColorID,
                    colorStyles = fragment.colorStyles
                )?.let { newColor ->
                    changeColor(toolbar, newColor)
                }
                fragment.requireActivity().window.let { window ->
                    applyBarStyleForStatusBar(window, style, fragment.colorStyles)
                }
                toolbar.findViewById<ImageView>(R.id.logo_header).run {
                    // The logo is hidden when imageUrl is null. Otherwise it is shown and the
                    // image is loaded into it.
                    visibility = when (style.imageUrl) {
                        null -> View.GONE
                        else -> View.VISIBLE.also {
                            imageLoader.loadInto(Image().also { image ->
                                image.url = style.imageUrl!!
                            }, this)
                        }
                    }
                }
                // Both tints are skipped when this style's accentColor is null. Menu items go
                // through applyBarStyleToMenuItem, which reads the fragment's bar style again via
                // getBarStyle and also honors accentColorID. The navigation icon uses only the
                // literal accentColor.
                style.accentColor?.let { accentColor ->
                    toolbar.menu?.iterator()?.forEach { menuItem ->
                        applyBarStyleToMenuItem(
                            menuItem,
                            fragment
                        )
                    }
                    toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(
                        ColorParserImpl.parse(accentColor),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }
    }

    open fun getBarStyle(fragment: BaseContainerScreenFragment): BarStyle? {
        // A new BarStyleManager is built from the app theme's barStyles on every call, and the
        // style is looked up by fragment.barStyleKey.
        return getBarStyleManager(fragment.app).getBarStyle(fragment.barStyleKey)
    }

    /**
     * A background that is null or not a ColorDrawable is painted at once with no animation.
     * Otherwise every animation frame casts it to ColorDrawable to read the current color.
     */
    open fun changeColor(view: View, @ColorInt color: Int) {
        if (view.background !is ColorDrawable) view.setBackgroundColor(color)
        else ValueAnimator.ofFloat(0f, 1f).apply {
            duration = colorTransitionDuration
            addUpdateListener { animator ->
                ColorUtils.blendARGB(
                    (view.background as ColorDrawable).color,
                    color,
                    animator.animatedValue as Float
                ).let { interpolatedColorValue ->
                    view.setBackgroundColor(interpolatedColorValue)
                }
            }
        }.start()
    }

    open fun getBarStyleManager(app: App<*>?): BarStyleManager {
        // A null app, theme or barStyles gives a manager over an empty collection.
        return BarStyleManager(app?.theme?.barStyles.orEmpty())
    }

    companion object {
        const val COLOR_TRANSITION_DURATION = 200L
    }
}
