/*
 * Holds the app, theater and persisted screen for a theater activity as LiveData that outlives
 * configuration changes. It also owns Rx subscriptions so they are disposed when the view model is
 * cleared. Each setter writes the private mutable LiveData through value, so it must run on the
 * main thread, while observers see only the read-only views.
 */
package com.news.screens.ui.theater

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import timber.log.Timber

open class TheaterActivityViewModel : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Starts as an empty disposable, so onCleared can dispose it even if nothing was ever
     * assigned.
     */
    var framesDisposable: Disposable = Disposables.empty()

    private val _app = MutableLiveData<App<*>>()
    val app: LiveData<App<*>> = _app

    private val _theater = MutableLiveData<Theater<*, *>>()
    val theater: LiveData<Theater<*, *>> = _theater

    private val _persistedScreen = MutableLiveData<Screen<*>>()
    val persistedScreen: LiveData<Screen<*>> = _persistedScreen

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        Timber.d("Invoke OnCleared for TheaterActivityViewModel")
        super.onCleared()
        disposables.dispose()
        framesDisposable.dispose()
    }

    fun setApp(app: App<*>) {
        _app.value = app
    }

    fun setPersistedScreen(screen: Screen<*>) {
        _persistedScreen.value = screen
    }

    fun setTheater(theater: Theater<*, *>) {
        _theater.value = theater
    }
}
