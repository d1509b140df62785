package com.news.screens

import com.news.screens.di.app.ScreenKitComponent

/** An application that holds a ScreenKit component (see [HasScreenKitComponent]). */
interface ScreensApp {
    fun screensComponent(): ScreenKitComponent
}
