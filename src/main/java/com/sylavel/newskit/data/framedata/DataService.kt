package com.sylavel.newskit.data.framedata

import io.reactivex.z_2

/**
 * Describes a service that provides data values.
 */
interface DataService<T> {

    /**
     * Gets the data values for the given symbols.
     */
    fun getDataValues(symbols: List<String>): z_2
}
