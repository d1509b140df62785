package com.news.screens.util.liveData

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Extends MutableLiveData in order to only deliver the fresh (latest) notification to one, rather than all of its
 * listeners.
 *
 * This is a very specific implementation intended for one-shot commands.
 */
open class SingleLiveData<T> : MutableLiveData<T>() {

    /**
     * True while the latest value has not yet been handed to a wrapped observer.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Every wrapper shares the one pending flag, so only the first to see a value gets it and
        // the others skip it.
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // Set before super.setValue, which dispatches at once; otherwise the wrapper would find
        // the flag false and drop this value.
        pending.set(true)
        super.setValue(t)
    }

    /** Emits a null value. */
    @MainThread
    fun call() {
        setValue(null)
    }
}
