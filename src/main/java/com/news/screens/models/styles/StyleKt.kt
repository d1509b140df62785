@file:JvmName("StyleKt")

package com.news.screens.models.styles

// Each list becomes the union of both styles' lists; a missing list is taken from the other style.
infix fun Style.merge(newStyle: Style): Style{
    // Mutates and returns this style. union keeps this style's entries first, in order, and drops
    // entries equal to an earlier one, even within the same list.
    frameStyles = frameStyles?.let { old -> newStyle.frameStyles?.let { old.union(it).toList() } ?: old } ?: newStyle.frameStyles
    textStyles = textStyles?.let { old -> newStyle.textStyles?.let { old.union(it).toList() } ?: old } ?: newStyle.textStyles
    colorStyles = colorStyles?.let { old -> newStyle.colorStyles?.let { old.union(it).toList() } ?: old } ?: newStyle.colorStyles
    gradientStyles = gradientStyles?.let { old -> newStyle.gradientStyles?.let { old.union(it).toList() } ?: old } ?: newStyle.gradientStyles

    return this
}
