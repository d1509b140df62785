/*
 * Screen load state: loading, loaded, or failed with an exception.
 */
package com.zensario.tsliveen.ui.livegames

sealed interface LiveGamesState {
    object Loading : LiveGamesState
    object Loaded : LiveGamesState
    data class Error(val error: Exception): LiveGamesState
}
