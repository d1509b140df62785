package com.wd.mobile.core.domain.disposable

import d.b.c0
import d.b.j0.b_2
import d.b.j0.c_2
import d.b.n
import d.b.t

/**
 * Each safeSubscribe overload passes the new disposable to compositeDisposable before returning
 * it. Overloads without onError send failures to handleError.
 */
interface DisposableHandler {

    val compositeDisposable: b_2

    fun d.b.b_2.safeSubscribe(onNext: () -> Unit): c_2 {
        val disposable = z(onNext, ::handleError)
        compositeDisposable.b(disposable)
        return disposable
    }

    fun d.b.b_2.safeSubscribe(onNext: () -> Unit, onError: (Throwable) -> Unit): c_2 {
        val disposable = z(onNext, onError)
        compositeDisposable.b(disposable)
        return disposable
    }

    fun <T> c0<T>.safeSubscribe(onNext: (T) -> Unit): c_2 {
        val disposable = C(onNext, ::handleError)
        compositeDisposable.b(disposable)
        return disposable
    }

    fun <T> c0<T>.safeSubscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit): c_2 {
        val disposable = C(onNext, onError)
        compositeDisposable.b(disposable)
        return disposable
    }

    fun <T> n<T>.safeSubscribe(onNext: (T) -> Unit): c_2 {
        val disposable = r(onNext, ::handleError)
        compositeDisposable.b(disposable)
        return disposable
    }

    fun <T> n<T>.safeSubscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit): c_2 {
        val disposable = r(onNext, onError)
        compositeDisposable.b(disposable)
        return disposable
    }

    fun <T> t<T>.safeSubscribe(onNext: (T) -> Unit): c_2 {
        val disposable = subscribe(onNext, ::handleError)
        compositeDisposable.b(disposable)
        return disposable
    }

    fun <T> t<T>.safeSubscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit): c_2 {
        val disposable = subscribe(onNext, onError)
        compositeDisposable.b(disposable)
        return disposable
    }

    /**
     * Default error handler only prints the stack trace, so the error goes no further.
     * Implementers can override it to change every one-argument overload.
     */
    fun handleError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
