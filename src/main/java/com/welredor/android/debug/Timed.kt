package com.welredor.android.debug

import java.util.Date

/**
 * A value that records the moment it refers to, as a Date.
 */
interface Timed {
    val time: Date
}
