/*
 * Wires a MediaRouteButton to the shared CastContext and keeps its look in step with the cast
 * state. initializeCasting reads the media router's themed remote-indicator drawable and sets up
 * the button. It then obtains the context asynchronously through safeGetCastContext and applies
 * visibility and tint for the current state. A CastStateListener re-applies both while the button
 * is attached. observeCastingConnection uses the same helper to report whether each new state
 * equals 4, and safeGetCastContext logs any exception from the request and calls back only when
 * the task succeeded.
 */
package com.wd.mobile.core.domain.casting

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastStateListener
import timber.log.Timber
import java.util.concurrent.Executors

fun initializeCasting(
    context: Context,
    buttonCasting: MediaRouteButton
) {
    // Wrapping the context makes the styled-attribute lookup below resolve mediaRouteButtonStyle
    // from the media router theme rather than only the caller's theme.
    val wrapper = ContextThemeWrapper(context, androidx.mediarouter.R.style.Theme_MediaRouter)

    val mediaRouteDrawable = wrapper.obtainStyledAttributes(
        null,
        androidx.mediarouter.R.styleable.MediaRouteButton,
        androidx.mediarouter.R.attr.mediaRouteButtonStyle,
        0
    ).let {
        val drawableResId =
            androidx.mediarouter.R.styleable.MediaRouteButton_externalRouteEnabledDrawable
        val drawable = it.getDrawable(drawableResId)
        // The TypedArray is recycled as soon as the one drawable is read; that drawable may be
        // null, and then the tint updates do nothing.
        it.recycle()
        drawable
    }

    CastButtonFactory.setUpMediaRouteButton(context, buttonCasting)

    mediaRouteDrawable?.let {
        buttonCasting.setRemoteIndicatorDrawable(it)
    }

    // The callback only runs after a successful task, so success is always true here and takeIf is
    // a second guard.
    safeGetCastContext(context) { castContext, success ->
        castContext.takeIf { success }?.apply {
            updateCastButtonVisibility(
                buttonCasting,
                castState
            )

            updateCastButtonTintColor(
                buttonCasting,
                castState,
                context,
                mediaRouteDrawable
            )

            // Keeps tint and visibility in step with later state changes, reusing the same
            // drawable instance, while the button is attached to a window.
            val listener = CastStateListener {
                updateCastButtonTintColor(
                    buttonCasting,
                    it,
                    context,
                    mediaRouteDrawable
                )
                updateCastButtonVisibility(buttonCasting, it)
            }
            // The listener is registered at once when the button is already attached, because the
            // attach callback below fires only on later attachments. Detaching removes it, and
            // reattaching adds it again.
            if (buttonCasting.isAttachedToWindow) {
                addCastStateListener(listener)
            }
            buttonCasting.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    castContext.addCastStateListener(listener)
                    // The current state is replayed so that changes missed while detached are
                    // applied immediately.
                    listener.onCastStateChanged(castContext.castState)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    castContext.removeCastStateListener(listener)
                }
            })
        }
    }
}

@Suppress("MagicNumber")
fun observeCastingConnection(context: Context, castingConnected: (Boolean) -> Unit) {
    safeGetCastContext(context) { castContext, success ->
        castContext.takeIf { success }?.apply {
            addCastStateListener {
                // Each state change is reported, true only when the state is 4 and false for any
                // other state.
                castingConnected(it == 4)
            }
        }
    }
}

// Used to prevent crash when the device doesnt
// provide the required google support
fun safeGetCastContext(
    context: Context,
    onCompleteListener: (castContext: CastContext, success: Boolean) -> Unit = { _, _ -> }
): Any {
    // Each call creates a new single-thread executor for the request, and the value returned is
    // either the Task or, after a logged exception, Unit.
    return try {
        CastContext.getSharedInstance(context, Executors.newSingleThreadExecutor())
            .addOnCompleteListener { task ->
                // getResult throws when the task did not succeed
                if (task.isSuccessful) {
                    // A failed task is dropped, so callers get no callback at all rather than a
                    // false flag.
                    onCompleteListener(task.result, task.isSuccessful)
                }
            }
    } catch (e: Exception) {
        Timber.e(e, "Failed to initialize CastContext.")
    }
}

@Suppress("MagicNumber")
private fun updateCastButtonTintColor(
    button: MediaRouteButton,
    state: Int,
    context: Context,
    drawable: Drawable?
) {
    val white = ContextCompat.getColor(context, android.R.color.white)
    // The indicator stays visible in every state; state 3 is tinted white, the others grey.
    val grey = ContextCompat.getColor(context, android.R.color.darker_gray)

    // Both branches copy the button's current drawable state onto the drawable and set it again as
    // the indicator, so the button shows the re-tinted instance.
    when (state) {
        3 -> drawable?.apply {
            DrawableCompat.setTint(this, white)
            this.state = button.drawableState
            button.setRemoteIndicatorDrawable(this)
        }
        else -> drawable?.apply {
            DrawableCompat.setTint(this, grey)
            this.state = button.drawableState
            button.setRemoteIndicatorDrawable(this)
        }
    }
}

@Suppress("MagicNumber")
private fun updateCastButtonVisibility(button: View, state: Int) {
    when (state) {
        // Only state 1 hides the button, using INVISIBLE so it keeps its layout space; every other
        // state shows it.
        1 -> button.visibility = View.INVISIBLE
        else -> button.visibility = View.VISIBLE
    }
    button.invalidate()
}
