/*
 * Holds three field-injected helpers that stay unset until an injector fills them; reading one
 * earlier throws UninitializedPropertyAccessException.
 */
package com.news.screens.frames

import com.news.screens.util.styles.ColorStyleHelper
import com.news.screens.util.styles.TextStyleHelper
import com.news.screens.util.versions.VersionChecker

import javax.inject.Inject

open class FrameViewHolderInjected {
  @Inject lateinit var versionChecker: VersionChecker
  @Inject lateinit var colorStyleHelper: ColorStyleHelper
  @Inject lateinit var textStyleHelper: TextStyleHelper
}
