/*
 * Link states for the Alexa frame; Undefined precedes any fetched result.
 */
package com.wd.mobile.frames.frames.alexa

sealed class AlexaLinkingState {
    object Undefined: AlexaLinkingState()
    object Linked: AlexaLinkingState()
    object UnLinked: AlexaLinkingState()
}
