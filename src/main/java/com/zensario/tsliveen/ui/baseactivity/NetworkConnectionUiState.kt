/*
 * Three singleton network states that UI code can match on exhaustively.
 */
package com.zensario.tsliveen.ui.baseactivity

sealed class NetworkConnectionUiState {
   object Connected : NetworkConnectionUiState()
   object Reconnected : NetworkConnectionUiState()
   object Disconnected : NetworkConnectionUiState()
}
