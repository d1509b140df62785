package com.news.screens.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.news.screens.util.extensions.dpToPx
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** Small helpers shared by ScreenKit and the kits built on it. */
object Util {

    /** Ignores touches while another window covers the activity (tapjacking). */
    @JvmStatic
    fun filterTouchesWhenObscured(activity: Activity) {
        activity.window?.decorView?.filterTouchesWhenObscured = true
    }

    /** Whether an activity can handle [intent]. */
    @JvmStatic
    fun isIntentSafe(intent: Intent, context: Context): Boolean =
        context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

    /** The lower-case hex MD5 of [text], or "" when MD5 is unavailable or [text] is null. */
    @JvmStatic
    fun md5(text: String?): String {
        if (text == null) return ""
        return try {
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /** [text] when it is neither null nor empty; otherwise throws IllegalArgumentException with [message]. */
    @JvmStatic
    @JvmOverloads
    fun requireNonEmpty(text: String?, message: String = "null or empty string"): String {
        require(!text.isNullOrEmpty()) { message }
        return text
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Double): Int = context.dpToPx(dp)

    /** Stops a running pull-to-refresh animation; true when one was running. */
    @JvmStatic
    fun clearRefreshAnimation(layout: SwipeRefreshLayout?): Boolean {
        if (layout == null || !layout.isRefreshing) return false
        layout.isRefreshing = false
        return true
    }

    /** Expands the short forms "#RGB" and "#ARGB" to "#RRGGBB" and "#AARRGGBB"; others pass. */
    @JvmStatic
    fun shortColorTransform(color: String): String {
        if (!color.startsWith("#") || (color.length != 4 && color.length != 5)) return color
        return "#" + color.substring(1).map { "$it$it" }.joinToString("")
    }

    /** A drawable resource tinted with [color]. */
    @JvmStatic
    fun getVectorDrawable(context: Context, @DrawableRes resId: Int, @ColorInt color: Int): Drawable? =
        ContextCompat.getDrawable(context, resId)?.mutate()?.let { drawable ->
            DrawableCompat.wrap(drawable).also { DrawableCompat.setTint(it, color) }
        }

    /** Throws unless called on the main thread. */
    @JvmStatic
    fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called from the main thread" }
    }
}
