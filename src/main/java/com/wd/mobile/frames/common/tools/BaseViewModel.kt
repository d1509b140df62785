package com.wd.mobile.frames.common.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.wd.mobile.core.domain.disposable.DisposableHandler

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.cancel

open class BaseViewModel : ViewModel(), DisposableHandler{

    /* ktlint-disable */
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun handleError(throwable: Throwable) {

    }

    /**
     * Disposes subscriptions and cancels coroutines here, so work started by this model stops with
     * it.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        viewModelScope.cancel()
    }
}
