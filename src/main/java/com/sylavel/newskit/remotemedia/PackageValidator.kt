package com.sylavel.newskit.remotemedia

/**
 * Tells whether a caller may browse the media tree.
 */
interface PackageValidator {
    fun isKnownCaller(callingPackage: String, callingUid: Int): Boolean
}
