/*
 * Holds a bubble's scale, gradient and translation offsets, defaulting to scale 1 and zero
 * offsets.
 */
package com.wd.mobile.frames.frames.home.model

import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable

class Bubble: Serializable, Verifiable{
    var scale: Float = 1f;
    var gradient: Gradient = Gradient()
    var translationDown: Float = 0f
    var translationLeft: Float = 0f
}
