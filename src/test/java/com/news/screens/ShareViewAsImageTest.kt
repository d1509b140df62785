package com.news.screens

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import com.news.screens.util.bitmaps.BitmapSaverImpl
import com.news.screens.util.versions.VersionCheckerImpl
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Sharing a view as an image: the view is copied from the window into a PNG under files/images, handed out through the FileProvider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class ShareViewAsImageTest {

    @Test
    fun viewIsSavedAsPngAndSharedThroughTheFileProvider() {
        // FileProvider keeps its roots per authority for the life of the process, while each test has its own files
        // dir: start from an empty cache, as a new process does.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val host = Robolectric.buildActivity(TestTheaterHostActivity::class.java).setup().get()
        val quote = View(host).apply { setBackgroundColor(Color.RED) }
        host.setContentView(FrameLayout(host).apply { addView(quote, FrameLayout.LayoutParams(120, 80)) })
        shadowOf(Looper.getMainLooper()).idle()

        // The window copy answers on the main looper, so the save runs there while the looper turns.
        var saved: Uri? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { saved = BitmapSaverImpl(VersionCheckerImpl()).saveViewAsBitmap(quote, "images") }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        val uri = saved!!

        assertEquals("${host.packageName}.fileprovider", uri.authority)
        val file = File(File(host.filesDir, "images"), uri.lastPathSegment!!)
        assertTrue(file.name.endsWith(".png") && file.length() > 0)
    }
}
