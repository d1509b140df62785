package app.syrofen

import com.obleno.core.zc.ZCEventType
import com.obleno.core.zc.model.SyroFen

interface ZcListener {
    fun onReceiveZCEvent(syroFen: SyroFen, eventType: ZCEventType)
}
