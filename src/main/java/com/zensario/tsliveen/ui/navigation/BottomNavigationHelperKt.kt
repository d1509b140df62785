/*
 * Helpers that style the bar, tie its items to navigation destinations and resolve analytics by
 * title. Theater ids map to destination ids, and destination ids map back to titles that
 * getMenuTrackingInfo compares with item titles.
 */
@file:JvmName("BottomNavigationHelperKt")

package com.zensario.tsliveen.ui.navigation

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.baseactivity.model.bottomnavigation.BottomNavigationUiModel
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.core.domain.appmetadata.entity.bottomnavigation.BottomNavigationColor
import com.wd.mobile.core.domain.appmetadata.entity.bottomnavigation.BottomNavigationItem
import java.util.HashMap

fun BottomNavigationView.changeNavTypeface(typeface: Typeface, textSize: Int) {
    // The integer size is applied as sp.
    checker(this, typeface, textSize.toFloat())
}

// Applies the typeface and text size to every TextView in the view hierarchy
private fun checker(view: View, typeface: Typeface, textSize: Float) {
    // Containers are only walked, never styled. Every TextView below them receives the typeface
    // and size.
    if (view is ViewGroup) {
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val childAt = view.getChildAt(i)
            checker(childAt, typeface, textSize)
        }
        return
    }
    if (view is TextView) {
        view.typeface = typeface
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }
}

/**
 * Linear scan where the first item whose title equals menuItemTitle wins. An unmatched title
 * yields an entity with false and an empty tracking map.
 */
internal fun BottomNavigationUiModel.getMenuTrackingInfo(menuItemTitle: String): AnalyticsEntity {
    items.forEach { item ->
        if (menuItemTitle == item.title) {
            return item.analyticsEntity
        }
    }
    return AnalyticsEntity(false, trackingInfo = HashMap())
}

internal fun colorStateListOf(
    vararg mapping: Pair<IntArray, Int>
): ColorStateList {
    // unzip keeps order, so states[i] pairs with colors[i]. ColorStateList uses the first state
    // set that matches.
    val (states, colors) = mapping.unzip()
    return ColorStateList(states.toTypedArray(), colors.toIntArray())
}

internal fun BottomNavigationView.setBackGroundColor(color: BottomNavigationColor) {
    // Replaces any existing background drawable with a flat color.
    background = ColorDrawable(color.background)
}

internal fun BottomNavigationView.loadImage(menuItem: MenuItem, item: BottomNavigationItem) {
    // Loads restingImage through the application context, so the request follows the application's
    // lifecycle rather than an activity's.
    Glide.with(this.context.applicationContext)
        .load(item.restingImage)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // Until this runs, the menu item keeps whatever icon it had.
                menuItem.icon = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}


/**
 * Unknown theater ids give null, and the destination-based setup leaves those items out.
 */
fun BottomNavigationItem.mapIds(): Int? = when (theaterId) {
    "news" -> R.id.external_id
    "schedule" -> R.id.schedules_id
    "podcasts-discovery" -> R.id.podcasts_discovery_id
    "news-section" -> R.id.news_section_id
    "listen-live" -> R.id.listen_live_id
    "podcasts" -> R.id.podcasts_id
    "video" -> R.id.video_id
    "settings" -> R.id.settings_id

    else -> null
}

/**
 * Both podcast ids give "Podcasts", and the external and news-section ids both give "News".
 */
internal fun mapItem(destId: Int): String? = when {
    destId == R.id.listen_live_id -> "Radio"
    destId == R.id.schedules_id -> "Schedule"
    destId == R.id.settings_id -> "Settings"
    destId == R.id.podcasts_discovery_id || destId == R.id.podcasts_id -> "Podcasts"
    destId == R.id.external_id || destId == R.id.news_section_id -> "News"
    destId == R.id.video_id -> "Video"
    else -> null
}
