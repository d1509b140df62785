/*
 * Initializes the config manager, and only after that registers the core config listener on it.
 */
package com.obleno.core.init

import app.syrofen.SyroFenManager
import listeners.ConfigListeners

internal class InitializeListenerAction {
    fun run() {
        SyroFenManager.initialize()
        SyroFenManager.addListener(ConfigListeners.coreConfigListener)
    }
}
