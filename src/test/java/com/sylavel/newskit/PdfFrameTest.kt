package com.sylavel.newskit

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN
import android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.sun.net.httpserver.HttpServer
import com.sylavel.newskit.frame.PDFFrame
import com.sylavel.newskit.ui.pdf.PdfActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import testsupport.idleMainUntil
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = NewsKitTestApp::class)
class PdfFrameTest {

    @Test
    fun tappingAnIssueDownloadsItThroughWorkManagerAndOpensTheFileInThePdfViewer() {
        val pdf = "%PDF-1.4 issue".toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/issue.pdf") { it.sendResponseHeaders(200, pdf.size.toLong()); it.responseBody.use { body -> body.write(pdf) } }
            start()
        }
        try {
            val app = RuntimeEnvironment.getApplication() as NewsKitTestApp
            // As the system has it: the app's process is named after its package (WorkManager runs work only
            // there), the device has room for the file, and a connected network is announced to callbacks.
            app.applicationInfo.processName = app.packageName
            ShadowStatFs.registerStats("/", 100_000, 50_000, 50_000)
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val network = connectivity.activeNetwork!!
            val capabilities = ShadowNetworkCapabilities.newInstance().also { caps ->
                listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_TRUSTED,
                    NET_CAPABILITY_NOT_VPN, NET_CAPABILITY_NOT_VCN_MANAGED).forEach { shadowOf(caps).addCapability(it) }
            }
            val url = "http://127.0.0.1:${server.address.port}/issue.pdf"
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val holder = app.bindFrame<PDFFrame>("""{"type":"pdf","issueId":"i1","downloadUrl":"$url"}""", FrameLayout(activity).also(activity::setContentView))

            holder.itemView.findViewById<View>(R.id.image_thumbnail).performClick()
            idleMainUntil("the pdf viewer", timeoutMs = 20_000) {
                shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities); it.onBlockedStatusChanged(network, false) }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                shadowOf(activity).peekNextStartedActivity() != null
            }
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(PdfActivity::class.java.name, intent.component!!.className)
            val file = File(intent.getParcelableExtra<Uri>(PdfActivity.EXTRA_URI)!!.path!!)
            assertArrayEquals(pdf, file.readBytes())
        } finally {
            server.stop(0)
        }
    }
}
