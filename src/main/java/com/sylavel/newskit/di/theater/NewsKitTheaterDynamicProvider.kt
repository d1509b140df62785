package com.sylavel.newskit.di.theater

import com.news.screens.di.theater.ScreenKitTheaterDynamicProvider
import javax.inject.Inject

/**
 * Theater-scoped override points of NewsKit; it adds none to ScreenKit's yet.
 */
open class NewsKitTheaterDynamicProvider @Inject constructor() : ScreenKitTheaterDynamicProvider()
