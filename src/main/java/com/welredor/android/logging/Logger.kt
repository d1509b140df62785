package com.welredor.android.logging

import android.util.Log

/** Debug log of the SDK; messages are built only when developer mode is on. */
class Logger(@Volatile var enabled: Boolean = false) {
    fun d(message: () -> String) {
        if (enabled) Log.d(TAG, message())
    }

    fun v(message: () -> String) {
        if (enabled) Log.v(TAG, message())
    }

    fun i(message: () -> String) {
        if (enabled) Log.i(TAG, message())
    }

    /** Errors are logged whether or not developer mode is on. */
    fun e(throwable: Throwable?, message: () -> String) {
        Log.e(TAG, message(), throwable)
    }

    private companion object {
        const val TAG = "Welredor"
    }
}
