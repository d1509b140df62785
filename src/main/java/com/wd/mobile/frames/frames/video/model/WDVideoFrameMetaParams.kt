/*
 * Carries a video frame's optional title, cover, button image, row number, section and video id,
 * marked Serializable.
 */
package com.wd.mobile.frames.frames.video.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Text

import java.io.Serializable

class WDVideoFrameMetaParams(
	val title: Text?,
	val cover: Image?,
	val videoButton: Image?,
	val rowNumber: Int?,
	val videoPageSection: String?,
	val videoId: String?
): Serializable
