package com.news.screens.util

import android.app.Application
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * This interceptor is used to set headers containing app and device information for all HTTP requests.
 */
open class DeviceInfoInterceptor(private val app: Application, private val deviceManager: DeviceManager) : Interceptor {
    /**
     * These header names go out on every request, and changing them changes what the server
     * receives.
     */
    companion object {
        const val APP_VERSION = "App-Version"
        const val APP_IDENTIFIER = "App-Identifier"
        const val DEVICE_TYPE = "Device-Type"
        const val OS_VERSION = "OS-Version"
        const val OS_NAME = "OS-Name"
        const val DEVICE_NAME = "Device-Name"
        const val DEVICE_BRAND = "Device-Brand"
        const val SCREEN_WIDTH = "Screen-Width"
        const val SCREEN_HEIGHT = "Screen-Height"
    }

    /**
     * Creates a Request.Builder with headers containing device information.
     * This function is open so that it can be overridden in custom implementation.
     *
     * @param chain the interceptor chain
     *
     * @return the request builder
     */
    open fun getRequestBuilder(chain: Interceptor.Chain): Request.Builder {
        // addHeader appends, so a header the request already carries is sent twice rather than
        // replaced.
        val builder = chain.request().newBuilder()
        builder.addHeader(APP_VERSION, app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty())
        builder.addHeader(APP_IDENTIFIER, app.packageName)
        // Sends the enum display name, e.g. "tablet", not the constant name.
        builder.addHeader(DEVICE_TYPE, deviceManager.deviceType.toString())
        // Sends the API level as a number, e.g. "30", not a release name.
        builder.addHeader(OS_VERSION, Build.VERSION.SDK_INT.toString())
        builder.addHeader(OS_NAME, "Android")
        builder.addHeader(DEVICE_NAME, Build.MODEL)
        builder.addHeader(DEVICE_BRAND, Build.MANUFACTURER)
        builder.addHeader(SCREEN_WIDTH, Util.getScreenWidth(app).toString())
        builder.addHeader(SCREEN_HEIGHT, Util.getScreenHeight(app).toString())

        return builder
    }

    /**
     * An override of getRequestBuilder can call super and add more headers. Whatever it returns is
     * built and sent.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(getRequestBuilder(chain).build())
    }
}
