/*
 * Animates a view group's height from its current measured height to a target over a fixed
 * duration, and reports start and end to a listener passed with each call. The same object is the
 * animator's listener, so animate stores the direction and listener in fields that the callbacks
 * read later. A second animate call before the first ends overwrites them, and both animations
 * then report the latest direction. On start, the activity is also notified when it implements
 * MinibarActionListener.
 */
package com.wd.mobile.frames.frames.minibar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.view.ViewGroup
import java.lang.ref.WeakReference
import javax.inject.Inject

class MinibarAnimation @Inject constructor() : AnimatorListenerAdapter() {
    companion object {
        const val DURATION_ALPHA_FRAME_ANIMATION = 400L
        const val DURATION_ANIMATE_PLAYER = 500L
    }

    private lateinit var minibarAnimation: MinibarAnimationListener
    private var expand = false
    private lateinit var activity: WeakReference<Activity>

    interface MinibarAnimationListener {
        fun onCollapseAnimationStarted()
        fun onCollapseAnimationComplete()
        fun onExpandAnimationStarted()
        fun onExpandAnimationComplete()
    }

    fun animate(
        activity: Activity,
        viewGroup: ViewGroup,
        newHeight: Int,
        minibarAnimationListener: MinibarAnimationListener,
        expandAnimation: Boolean
    ) {
        this.expand = expandAnimation
        this.minibarAnimation = minibarAnimationListener
        // Held weakly so a running animation does not keep the activity alive; once it is
        // collected, only the animation listener hears about the start.
        this.activity = WeakReference(activity)
        val va = ValueAnimator.ofInt(
            viewGroup.measuredHeight,
            newHeight
        )
        va.addUpdateListener {
            // Reassigning layoutParams requests a new layout each frame. For example, going from
            // 120 to 400 sets every intermediate height in turn.
            val value = va.animatedValue as Int
            val layoutParams = viewGroup.layoutParams
            layoutParams.height = value
            viewGroup.layoutParams = layoutParams
        }
        va.addListener(this)
        va.duration = DURATION_ANIMATE_PLAYER
        va.start()
    }

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        if (expand)
            minibarAnimation.onExpandAnimationComplete()
        else
            minibarAnimation.onCollapseAnimationComplete()
    }

    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        if (expand)
            minibarAnimation.onExpandAnimationStarted()
        else
            minibarAnimation.onCollapseAnimationStarted()
        (activity.get() as? MinibarActionListener)?.run {
            if (expand)
                onAudioMiniBarExpandStarted()
            else
                onAudioMiniBarCollapseStarted()
        }
    }
}
