/*
 * Gives Java callers a fixed class name for this top-level accessor.
 */
@file:JvmName("NewskitGoogleRemoteExtensionKt")

package com.sylavel.newskit.remotemedia

import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.remotemedia.di.GoogleRemoteMediaSubcomponent

fun NewsKitApplication.googleRemoteMediaSubcomponent(): GoogleRemoteMediaSubcomponent {
    // first throws NoSuchElementException when no such extension is registered; if several are
    // registered, the earliest wins.
    val extension = newskitExtensions.first { it is NewskitGoogleRemoteExtension }
    return (extension as NewskitGoogleRemoteExtension).subcomponent
}
