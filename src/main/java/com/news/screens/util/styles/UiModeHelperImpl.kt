/*
 * Reports dark mode by masking the application configuration's uiMode to its night bits and
 * comparing the result with UI_MODE_NIGHT_YES.
 */
package com.news.screens.util.styles

import android.app.Application
import android.content.res.Configuration

open class UiModeHelperImpl(val app: Application) : UiModeHelper {
    override fun isDarkModeOn(): Boolean {
        return Configuration.UI_MODE_NIGHT_YES == app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }
}
