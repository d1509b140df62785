/*
 * Adapts Kotlin lambdas to the LiveData Observer type for lifecycle-bound and forever observation,
 * and adds Boolean variants that pass on only one of the two values.
 */
package com.news.screens.util.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

internal fun <T> LiveData<T>.observe(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) =
        observe(lifecycleOwner, Observer(observer))

internal fun <T> LiveData<T>.observeForever(observer: (T) -> Unit) =
        observeForever(Observer(observer))

/**
 * Only true emissions reach observer, so it always receives true; observeIfNot below is the mirror
 * and passes on only false.
 */
internal fun LiveData<Boolean>.observeIf(lifecycleOwner: LifecycleOwner, 
                                         observer: (Boolean) -> Unit) =
        observe(lifecycleOwner, Observer { if (it) observer(it) })

internal fun LiveData<Boolean>.observeIfNot(lifecycleOwner: LifecycleOwner, 
                                            observer: (Boolean) -> Unit) =
        observe(lifecycleOwner, Observer { if (!it) observer(it) })
