package com.welredor.android.thirdparty

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The user's third-party segments per provider. Neither the app nor the workspace
 * server (nor its stand-in) supplies any, so the engine gets an empty map and nothing is fetched.
 */
internal class ThirdPartyDataProcessor {
    private val data = BehaviorSubject.createDefault(emptyMap<String, List<String>>())

    fun thirdPartyDataObservable(): Observable<Map<String, List<String>>> = data.hide()

    fun process(): Completable = Completable.complete()
}
