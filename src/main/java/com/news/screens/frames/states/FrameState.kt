/*
 * Serializable base class for saved frame state, keyed by the id it carries.
 */
package com.news.screens.frames.states

import java.io.Serializable

abstract class FrameState(val id: String) : Serializable
