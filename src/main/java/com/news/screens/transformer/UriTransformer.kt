/*
 * Turns strings into Uris by swapping every occurrence of one fixed prefix for another.
 */
package com.news.screens.transformer

import android.net.Uri

abstract class UriTransformer(private val inputPrefix: String, private val outputPrefix: String) {

    fun transform(base: String): Uri {
        return Uri.parse(base.replace(inputPrefix, outputPrefix))
    }
}
