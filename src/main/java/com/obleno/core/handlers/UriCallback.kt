package com.obleno.core.handlers

import android.net.Uri
import app.stream.afr.AdStreamManager
import com.obleno.core.notify.LatestUriNotifier

/** The decorated stream URI is ready: it becomes the manager's current stream. */
class UriCallback(private val manager: AdStreamManager) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        manager.latestUri = uri
        manager.currentUrl = uri.toString()
        LatestUriNotifier(manager).notifyLatestUri()
    }
}
