/*
 * Valid deep-link paths, plus frames that each pair a string with a list of strings.
 */
package com.wd.mobile.core.domain.appmetadata.entity

data class DeepLinkData (
    val validPaths: List<String>,
    val deepLinkFrames: List<Pair<String, List<String>>>,
)
