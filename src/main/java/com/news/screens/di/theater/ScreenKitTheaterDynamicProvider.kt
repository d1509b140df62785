package com.news.screens.di.theater

import javax.inject.Inject

/**
 * The theater-level dynamic provider: built by ScreenKitTheaterSubcomponent and handed to
 * [ScreenKitTheaterDynamicProviderModule]; kits extend it with their own theater-scoped providers.
 */
open class ScreenKitTheaterDynamicProvider @Inject constructor()
