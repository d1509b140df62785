/*
 * Declares location access as suspend functions and Flows, with default methods that wrap each one
 * in an RxJava Single or Observable for callers that do not use coroutines. Every update method
 * takes its default frequency from locationUpdateMillis, which is read at each call.
 */
package com.sylavel.newskit.data

import android.location.Address
import android.location.Criteria
import android.location.Location
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.rx2.rxSingle

interface ReelLocationManager {
    val locationUpdateMillis: Long
        get() = LOCATION_UPDATE_TIME_MILLIS

    fun isLocationEnabled(): Boolean
    suspend fun obtainCurrentLocation(): Location
    fun obtainLocationUpdates(frequencyInMillis: Long = locationUpdateMillis): Flow<Location>
    suspend fun obtainCurrentAddresses(): List<Address>
    fun obtainAddressesUpdates(frequencyInMillis: Long = locationUpdateMillis): Flow<List<Address>>
    /**
     * The suspend call runs only when the Single is subscribed, once for each subscriber.
     */
    fun getCurrentLocation(): Single<Location> = rxSingle { obtainCurrentLocation() }
    /**
     * Each subscription collects the Flow afresh and forwards every emitted location; disposing
     * the Observable cancels that collection.
     */
    fun getLocationUpdates(frequencyInMillis: Long = locationUpdateMillis): Observable<Location> =
            rxObservable { obtainLocationUpdates(frequencyInMillis).collect { send(it) } }
    fun getCurrentAddresses(): Single<List<Address>> = rxSingle { obtainCurrentAddresses() }
    fun getAddressesUpdates(frequencyInMillis: Long = locationUpdateMillis): Observable<List<Address>> =
            rxObservable { obtainAddressesUpdates(frequencyInMillis).collect { send(it) } }

    fun getCriteria(): Criteria?

    companion object {

        // One minute, in milliseconds.
        const val LOCATION_UPDATE_TIME_MILLIS = 60_000L
    }
}
