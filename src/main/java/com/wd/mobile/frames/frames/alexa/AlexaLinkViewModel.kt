/*
 * Holds the Alexa account-linking state for the UI. The state flow starts as Undefined until the
 * first getStatus call finishes. That call fetches the status on the IO dispatcher, publishes
 * Linked or UnLinked, and also sets a OneSignal trigger. getUrls separately fetches app URLs on
 * the same dispatcher.
 */
package com.wd.mobile.frames.frames.alexa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.onesignal.OneSignal
import com.wd.mobile.core.data.model.AppUrlsDto
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.alexa.repository.AlexaRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AlexaLinkViewModel @Inject constructor(private val alexaRepository: AlexaRepository, @IoDispatcher private val dispatcher: CoroutineDispatcher) : ViewModel() {
    companion object {
        const val ALEXA_LINKED_TRIGGER_KEY = "alexaLinked"
        const val LINKED_STATUS = "LINKED"
    }
    var isLoggedIn : Boolean = false
    private var statusJob: Job? = null
    private val _linkingState = MutableStateFlow<AlexaLinkingState>(AlexaLinkingState.Undefined)
    val linkingState = _linkingState.asStateFlow()
    fun getStatus() {
        // Cancelling any earlier fetch means only the most recent call writes the state and the
        // trigger.
        statusJob?.cancel()
        statusJob = viewModelScope.launch {
            val status = withContext(dispatcher) {
                alexaRepository.getLinkingStatus().getOrNull()
            }
            // A failed fetch yields null, so it maps to UnLinked, as does any status other than
            // "LINKED".
            _linkingState.value = when (status?.linkStatus == LINKED_STATUS) {
                true -> {
                    AlexaLinkingState.Linked
                }
                else -> {
                    AlexaLinkingState.UnLinked
                }
            }
            // The trigger is set to false whenever the fetch fails or the status is not linked.
            OneSignal.addTrigger(ALEXA_LINKED_TRIGGER_KEY, status?.linkStatus == LINKED_STATUS)
        }
    }
    /**
     * A failed request returns null rather than throwing.
     */
    suspend fun getUrls(): AppUrlsDto? = withContext(dispatcher) {
        alexaRepository.getAlexaAppUrl().getOrNull()
    }
}
