/*
 * Gives each non-main process of the app its own WebView data directory on Android P and later.
 * initialize compares the running process name with the package name. When they differ, it passes
 * the process name to WebView.setDataDirectorySuffix, which has to run before any WebView is
 * created in that process.
 */
package com.zensario.tsliveen.di.sdk

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.webkit.WebView
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject

class WebViewDataDirectoryInitializer @Inject constructor(
    private val application: Application
) : Initializer {

    /**
     * On P and later this reads Application.getProcessName. Below P it calls
     * ActivityThread.currentProcessName by reflection and rethrows any reflection failure as a
     * RuntimeException.
     */
    private fun getProcessName(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else try {
            @SuppressLint("PrivateApi") val activityThread = Class.forName("android.app.ActivityThread")
            val getProcessName = activityThread.getDeclaredMethod("currentProcessName")
            getProcessName.invoke(null) as String
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        }
    }

    override fun initialize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            val packageName: String = application.packageName
            // Processes other than the main one get their own WebView data directory
            if (packageName != processName) {
                // Example: process "com.zensario.tsliveen:remote" differs from package
                // "com.zensario.tsliveen", so it gets that suffix, while the main process, whose
                // name equals the package, keeps the default directory.
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }
}
