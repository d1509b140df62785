/*
 * Turns platform location fixes into suspend results and flows of locations and geocoded
 * addresses. The one-shot path awaits a single location fix from the best enabled provider, then
 * reverse-geocodes it. The streaming path wraps repeated provider updates in a callbackFlow, and a
 * second flow geocodes each emitted location. Both paths choose the provider with the same
 * criteria, and each unregisters its listener when cancelled or closed.
 */
package com.sylavel.newskit.data

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

@SuppressLint("MissingPermission")
open class NKReelLocationManager(
    val locationManager: LocationManager,
    val geocoder: Geocoder,
) : ReelLocationManager {

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    @Suppress("DEPRECATION")
    override suspend fun obtainCurrentAddresses(): List<Address> {
        // The fix is awaited before geocoding starts, so a location failure is thrown before the
        // geocoder is ever called.
        val location = obtainCurrentLocation()
        return suspendCancellableCoroutine { continuation ->
            geocoder
                .getFromLocation(location.latitude, location.longitude, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: List<Address>) {
                        continuation.resume(addresses)
                    }

                    override fun onError(errorMessage: String?) {
                        // Geocoder errors reach the caller as an IOException carrying the
                        // geocoder's message, which may be null.
                        continuation.resumeWithException(IOException(errorMessage))
                    }
                })
        }
    }

    override suspend fun obtainCurrentLocation(): Location =
        suspendCancellableCoroutine { continuation ->
            val provider = locationManager.getBestProvider(getCriteria(), true)
            val locationListener = object : SimpleLocationListener() {
                override fun onLocationChanged(location: Location) {
                    // The listener unregisters itself before resuming, so the manager keeps no
                    // reference to it once the single result is delivered.
                    locationManager.removeUpdates(this)
                    continuation.resume(location)
                }
            }
            if (provider != null) {
                locationManager.requestSingleUpdate(provider, locationListener, null)
            } else {
                // If no enabled provider fits the criteria, the caller fails at once instead of
                // waiting for a fix.
                continuation.resumeWithException(IllegalStateException("No location provider is enabled"))
            }
            // Cancelling the caller unregisters the listener, which stops the pending
            // single-update request.
            continuation.invokeOnCancellation {
                locationManager.removeUpdates(locationListener)
            }
        }

    /**
     * The criteria ask for fine accuracy at low power and allow paid providers.
     */
    override fun getCriteria(): Criteria {
        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_FINE
        criteria.isAltitudeRequired = false
        criteria.isBearingRequired = false
        criteria.isCostAllowed = true
        criteria.powerRequirement = Criteria.POWER_LOW
        return criteria
    }

    override fun isLocationEnabled(): Boolean {
        val isNetworkEnabled =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // For example, with GPS off and the network provider on, this returns true.
        return isGPSEnabled || isNetworkEnabled
    }

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    override fun obtainAddressesUpdates(frequencyInMillis: Long): Flow<List<Address>> {
        return callbackFlow {
            // The collect call suspends for as long as location updates keep coming. Each fix is
            // geocoded to at most one address, and the resulting list is sent downstream.
            obtainLocationUpdates(frequencyInMillis).collect {
                geocoder.getFromLocation(it.latitude, it.longitude, 1) { addresses ->
                    trySend(addresses)
                }
            }
            awaitClose()
        }
    }

    override fun obtainLocationUpdates(frequencyInMillis: Long): Flow<Location> {
        return callbackFlow {
            val provider = locationManager.getBestProvider(getCriteria(), true)
            // The last known fix is sent first, so collectors can get a value before the first
            // live update. When there is no provider, nothing is sent.
            val lastKnownLocation: Location? = provider?.let {
                locationManager.getLastKnownLocation(
                    provider
                )
            }
            lastKnownLocation?.let {
                trySend(it)
            }

            val locationListener = object : SimpleLocationListener() {
                override fun onLocationChanged(location: Location) {
                    trySend(location)
                }
            }

            if (provider != null) {
                // A minimum distance of 0 means updates are throttled only by the time interval.
                locationManager.requestLocationUpdates(
                    provider,
                    frequencyInMillis,
                    0.0f,
                    locationListener
                )
            }

            // This runs when the collector stops, and it unregisters the update listener.
            awaitClose {
                locationManager.removeUpdates(locationListener)
            }
        }
    }

    /**
     * The callbacks are empty defaults, so subclasses override only the callbacks they need.
     */
    open class SimpleLocationListener : LocationListener {
        override fun onLocationChanged(location: Location) {
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }
}
