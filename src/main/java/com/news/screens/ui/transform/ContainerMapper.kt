/*
 * Builds the ContainerParams a container is driven by from a screen and, optionally, its theater
 * and app, taking each layout value from the most specific level that has one. map copies frames
 * and actions from the screen, gathers screen ids from frames that own screens, and calls
 * mergeStyles, which hands off to four identical merge functions, one per style kind. Each merge
 * keys styles by identifier, with screen overriding theater and theater overriding app. Every
 * method is open, so a subclass can replace any single step.
 */
package com.news.screens.ui.transform

import com.news.screens.frames.ScreenOwner
import com.news.screens.models.base.App
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.FrameStyle
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.models.styles.Layouts
import com.news.screens.models.styles.Style

open class ContainerMapper<in S : Screen<*>> {

    /**
     * Takes a [screen], and optional [theater] and [app] to create a [ContainerParams] object to be
     * used by the [Container] as the data model.
     *
     * For properties that can be null at any level [app] > [theater] > [screen], the most specific level
     * value is used.
     *
     * @param screen the [Screen]
     * @param theater the [Theater] if used
     * @param app the [App] if used
     */
    open fun map(screen: S, theater: Theater<*, *>? = null, app: App<*>? = null): ContainerParams {

        val screenLayout = screen.layouts
        val theaterLayout: Layouts? = theater?.layouts
        // The app-level fallback is not the app's own layouts but those of the theater the app
        // returns for this theater's id, looked up with a null id when no theater is given.
        val appLayout: Layouts? = app?.getTheater(theater?.id)?.layouts
        val styles = app?.styles

        return ContainerParams().apply {
            frames = screen.frames
            // Only frames that are ScreenOwner contribute; their id lists are concatenated in
            // frame order.
            screenIds = screen.frames.mapNotNull { (it as? ScreenOwner)?.screenIds }.flatten()
            addActions(screen.actions.orEmpty())
            this.style = mergeStyles(screen.styles, theater?.styles, styles)
            // Each ?: chain takes the first non-null level whole, so a screen value hides the
            // theater and app values, with nothing merged between them.
            frameLayouts = screenLayout?.getFrameLayouts() ?: theaterLayout?.getFrameLayouts() ?: appLayout?.getFrameLayouts()
            framesDivider = screenLayout?.framesDivider ?: theaterLayout?.framesDivider ?: appLayout?.framesDivider
            portraitLayout = screenLayout?.portraitLayout ?: theaterLayout?.portraitLayout ?: appLayout?.portraitLayout
            landscapeLayout = screenLayout?.landscapeLayout ?: theaterLayout?.landscapeLayout ?: appLayout?.landscapeLayout
        }
    }

    /**
     * Each of the four style lists is merged separately; a null Style at any level just adds no
     * entries.
     */
    open fun mergeStyles(screenStyle: Style? = null, theaterStyle: Style? = null, appStyle: Style? = null): Style {
        return Style().apply {
            this.frameStyles = mergeFrameStyles(screenStyle?.frameStyles, theaterStyle?.frameStyles, appStyle?.frameStyles)
            textStyles = mergeTextStyles(screenStyle?.textStyles, theaterStyle?.textStyles, appStyle?.textStyles)
            colorStyles = mergeColorStyles(screenStyle?.colorStyles, theaterStyle?.colorStyles, appStyle?.colorStyles)
            gradientStyles = mergeGradientStyles(screenStyle?.gradientStyles, theaterStyle?.gradientStyles, appStyle?.gradientStyles)
        }
    }

    /**
     * Later putAll calls replace entries with the same identifier, giving screen over theater over
     * app. toMutableMap keeps insertion order, so the result lists app styles first, then new
     * theater ones, then new screen ones, and an overridden style keeps its original slot.
     * Example: app [a1, b1], theater [b2], screen [a3, c3] gives [a3, b2, c3]. A repeated
     * identifier within one list keeps its last entry. The result is never null; all-null input
     * gives an empty list.
     */
    open fun mergeTextStyles(screenStyles: List<FrameTextStyle>? = null, theaterStyles: List<FrameTextStyle>? = null, appStyles: List<FrameTextStyle>? = null): List<FrameTextStyle>? {
        val screenStylesMap = screenStyles?.associateBy { it.identifier } ?: emptyMap()
        val theaterStylesMap = theaterStyles?.associateBy { it.identifier } ?: emptyMap()
        val appStylesMap = appStyles?.associateBy { it.identifier } ?: emptyMap()

        val mergedMap = appStylesMap.toMutableMap().apply {
            putAll(theaterStylesMap)
            putAll(screenStylesMap)
        }

        return mergedMap.values.toList()
    }

    /**
     * Same merge as mergeTextStyles, keyed by FrameStyle identifier.
     */
    open fun mergeFrameStyles(screenStyles: List<FrameStyle>? = null, theaterStyles: List<FrameStyle>? = null, appStyles: List<FrameStyle>? = null): List<FrameStyle>? {
        val screenStylesMap = screenStyles?.associateBy { it.identifier } ?: emptyMap()
        val theaterStylesMap = theaterStyles?.associateBy { it.identifier } ?: emptyMap()
        val appStylesMap = appStyles?.associateBy { it.identifier } ?: emptyMap()

        val mergedMap = appStylesMap.toMutableMap().apply {
            putAll(theaterStylesMap)
            putAll(screenStylesMap)
        }

        return mergedMap.values.toList()
    }

    /**
     * Same merge as mergeTextStyles, keyed by ColorStyle identifier.
     */
    open fun mergeColorStyles(screenStyles: List<ColorStyle>? = null, theaterStyles: List<ColorStyle>? = null, appStyles: List<ColorStyle>? = null): List<ColorStyle>? {
        val screenStylesMap = screenStyles?.associateBy { it.identifier } ?: emptyMap()
        val theaterStylesMap = theaterStyles?.associateBy { it.identifier } ?: emptyMap()
        val appStylesMap = appStyles?.associateBy { it.identifier } ?: emptyMap()

        val mergedMap = appStylesMap.toMutableMap().apply {
            putAll(theaterStylesMap)
            putAll(screenStylesMap)
        }

        return mergedMap.values.toList()
    }

    /**
     * Same merge as mergeTextStyles, keyed by GradientStyle identifier.
     */
    open fun mergeGradientStyles(screenStyles: List<GradientStyle>? = null, theaterStyles: List<GradientStyle>? = null, appStyles: List<GradientStyle>? = null): List<GradientStyle>? {
        val screenStylesMap = screenStyles?.associateBy { it.identifier } ?: emptyMap()
        val theaterStylesMap = theaterStyles?.associateBy { it.identifier } ?: emptyMap()
        val appStylesMap = appStyles?.associateBy { it.identifier } ?: emptyMap()

        val mergedMap = appStylesMap.toMutableMap().apply {
            putAll(theaterStylesMap)
            putAll(screenStylesMap)
        }

        return mergedMap.values.toList()
    }
}
