package com.news.screens.di.screen

import javax.inject.Inject

/**
 * The screen-level dynamic provider: built by ScreenKitScreenSubcomponent and handed to
 * [ScreenKitScreenDynamicProviderModule]; kits extend it with their own screen-scoped providers.
 */
open class ScreenKitScreenDynamicProvider @Inject constructor()
