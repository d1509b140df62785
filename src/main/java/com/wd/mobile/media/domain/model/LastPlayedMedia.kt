package com.wd.mobile.media.domain.model

import com.wd.mobile.core.model.WDMedia

sealed class LastPlayedMedia {
    object None : LastPlayedMedia()
    data class Available(val media: WDMedia) : LastPlayedMedia()
}
