package com.wd.mobile.core.ext

import android.view.View
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private fun View.lifecycleOwner(): LifecycleOwner? = findViewTreeLifecycleOwner() ?: context as? LifecycleOwner

/**
 * Collects the flow while the view is attached and its lifecycle owner is at least STARTED; the
 * collection ends when the view is detached.
 */
fun <T> View.flowWithLifecycle(flow: Flow<T>, action: suspend (T) -> Unit) {
    doOnAttach { view ->
        val owner = view.lifecycleOwner() ?: return@doOnAttach
        val job = owner.lifecycleScope.launch {
            flow.flowWithLifecycle(owner.lifecycle).collect { action(it) }
        }
        view.doOnDetach { job.cancel() }
    }
}

/**
 * Runs the action once, with the first value of the flow, in the view's lifecycle scope.
 */
fun <T> View.oneShotFlow(flow: Flow<T>, action: suspend (T) -> Unit) {
    val owner = lifecycleOwner() ?: return
    owner.lifecycleScope.launch { action(flow.first()) }
}

/** Collects the flow in this scope, one collection for the scope's lifetime. */
fun <T> LifecycleCoroutineScope.singleFlowCollection(flow: Flow<T>, action: suspend (T) -> Unit) {
    launch { flow.collect { action(it) } }
}
