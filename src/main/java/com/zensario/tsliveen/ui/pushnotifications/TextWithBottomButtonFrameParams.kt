package com.zensario.tsliveen.ui.pushnotifications

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

/**
 * Parameters for a text frame with a bottom button; both texts required, QA id and style optional.
 */
class TextWithBottomButtonFrameParams(val title: Text, val actionButtonText: Text, val qaId: String?, val style: String?) : FrameParams()
