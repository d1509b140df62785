/*
 * UI state for the splash screen: still loading, or loaded with a destination id.
 */
package com.zensario.tsliveen.ui.splashscreen

sealed class SplashUiState {
    object Loading : SplashUiState()
    data class Loaded(val destinationId: Int) : SplashUiState()
}
