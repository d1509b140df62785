package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.obleno.common.Utils
import com.obleno.datacollector.internal.model.SensorDataModel
import sdk.ApplicationContextHolder

class SensorListener(private val tracker: DynamicDataCollector): SensorEventListener {
    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            // Events with fewer than three values are dropped.
            if (it.values.size >= 3) {
                val model =
                    SensorDataModel(
                        it.values[0].toDouble(),
                        it.values[1].toDouble(),
                        it.values[2].toDouble(),
                        event.timestamp,
                        !ApplicationContextHolder.isInForeground(),
                        event.accuracy
                    )
                // Adding, sending and clearing share one lock, so a full batch is sent and emptied
                // together.
                synchronized(this) {
                    tracker.gyroDataList.add(model)
                    if (tracker.gyroDataList.size >= tracker.configDynamic.maxUploadSamplesCount) {
                        // A first batch with no start epoch is discarded. It only starts the epoch
                        // for the next batch.
                        if (tracker.collectorStartEpoch != null) {
                            tracker.sendData(tracker.collectorStartEpoch!!)
                        }
                        tracker.collectorStartEpoch = Utils.getCurrentTimeMillis()
                        // The acc samples are cleared too, even though the gyro count alone
                        // triggers the flush.
                        tracker.accDataList.clear()
                        tracker.gyroDataList.clear()
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
