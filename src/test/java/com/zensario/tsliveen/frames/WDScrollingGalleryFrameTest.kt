package com.zensario.tsliveen.frames

import com.news.screens.models.styles.Text
import com.sylavel.newskit.NewsKitTestApp
import com.sylavel.newskit.data.api.model.TitleFrameParams
import com.sylavel.newskit.frame.TitleFrame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The theater's on-air station gallery ("tsScrollingGallery"): its params make a frame of its stations, routed to the gallery holder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NewsKitTestApp::class)
class WDScrollingGalleryFrameTest {

    @Test
    fun galleryParamsMakeAFrameOfItsStationsForTheGalleryHolder() {
        val stations = listOf("Station 1", "Station 2").map { name ->
            TitleFrameParams().apply { type = "title"; title = Text(name) }
        }
        val factory = WDScrollingGalleryFrame.Factory()
        val frame = factory.make(RuntimeEnvironment.getApplication(), WDScrollingGalleryFrameParams().apply { frames = stations })

        assertEquals("tsScrollingGallery", factory.typeKey())
        assertEquals(listOf("Station 1", "Station 2"), frame.getChildFramesIterable().map { (it as TitleFrame).params.title?.text })
        assertTrue(frame.viewType in WDScrollingGalleryFrame.ViewHolderFactory().viewTypes)
    }
}
