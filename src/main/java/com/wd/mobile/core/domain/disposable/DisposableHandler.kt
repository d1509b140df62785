/*
 * Ties RxJava subscriptions for Completable, Single, Maybe and Observable to one
 * CompositeDisposable supplied by the implementer, so they can be disposed together. Each
 * safeSubscribe extension subscribes, adds the resulting Disposable to compositeDisposable and
 * returns it. Overloads without onError send errors to handleError. Being member extensions, they
 * can be called only where a DisposableHandler is in scope.
 */
package com.wd.mobile.core.domain.disposable

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface DisposableHandler {

    /**
     * The implementer owns this; clearing or disposing it cancels every subscription added below,
     * and adding to an already disposed composite disposes the new subscription at once.
     */
    val compositeDisposable: CompositeDisposable

    /**
     * A Completable emits no value, so onNext runs when it completes.
     */
    fun Completable.safeSubscribe(onNext: () -> Unit): Disposable {
        // Passing handleError as the error consumer keeps errors away from RxJava's global error
        // handler.
        val disposable = subscribe(onNext, ::handleError)
        compositeDisposable.add(disposable)
        return disposable
    }

    fun Completable.safeSubscribe(onNext: () -> Unit, onError: (Throwable) -> Unit): Disposable {
        val disposable = subscribe(onNext, onError)
        compositeDisposable.add(disposable)
        return disposable
    }

    fun <T> Single<T>.safeSubscribe(onNext: (T) -> Unit): Disposable {
        val disposable = subscribe(onNext, ::handleError)
        compositeDisposable.add(disposable)
        return disposable
    }

    fun <T> Single<T>.safeSubscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable {
        val disposable = subscribe(onNext, onError)
        compositeDisposable.add(disposable)
        return disposable
    }

    fun <T> Maybe<T>.safeSubscribe(onNext: (T) -> Unit): Disposable {
        val disposable = subscribe(onNext, ::handleError)
        compositeDisposable.add(disposable)
        return disposable
    }

    fun <T> Maybe<T>.safeSubscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable {
        val disposable = subscribe(onNext, onError)
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Only items and errors are observed; completion of the Observable triggers no callback.
     */
    fun <T> Observable<T>.safeSubscribe(onNext: (T) -> Unit): Disposable {
        val disposable = subscribe(onNext, ::handleError)
        compositeDisposable.add(disposable)
        return disposable
    }

    fun <T> Observable<T>.safeSubscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable {
        val disposable = subscribe(onNext, onError)
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Overriding this changes error handling for every one-argument overload; by default it only
     * prints the stack trace.
     */
    fun handleError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
