package listeners

import app.zc.ZcEventListener

object ConfigListeners {
    val coreConfigListener = ZcEventListener()
}
