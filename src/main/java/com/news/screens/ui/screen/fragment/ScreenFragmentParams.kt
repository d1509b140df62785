package com.news.screens.ui.screen.fragment

import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.styles.ColorStyle
import java.io.Serializable

/**
 * Base class for screen fragment's parameters.
 *
 * @param colorStyles List of color style use on this screen. If not pass in, color style will be retrieved from the app's styles.
 */
sealed class ScreenFragmentParams(
    val colorStyles: Map<String, ColorStyle> = mapOf()
) : Serializable {

    /**
     * Parameters that only contain a screen ID.
     *
     * @param screenId screen ID that fragment will display.
     * @param colorStyles color style that fragment will be use.
     * @param sourceInitiation [ContainerInfo.SourceInitiation] of the action that creates screen, use for analytic.
     */
    open class Simple(
        val screenId: String,
        colorStyles: Map<String, ColorStyle> = mapOf(),
        val sourceInitiation: ContainerInfo.SourceInitiation = ContainerInfo.SourceInitiation.USER,
        val startWithNetwork: Boolean = true,
        val domain: String = ""
    ) : ScreenFragmentParams(colorStyles)

    /**
     * Empty screen fragment's parameters with a blank screen ID and default values.
     */
    open class Empty : Simple(screenId = "")
}
