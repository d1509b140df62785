package com.wd.mobile.frames.common.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.wd.mobile.core.domain.disposable.DisposableHandler

import d.b.j0.b_2

import kotlinx.coroutines.cancel

open class BaseViewModel : ViewModel(), DisposableHandler{

    /* ktlint-disable */
    override val compositeDisposable: b_2 = b_2()

    override fun handleError(throwable: Throwable) {

    }

    /**
     * Disposes subscriptions and cancels coroutines here, so work started by this model stops with
     * it.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.d()
        viewModelScope.cancel()
    }
}
