package com.welredor.android.logging

import android.util.Log

/** Debug log of the SDK; messages are built only when developer mode is on. */
class Logger(@Volatile var enabled: Boolean = false) {
    fun d(message: () -> String) {
        if (enabled) Log.d(TAG, message())
    }

    private companion object {
        const val TAG = "Welredor"
    }
}
