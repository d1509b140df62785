/*
 * Abstract base for frame parameters that show web content. It holds error HTML and a list of
 * JavaScript configs, and subclasses chain their equality, hashing and copying to it through
 * super.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.JavascriptConfig
import com.news.screens.models.base.FrameParams

abstract class WebEmbedFrameParams : FrameParams {
  var errorHTML: String? = null

  var injectedJsAndroid: List<JavascriptConfig>? = null
    private set

  constructor() : super()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires the exact same runtime class, so two different subclasses never compare equal.
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as WebEmbedFrameParams

    if (errorHTML != other.errorHTML) return false
    if (injectedJsAndroid != other.injectedJsAndroid) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (errorHTML?.hashCode() ?: 0)
    result = 31 * result + (injectedJsAndroid?.hashCode() ?: 0)
    return result
  }

  constructor(other: WebEmbedFrameParams) : super(other) {
    errorHTML = other.errorHTML
    // Each config is rebuilt, so the copy gets its own list. A null list stays null.
    injectedJsAndroid = other.injectedJsAndroid?.map { JavascriptConfig(it) }
  }
}
