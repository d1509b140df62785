package com.wd.mobile.frames.frames.messageoverlay

import testsupport.idleMainUntil
import android.app.Application
import com.news.screens.repository.RepositorySource
import com.wd.mobile.core.appMetaData
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkData
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkDestinationData
import com.wd.mobile.core.domain.appmetadata.repository.AppMetaDataRepository
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.frames.frames.messageoverlay.mapper.MessageOverToPresentationMapper
import com.wd.mobile.frames.frames.messageoverlay.model.MessageOverlayViewState
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The message overlay's button: the pending deep link of the app metadata when it names one, else the frame's own action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageOverlayViewModelTest {
    private fun stateFor(metadata: () -> AppMetaDataEntity): MessageOverlayViewState {
        val repository = object : AppMetaDataRepository {
            override suspend fun getMetaData(source: RepositorySource) = metadata()
        }
        val viewModel = MessageOverlayViewModel(GetAppMetaDataUseCase(repository, Dispatchers.IO), MessageOverToPresentationMapper())
        viewModel.subscribeAppMetadata()
        idleMainUntil("the overlay state", 30_000) { viewModel.messageOverlayViewLiveData.value != null }
        return viewModel.messageOverlayViewLiveData.value!!
    }

    @Test
    fun aPendingDeepLinkInTheMetadataIsWhatTheButtonProceedsWith() {
        val destination = DeepLinkDestinationData("podcasts/episodes")
        val data = DeepLinkData(listOf("podcasts"), listOf("episodes" to listOf("podcast-frame")))
        val state = stateFor { appMetaData().copy(deeplinkDestination = destination, deepLinkData = data) }
        assertEquals(MessageOverlayViewState.DeepLink(destination, data), state)
    }

    @Test
    fun withoutADeepLinkOrWithoutMetadataTheButtonRunsTheFramesAction() {
        assertEquals(MessageOverlayViewState.Default, stateFor { appMetaData() })
        assertEquals(MessageOverlayViewState.Default, stateFor { throw IllegalStateException("no metadata") })
    }
}
