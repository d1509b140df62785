package com.news.screens.util

import android.os.Bundle
import com.livefront.bridge.Bridge

/**
 * [BridgeHelper] is used to persist and restore instance state bundles. The uuid key stored in
 * the instance state bundle is removed from the restored bundle.
 */
object BridgeHelper {
    private const val BRIDGE_KEY = "uuid_android.os.Bundle"

    fun persist(bundle: Bundle): Bundle {
        val instanceStateBundle = Bundle()
        Bridge.saveInstanceState(bundle, instanceStateBundle)
        return instanceStateBundle
    }

    fun restore(bundle: Bundle): Bundle {
        // Starts from a copy of every input key, so entries survive even when nothing is restored.
        // Restored values overwrite keys with the same name.
        val restoredBundle = Bundle().apply { putAll(bundle) }
        val restoredState = Bundle()
        Bridge.restoreInstanceState(restoredState, bundle)
        restoredBundle.putAll(restoredState)
        // The bridge key is dropped last, so callers never see it.
        restoredBundle.remove(BRIDGE_KEY)
        return restoredBundle
    }
}
