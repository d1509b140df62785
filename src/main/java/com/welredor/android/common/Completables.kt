package com.welredor.android.common

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Predicate
import java.util.concurrent.atomic.AtomicInteger

internal object Completables {

    /**
     * Each failure is turned into a value, so the merge keeps running until a result is mapped
     * back to an error below.
     */
    @Suppress("TooGenericExceptionCaught")
    fun safeMergeArray(vararg sources: Completable): Completable {
        // Counts results still to come. With three sources the count goes 3, 2, 1, 0, and the
        // stream ends after the third result if it succeeded.
        val activeSources = AtomicInteger(sources.size)

        /**
         * We must handle exceptions that may be thrown on completions, but let these exceptions propagate.
         */
        // Emit empty option for successful operation, or the error if failure
        return Single.merge(
            sources.map {
                it.toSingleDefault<Option<Throwable>>(None).onErrorReturn { throwable -> Some(throwable) }
            }
        )

            // Take until the last of the sources has completed without error
            .takeUntil(Predicate { maybeThrowable -> activeSources.decrementAndGet() == 0 && maybeThrowable.isNone() })

            // if the Option is None, then call onComplete, Some then call onError.
            .flatMapCompletable { maybeThrowable ->
                maybeThrowable.fold(
                    ifEmpty = { Completable.complete() },
                    ifSome = { Completable.error(it) }
                )
            }
    }
}
