/*
 * Logs the result of each consumption report under NORRILOR_CONSUMPTION, with the error's name and
 * message on failure, and does nothing else with it.
 */
package com.wd.mobile.marketing.data.norrilor

import com.norrilor.serendipity.api.SerendipityError
import com.norrilor.serendipity.api.SerendipityListener
import com.wd.mobile.core.ext.logDebug

class NorrilorConsumptionListener : SerendipityListener {
    override fun onSuccess() {
        logDebug("NORRILOR_CONSUMPTION", "onSuccess")
    }

    override fun onError(serendipityError: SerendipityError, errorString: String) {
        logDebug(
            "NORRILOR_CONSUMPTION",
            "onError: ${serendipityError.name} ~ $errorString"
        )
    }
}
