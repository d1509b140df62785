/*
 * Updates a screen in place from a newer one of the same type and returns it, throwing
 * IllegalStateException on a type mismatch; metadata, layouts and background keep their old
 * values.
 */
@file:JvmName("ScreenKt")

package com.news.screens.models.base

import com.news.screens.models.styles.merge

fun Screen<*>.update(newScreen: Screen<*>): Screen<*> {
    if (type != newScreen.type) {
        throw IllegalStateException("$type screen can't be updated with ${newScreen.type} one.")
    }
    this.id = newScreen.id
    this.frames = newScreen.frames
    // Styles are merged only when both screens have them; otherwise the old styles stay.
    this.styles?.let { oldStyle -> newScreen.styles?.let { oldStyle merge it } }
    this.nextPage = newScreen.nextPage
    this.refreshDateTime = newScreen.refreshDateTime
    val oldActions = this.actions
    val newActions = newScreen.actions
    // Old {A, B} and new {B, C} give {A, B, C}, and a null side yields the other.
    this.actions = when {
        oldActions == null -> newActions
        newActions == null -> oldActions
        else -> oldActions.union(newActions)
    }
    this.initialFilter = newScreen.initialFilter
    return this
}
