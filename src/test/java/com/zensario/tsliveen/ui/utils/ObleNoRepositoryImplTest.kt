package com.zensario.tsliveen.ui.utils

import android.app.Application
import com.news.screens.models.styles.Text
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.appmetadata.entity.UrlDecorationParameters
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.player.adwizz.AdStreamManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ads path of PlayMediaUseCase: ObleNo's repository decorates a live stream url (AdStreamScreenTest plays it through the SDK). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObleNoRepositoryImplTest {
    private val flags = object : FeatureConfig {
        override fun getFlag(flag: FeatureFlag) = true
        override fun getMinSupportVersion() = "0"
        override fun getForceUpdateDescription() = ""
        override fun initialize() = Unit
    }
    private val keys = UrlDecorationParameters("pf", "ws", "cs", "ns", "wu")
    private val repository = ObleNoRepositoryImpl(ObleNoDataHelper(), AdStreamManager())
    private val stream = "https://stream.example/live.mp3"

    private fun decorate(type: String?) = runBlocking {
        val media = WDMedia(stream, Text("Live"), extras = listOfNotNull(type?.let { "type" to it }).toMap())
        repository.createDecoratedMedia(media, flags, "CPX", listOf(12, 34), listOf("sport"), "u1", keys)
    }

    @Test
    fun aLiveStreamCarriesConsentAndSegments() {
        val media = decorate("live")

        assertEquals(stream, media.id)
        assertEquals("$stream?cs=CPX&pf=android&ws=%5B12%2C%2034%5D&ns=%5Bsport%5D&wu=u1", media.contentUrl)
    }

    @Test
    fun aPodcastKeepsItsPlainUrl() {
        assertEquals(stream, decorate("podcast").contentUrl)
    }
}
