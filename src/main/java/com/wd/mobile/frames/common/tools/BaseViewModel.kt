/*
 * A base view model that ties RxJava subscriptions and its coroutine scope to the model's
 * lifetime. Subclasses subscribe through the safeSubscribe overloads, which check the shared
 * composite disposable and return null once onCleared has disposed it.
 */
package com.wd.mobile.frames.common.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.wd.mobile.core.domain.disposable.DisposableHandler

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.cancel

open class BaseViewModel : ViewModel(), DisposableHandler{

    /* ktlint-disable */
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * This is the default onError for every overload. Its body is empty, so errors that reach it
     * are dropped unless a subclass overrides it.
     */
    override fun handleError(throwable: Throwable) {

    }

    /**
     * The call form the frames' view models use. Null once the model is cleared: nothing is
     * subscribed then.
     */
    @JvmName("safeSubscribeObservable")
    fun <T> safeSubscribe(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit = ::handleError): Disposable? =
        if (compositeDisposable.isDisposed) null else observable.safeSubscribe(onNext, onError)

    /**
     * Same guard as the Observable form: once the model is cleared, nothing subscribes and null is
     * returned.
     */
    @JvmName("safeSubscribeSingle")
    fun <T> safeSubscribe(single: Single<T>, onFinished: (T) -> Unit, onError: (Throwable) -> Unit = ::handleError): Disposable? =
        if (compositeDisposable.isDisposed) null else single.safeSubscribe(onFinished, onError)

    @JvmName("safeSubscribeCompletable")
    fun safeSubscribe(completable: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit = ::handleError): Disposable? =
        if (compositeDisposable.isDisposed) null else completable.safeSubscribe(onComplete, onError)

    override fun onCleared() {
        super.onCleared()
        // After dispose, isDisposed is true, so any later safeSubscribe call returns null instead
        // of subscribing.
        compositeDisposable.dispose()
        // Cancelling viewModelScope stops the coroutines launched in it.
        viewModelScope.cancel()
    }
}
