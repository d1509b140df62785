package com.obleno.core.handlers

import app.stream.afr.AdStreamManager
import com.obleno.common.log.LogType
import logging.AppLogger
import obleno.core.Result2

/** The answer to the DVR session's metadata?dvrinfo=1 request, logged for the session. */
class DvrMetadataHandler(private val manager: AdStreamManager) : (Any?, Any?) -> Unit {
    override fun invoke(request: Any?, result: Any?) {
        val body = ((result as? Result2.Success)?.success as? Pair<*, *>)?.first as? String
        AppLogger.log(LogType.d, "OblenoAdStreamManager", "dvr metadata for ${manager.latestUri}: $body")
    }
}
