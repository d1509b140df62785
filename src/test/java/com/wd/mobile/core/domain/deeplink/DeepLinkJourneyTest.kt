package com.wd.mobile.core.domain.deeplink

import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.domain.deeplink.usecase.GetDeepLinkUseCase
import com.wd.mobile.core.domain.deeplink.usecase.PrepareDeepLinkJourneyUseCase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/** A deep link saved on the way in is the journey read back later; a cleaned journey reads empty. */
class DeepLinkJourneyTest {
    @Test
    fun theSavedRouteIsReadBackUntilCleaned() {
        val repo = WirelessDigitalDataModule().provideDeepLinkJourneyRepo()
        PrepareDeepLinkJourneyUseCase(Dispatchers.IO, repo).buildUseCase("podcasts/42").blockingAwait()
        val journey = GetDeepLinkUseCase(repo).buildUseCase()
        assertEquals("podcasts/42", journey.blockingGet())
        repo.cleanDeepLinkJourney()
        assertEquals("", journey.blockingGet())
    }
}
