/*
 * Declares a repository contract with three suspend fetch methods for implementers to supply. Its
 * default methods wrap those calls as RxJava Observables for callers that do not use coroutines.
 */
package com.news.screens.repository

import androidx.annotation.CheckResult
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.rx2.rxSingle

interface Repository<T : Any> {

    /**
     * domain name for source
     * NULL means the default source
     */
    suspend fun obtain(
            id: String,
            params: Map<String, String>? = null,
            domain: String? = null,
            source: RepositorySource = RepositorySource.FreshData
    ): T?

    suspend fun obtainList(
            ids: List<String>,
            params: Map<String, String>? = null,
            domain: String? = null
    ): List<T>

    suspend fun obtainForceFetch(
            id: String,
            params: Map<String, String>? = null,
            domain: String? = null
    ): T

    @CheckResult
    fun get(id: String, params: Map<String, String>? = null): Observable<T> = rxMaybe {
        // A null from obtain becomes an IllegalStateException, so the Observable errors instead of
        // completing empty. The source is left at its FreshData default.
        obtain(id, params) ?: throw IllegalStateException("Null data")
    }.toObservable()

    @CheckResult
    fun get(id: String, params: Map<String, String>? = null, domain: String): Observable<T> = rxMaybe {
        obtain(id, params, domain) ?: throw IllegalStateException("Null data")
    }.toObservable()

    /**
     * rxSingle emits the list once, so an empty result arrives as one empty list rather than a
     * completion.
     */
    @CheckResult
    fun getList(ids: List<String>, params: Map<String, String>? = null): Observable<List<T>> = rxSingle { obtainList(ids, params) }.toObservable()

    @CheckResult
    fun getList(ids: List<String>, params: Map<String, String>? = null, domain: String): Observable<List<T>> = rxSingle { obtainList(ids, params, domain) }.toObservable()

    @CheckResult
    fun forceFetch(id: String, params: Map<String, String>? = null): Observable<T> = rxMaybe { obtainForceFetch(id, params) }.toObservable()

    @CheckResult
    fun forceFetch(id: String, params: Map<String, String>? = null, domain: String): Observable<T> = rxMaybe { obtainForceFetch(id, params, domain) }.toObservable()
}
