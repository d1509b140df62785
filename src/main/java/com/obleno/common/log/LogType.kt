package com.obleno.common.log

import android.util.Log

enum class LogType(val priority: Int) {
    v(Log.VERBOSE),
    d(Log.DEBUG),
    i(Log.INFO),
    w(Log.WARN),
    e(Log.ERROR)
}
