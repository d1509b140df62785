package com.news.screens.util.styles

/** Whether the app shows its dark theme. */
interface UiModeHelper {
    fun isDarkModeOn(): Boolean
}
