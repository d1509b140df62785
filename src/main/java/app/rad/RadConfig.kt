package app.rad

import android.os.Handler
import android.os.Looper

/** RAD upload settings: events per batch and the period of the upload pass (seconds). */
object RadConfig {
    var batchSize: Int = 100
    var uploadIntervalSeconds: Int = 60
    val handler = Handler(Looper.getMainLooper())
}
