/*
 * Carries the single body text that the version item frame styles.
 */
package com.wd.mobile.frames.frames.versionitem

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

data class VersionItemFrameParams(
    val body: Text
) : FrameParams()
