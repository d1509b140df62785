/*
 * Builds an animator that fades a view from opaque to transparent.
 */
package com.news.screens.util.background.animators

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

class FadeOutAnimatorFactory : AnimatorFactory {

    override fun create(view: View): Animator =
        ValueAnimator.ofFloat(1f, 0f).apply {
            // Each frame writes the animated value into the view's alpha.
            addUpdateListener { animation ->
                view.alpha = animation.animatedValue as Float
            }
        }

}
