package com.welredor.android.engine

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** The segments script last fetched from the server; emits each new script. */
internal class ScriptProvider {
    private val subject = BehaviorSubject.create<String>()

    val script: Observable<String> = subject.hide()

    fun update(script: String) = subject.onNext(script)
}
