package com.wd.mobile.frames.frames.alexa

import testsupport.idleMainUntil
import android.app.Application
import com.wd.mobile.core.data.model.AccountLinkingStatus
import com.wd.mobile.core.data.model.AppUrlsDto
import com.wd.mobile.core.domain.alexa.repository.AlexaRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Alexa link frame's state: linked only when the linking server says LINKED; a failed request counts as unlinked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlexaLinkViewModelTest {
    private fun stateFor(status: Result<AccountLinkingStatus>): AlexaLinkingState {
        val repository = object : AlexaRepository {
            override suspend fun getLinkingStatus() = status
            override suspend fun getAlexaAppUrl() = Result.failure<AppUrlsDto>(IllegalStateException())
        }
        val viewModel = AlexaLinkViewModel(repository, Dispatchers.IO)
        viewModel.getStatus()
        idleMainUntil("the linking state", 30_000) { viewModel.linkingState.value != AlexaLinkingState.Undefined }
        return viewModel.linkingState.value
    }

    @Test
    fun theLinkingStatusDecidesTheButton() {
        assertEquals(AlexaLinkingState.Linked, stateFor(Result.success(AccountLinkingStatus("LINKED"))))
        assertEquals(AlexaLinkingState.UnLinked, stateFor(Result.success(AccountLinkingStatus("UNLINKED"))))
        assertEquals(AlexaLinkingState.UnLinked, stateFor(Result.failure(IllegalStateException("offline"))))
    }
}
