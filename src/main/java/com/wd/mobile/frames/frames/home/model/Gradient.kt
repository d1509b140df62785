/*
 * Carries a gradient's color strings, defaulting to a list of two identical entries.
 */
package com.wd.mobile.frames.frames.home.model

import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable

class Gradient: Serializable, Verifiable{
    var colors: List<String> = listOf("#FFFFFFFF","#FFFFFFFF")
}
