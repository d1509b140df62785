package com.sylavel.newskit

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.sylavel.newskit.data.NKReelLocationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationTest {

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun currentAddressComesFromTheNextLocationFix() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val geocoder = Geocoder(app, Locale.UK)
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.UK).apply { locality = "Leeds" }))
        val manager = NKReelLocationManager(locationManager, geocoder)

        val addresses = CoroutineScope(Dispatchers.Unconfined).async { manager.obtainCurrentAddresses() }
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 53.8
            longitude = -1.55
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Leeds", addresses.getCompleted().single().locality)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun addressUpdatesComeFromEachLocationFix() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val geocoder = Geocoder(app, Locale.UK)
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.UK).apply { locality = "York" }))
        val manager = NKReelLocationManager(locationManager, geocoder)

        val addresses = CoroutineScope(Dispatchers.Unconfined).async { manager.obtainAddressesUpdates().first() }
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 53.96
            longitude = -1.08
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("York", addresses.getCompleted().single().locality)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun currentLocationFailsWhenNoProviderIsEnabled() {
        val app = RuntimeEnvironment.getApplication()
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(false)
        val manager = NKReelLocationManager(locationManager, Geocoder(app, Locale.UK))

        val location = CoroutineScope(Dispatchers.Unconfined).async { manager.obtainCurrentLocation() }

        assertTrue(location.isCompleted && location.getCompletionExceptionOrNull() is IllegalStateException)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun currentAddressFailsWhenGeocodingFails() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val geocoder = Geocoder(app, Locale.UK)
        shadowOf(geocoder).setErrorMessage("Geocoder service unavailable")
        val manager = NKReelLocationManager(locationManager, geocoder)

        val addresses = CoroutineScope(Dispatchers.Unconfined).async { manager.obtainCurrentAddresses() }
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(addresses.isCompleted && addresses.getCompletionExceptionOrNull() is IOException)
    }
}
