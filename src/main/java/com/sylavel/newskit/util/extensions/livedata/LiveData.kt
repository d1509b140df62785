/*
 * Bridges LiveData into RxJava Completable, Observable and Single. Each one registers a forever
 * observer when subscribed and removes it when the stream is disposed or terminates. Subscribe on
 * the main thread, because observeForever requires it.
 */
package com.sylavel.newskit.util.extensions.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

fun <T : Any> LiveData<T>.toCompletable(
    isCompleted: (T?) -> Boolean = { true }
): Completable = Completable.create { emitter ->
            val observer = Observer<T> { if (isCompleted(this.value)) emitter.onComplete() }
            // The cancellable is set before observing, so a value delivered synchronously by
            // observeForever that ends the stream still removes the observer.
            emitter.setCancellable { this.removeObserver(observer) }
            this.observeForever(observer)
}

fun <T : Any> LiveData<T>.toObservable(): Observable<T> = Observable.create { emitter ->
            val observer = Observer<T> { t -> emitter.onNext(t) }
            emitter.setCancellable { this.removeObserver(observer) }
            this.observeForever(observer)
}

fun <T : Any> LiveData<T>.toSingle(
    isSuccess: (T?) -> Boolean = { true }
): Single<T> = Single.create { emitter ->
            val observer = Observer<T> { t -> if (isSuccess(this.value)) emitter.onSuccess(t) }
            emitter.setCancellable { this.removeObserver(observer) }
            this.observeForever(observer)
}
