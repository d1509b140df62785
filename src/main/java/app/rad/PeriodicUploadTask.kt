package app.rad

import com.obleno.core.rad.RadBatchLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PeriodicUploadTask: Runnable {
    override fun run() {
        // reschedule itself and load the stored events in the background
        RadConfig.handler.postDelayed(this, RadConfig.uploadIntervalSeconds * 1000L)
        CoroutineScope(Dispatchers.IO).launch { RadBatchLoader()() }
    }
}
