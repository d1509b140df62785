/*
 * Builds a new ArrayUtil from the held Context on every invocation.
 */
package com.obleno.mercury.wiring

import android.content.Context
import util.ArrayUtil

class AnalyticsClientProvider(private val context: Context) : () -> ArrayUtil {
    override fun invoke(): ArrayUtil = ArrayUtil(context)
}
