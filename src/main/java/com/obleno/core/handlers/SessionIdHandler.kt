package com.obleno.core.handlers

import android.net.Uri
import app.ad.model.DvrSessionParser
import app.stream.afr.AdStreamManager
import com.obleno.common.log.LogType
import logging.AppLogger
import obleno.core.Result2

/**
 * The answer to generateSDKSessionId: the session is kept under the stream URL the app gave, and
 * the ad stream is requested with the session's parameters. Without a session the stream is
 * requested as it is.
 */
class SessionIdHandler(
    private val manager: AdStreamManager,
    private val uri: Uri,
    private val url: String
) : (Any?, Any?) -> Unit {
    override fun invoke(request: Any?, result: Any?) {
        val body = ((result as? Result2.Success)?.success as? Pair<*, *>)?.first as? String
        val session = body?.let { DvrSessionParser().fromJson(it) }
        if (session?.params == null) {
            AppLogger.log(LogType.e, "OblenoAdStreamManager", "No DVR session for $url")
            manager.requestAd(url)
            return
        }
        manager.dvrSessions[url] = session
        val sessionUri = uri.buildUpon()
        session.params.forEach { (key, value) -> sessionUri.appendQueryParameter(key, value) }
        manager.requestAd(sessionUri.build().toString())
    }
}
