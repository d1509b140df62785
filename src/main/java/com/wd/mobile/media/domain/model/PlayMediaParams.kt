package com.wd.mobile.media.domain.model

import com.wd.mobile.core.model.WDMedia

/** source is true when the play request comes from the mini bar. */
data class PlayMediaParams(val media: WDMedia, val source: Boolean = false)
