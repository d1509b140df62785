package com.sylavel.newskit.di.screen

import com.news.screens.di.screen.ScreenKitScreenDynamicProvider
import javax.inject.Inject

/**
 * Screen-scoped override points of NewsKit; it adds none to ScreenKit's yet.
 */
open class NewsKitScreenDynamicProvider @Inject constructor() : ScreenKitScreenDynamicProvider()
