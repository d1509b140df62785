package com.wd.mobile.player.adwizz

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import com.sourcepoint.cmplibrary.util.SpUtils
import com.wd.mobile.core.data.sharepreferences.ConsentInfoProviderImpl
import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository
import com.wd.mobile.core.domain.welredor.model.UserProperties
import com.wd.mobile.core.domain.welredor.model.WelredorIdentifiers
import com.wd.mobile.core.domain.welredor.repository.WelredorRepository
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.player.media.MediaServiceTestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The ad targeting of live streams from the consent given on the device and the segments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObleNoUrlDecorationUseCaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val consent = ConsentInfoProviderImpl(context)
    private val welredor = object : WelredorRepository {
        override suspend fun setWelredorDevelopmentMode(isDevMode: Boolean) = Unit
        override suspend fun getWelredorUserId() = "w-user"
        override suspend fun setWelredorIdentities(identifiers: WelredorIdentifiers) = Unit
        override suspend fun setUserData(userProperties: UserProperties) = Unit
        override suspend fun getWelredorSegments() = listOf(7, 9)
        override suspend fun pageTrackPause() = Unit
        override suspend fun pageTrackResume() = Unit
    }
    private val norrilor = object : NorrilorRepository {
        override fun enableNorrilorSdk() = Unit
        override fun setNorrilorUserData() = Unit
        override fun playMediaConsumption(mediaItem: MediaItem) = Unit
        override fun stopMediaConsumption(mediaItem: MediaItem) = Unit
        override fun getNorrilorSegments() = ""
    }
    private val useCase = ObleNoUrlDecorationUseCase(consent, welredor, norrilor)

    @Test
    fun aLiveStreamCarriesTheGdprConsentAndSegmentsAndOtherMediaStayAsTheyAre() = runBlocking {
        context.getSharedPreferences(SpUtils.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean("gdpr_applies", true).putString("gdpr_euconsent", "CONSENT1")
            .putStringSet("gdpr_grants", setOf("vendor-1")).commit()
        assertTrue(consent.checkVendorId("vendor-1"))

        val live = MediaServiceTestApp.station("zensario", "Breakfast").toMediaItem(Uri.EMPTY)
        val decorated = useCase(live).localConfiguration!!.uri
        assertEquals("CONSENT1", decorated.getQueryParameter(ObleNoUrlDecorationUseCase.CONSENT))
        assertEquals("7,9", decorated.getQueryParameter(ObleNoUrlDecorationUseCase.WELREDOR))
        assertEquals("w-user", decorated.getQueryParameter(ObleNoUrlDecorationUseCase.WELREDOR_USER_ID))
        // Empty segments are left out.
        assertNull(decorated.getQueryParameter(ObleNoUrlDecorationUseCase.NORRILOR))

        val episode = MediaItem.Builder().setUri("https://media.radio.example/p1e1.mp3")
            .setMediaMetadata(androidx.media3.common.MediaMetadata.Builder().setMediaType(3).build()).build()
        assertEquals(episode, useCase(episode))
    }
}
