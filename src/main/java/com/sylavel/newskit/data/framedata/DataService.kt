package com.sylavel.newskit.data.framedata

import io.reactivex.Observable

/**
 * Describes a service that provides data values.
 */
interface DataService<T> {

    /**
     * Gets the data values for the given symbols.
     */
    fun getDataValues(symbols: List<String>): Observable<List<T>>
}
