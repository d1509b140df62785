package com.news.screens

import android.app.Activity
import android.graphics.drawable.PictureDrawable
import android.os.Looper
import com.news.screens.models.Image
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.NCImageView
import com.sylavel.newskit.NewsKitTestApp
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = NewsKitTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SvgImageTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun anSvgImageLoadsIntoAScreenKitImageView() {
        val svg = tmp.newFile("logo.svg").apply {
            writeText("""<svg xmlns="http://www.w3.org/2000/svg" width="48" height="24"><rect width="48" height="24" fill="#1565C0"/></svg>""")
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = NCImageView(activity).also(activity::setContentView)
        var result: Result<Unit>? = null

        WDGlideImageLoader(ImageUriTransformer()).loadInto(
            Image(svg.toURI().toString()), view, null, { result = Result.success(Unit) }, { result = Result.failure(it) }
        )
        val deadline = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }

        result!!.getOrThrow()
        val drawable = view.drawable as PictureDrawable
        assertEquals(48, drawable.intrinsicWidth)
        assertEquals(24, drawable.intrinsicHeight)
    }
}
