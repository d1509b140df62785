/*
 * Choice of where the splash screen leads next: the default flow or registration.
 */
package com.zensario.tsliveen.ui.splashscreen.model

sealed class SplashScreenNavigationJourney {
    object Default: SplashScreenNavigationJourney()
    object Registration: SplashScreenNavigationJourney()
}
