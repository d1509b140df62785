/*
 * Base ViewModel that exposes one-shot error messages and a progress flag as LiveData. Subclasses
 * run work through launchWithProgress, which shows progress only if the work outlasts a delay.
 * They pass results through showErrors to publish failure messages.
 */
package com.news.screens.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.github.kittinunf.result.coroutines.mapError
import com.news.screens.util.liveData.SingleLiveData

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    /**
     * Mutable backing holders; the read-only error and progress views below expose them.
     */
    val _error = SingleLiveData<String>()
    val _progress = MutableLiveData<Boolean>()

    /**
     * Delay before progress turns on; 250 ms unless a subclass overrides it.
     */
    open val progressTimeoutMillis = DEFAULT_PROGRESS_TIMEOUT_MILLIS

    val error: LiveData<String>
        get() = _error
    val progress: LiveData<Boolean>
        get() = _progress

    open fun CoroutineScope.launchWithProgress(
        context: CoroutineContext = EmptyCoroutineContext,
        progressTimeout: Long = progressTimeoutMillis,
        block: suspend () -> Unit
    ): Job {
        return launch(context) {
            // Child job that posts true only after the delay, so work finishing sooner never shows
            // progress.
            val progressJob = launch {
                delay(progressTimeout)
                _progress.postValue(true)
            }

            try {
                block()
            } finally {
                // Cancelling first stops a pending true from arriving after the false. For
                // example, a 100 ms block with a 250 ms timeout posts only false.
                progressJob.cancel()
                _progress.postValue(false)
            }
        }
    }

    open suspend fun <T> SuspendableResult<T, Exception>.showErrors(
        mapMessage: (Exception) -> String = { it.message.orEmpty() }
    ): SuspendableResult<T, Exception> {
        // A failure posts its mapped message, empty if it has none, and the same exception is
        // returned. A success passes through without posting.
        return mapError { e ->
            _error.postValue(mapMessage(e))
            e
        }
    }

    companion object {
        const val DEFAULT_PROGRESS_TIMEOUT_MILLIS = 250L
    }
}
