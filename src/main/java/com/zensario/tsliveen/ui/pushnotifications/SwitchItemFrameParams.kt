package com.zensario.tsliveen.ui.pushnotifications

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

/**
 * Parameters for a switch item: title, QA id and style, all nullable.
 */
class SwitchItemFrameParams(val title: Text?, val qaId: String?, val style: String?) : FrameParams()
