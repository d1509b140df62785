/*
 * Builds an animator that shrinks a view's visible circle from full size to nothing.
 */
package com.news.screens.util.background.animators

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot

/**
 * Circular reveal animator for a [View]
 */
class CircularRevealAnimatorFactory : AnimatorFactory {

    override fun create(view: View): Animator {
        val cx = view.width / 2
        val cy = view.height / 2

        // Centre-to-corner distance, e.g. a 200x100 view gives hypot(100, 50) ≈ 111.8.
        val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()

        return ViewAnimationUtils.createCircularReveal(view, cx, cy, finalRadius, 0f)
    }

}
