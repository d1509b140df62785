package com.sylavel.newskit

import android.view.View
import com.sylavel.newskit.frame.OoyalaFrame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = NewsKitTestApp::class)
class OoyalaFrameTest {
    private val app get() = RuntimeEnvironment.getApplication() as NewsKitTestApp

    private fun bind(json: String): View = app.bindFrame<OoyalaFrame>(json).itemView

    @Test
    fun anInlineOoyalaVideoPlaysInPlaceWhenItsPreviewIsTapped() {
        val view = bind("""{"type":"ooyalavideo","inline":true,"contentId":"c1","code":"pc1"}""")
        val preview = view.findViewById<View>(R.id.iv_ooyalavideo_preview)

        preview.performClick()

        assertEquals(View.GONE, preview.visibility)
    }

    @Test
    fun withoutAProviderCodeNoPlayerIsMadeAndTheTapDoesNothing() {
        // Neither the params nor the app's config give a code.
        val view = bind("""{"type":"ooyalavideo","inline":true,"contentId":"c1"}""")
        val preview = view.findViewById<View>(R.id.iv_ooyalavideo_preview)

        preview.performClick()

        assertEquals(View.VISIBLE, preview.visibility)
    }
}
