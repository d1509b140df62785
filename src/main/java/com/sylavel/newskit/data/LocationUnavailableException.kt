/*
 * Unchecked exception carrying a message, used to signal that location is unavailable.
 */
package com.sylavel.newskit.data

open class LocationUnavailableException(message: String) : RuntimeException(message)
