package com.welredor.android.page

import android.net.Uri
import app.page.PageContext
import app.page.PageContextWriter
import app.page.PlatformProvider
import com.welredor.android.event.api.model.ClientInfo

/** The context of the view shown now: set by trackPage and the app, read by contextual trackers. */
internal class WelredorPageContext(
    private val platformProvider: PlatformProvider,
    private val appId: String,
    private val appVersion: String
) : PageContext, PageContextWriter {
    @Volatile private var viewId = ""
    @Volatile private var title = ""
    @Volatile private var referrer: Uri? = null
    @Volatile private var url: Uri? = null

    override fun viewId() = viewId
    override fun clientInfo() = ClientInfo(platformProvider.platform, appId, appVersion)
    override fun domain(): String = url?.host.orEmpty()
    override fun title() = title
    override fun referrer(): String = referrer?.toString().orEmpty()
    override fun url(): String = url?.toString().orEmpty()

    override fun setViewId(viewId: String) {
        this.viewId = viewId
    }

    override fun setTitle(title: String) {
        this.title = title
    }

    override fun setReferrer(referrer: Uri) {
        this.referrer = referrer
    }

    override fun setUrl(url: Uri) {
        this.url = url
    }
}
