/*
 * Linking status shown on the Alexa screen, Undefined until fetched.
 */
package com.zensario.tsliveen.ui.alexa

sealed class AlexaLinkingState {
    object Linked : AlexaLinkingState()
    object UnLinked : AlexaLinkingState()
    object Undefined : AlexaLinkingState()
}
