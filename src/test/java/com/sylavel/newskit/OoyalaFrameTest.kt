package com.sylavel.newskit

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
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

    /** Builds the frame from its JSON and binds it to a holder the registered factory makes, as a container does. */
    private fun bind(json: String): View {
        val params = app.newsKitComponent.gson().fromJson(json, FrameParams::class.java)
        val frame = DataTransforms(app).paramsToFrame(params) as OoyalaFrame
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        @Suppress("UNCHECKED_CAST")
        val holder = registry.makeViewHolder(LayoutInflater.from(app), FrameLayout(app), registry.getViewType(frame.viewType))
            as FrameViewHolder<OoyalaFrame>
        holder.bind(frame)
        return holder.itemView
    }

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
