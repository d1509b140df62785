/*
 * A no-argument callback object that logs a fixed error-level message about the scrubber asset
 * failing to load.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import android.util.Log
import com.wd.mobile.core.ext.log

/**
 * Logs scrubber asset loading failures.
 */
internal object ScrubberLoadFailureLogger: () -> Unit {

    override fun invoke() {
        log(Log.ERROR, "Failed to load scrubber asset")
    }
}
