/*
 * Context helpers for orientation, permission checks, dp-to-pixel conversion, theme colour lookup
 * and finding the hosting Activity. The activity lookup walks down the chain of ContextWrapper
 * base contexts, and isActivityFinishingOrDestroyed builds on it. The ContextExtension object
 * forwards to these extensions through @JvmStatic functions, so each one can also be called as a
 * static function with the context passed in.
 */
package com.news.screens.util.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

val Context.orientation: Int get() = resources.configuration.orientation

val Context.isInPortraitOrientation: Boolean get() = orientation == Configuration.ORIENTATION_PORTRAIT

val Context.activity: Activity?
    get() {
        var context: Context = this
        // Unwrap ContextWrappers until an Activity is found
        while (context !is Activity) {
            // A context that is neither an Activity nor a ContextWrapper ends the walk with null,
            // so a chain that holds no activity returns null instead of looping.
            context = (context as? ContextWrapper)?.baseContext ?: return null
        }
        return context
    }

fun Context.checkSelfPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Fine location is checked first, and coarse location only when fine is not granted; either one is
 * enough to return true.
 */
fun Context.checkSelfAnyLocationPermissionGranted() =
    checkSelfPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            || checkSelfPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

fun Context.dpToPx(dp: Int) = dpToPx(dp.toFloat())
fun Context.dpToPx(dp: Double) = dpToPx(dp.toFloat())
/**
 * The Int and Double overloads funnel into this one. applyDimension multiplies dp by the display
 * density and roundToInt rounds to the nearest pixel, so 3 dp at density 2.75 gives 8.25, which
 * becomes 8.
 */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).roundToInt()

@ColorInt
fun Context.getThemeColor(@AttrRes attribute: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs set to true, references are followed to the final value. If the attribute
    // cannot be resolved, the fresh TypedValue keeps its default data of 0, and 0 is returned.
    theme.resolveAttribute(attribute, typedValue, true)
    return typedValue.data
}

/**
 * The same functions as plain calls, `ContextExtension.dpToPx(context, 8)`, as Java and Kotlin
 * callers write them.
 */
object ContextExtension {
    @JvmStatic fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)
    @JvmStatic fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)
    @JvmStatic fun dpToPx(context: Context, dp: Double): Int = context.dpToPx(dp)
    @JvmStatic fun getOrientation(context: Context): Int = context.orientation
    @JvmStatic fun isInPortraitOrientation(context: Context): Boolean = context.isInPortraitOrientation
    @JvmStatic fun getActivity(context: Context): Activity? = context.activity
}

/** True when this context belongs to an activity that is finishing or already destroyed. */
fun Context.isActivityFinishingOrDestroyed(): Boolean = activity?.let { it.isFinishing || it.isDestroyed } ?: false
