/*
 * Exception for image loading failures, open so subclasses can narrow it.
 */
package com.news.screens.errors.imageloader

open class ImageLoaderException(message: String) : Exception(message)
