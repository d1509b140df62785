package com.wd.mobile.media.data.datasource

import javax.inject.Inject
import javax.inject.Singleton

/** Remembers where the last play request came from (true: the mini bar). */
@Singleton
class MediaActionSource @Inject constructor() {
    var fromMinibar: Boolean = false
        private set

    fun record(fromMinibar: Boolean) {
        this.fromMinibar = fromMinibar
    }
}
