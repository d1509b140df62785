// Stand-in for the Bridge library (com.livefront.bridge, unserved): keeps large saved states out of the
// Binder transaction. A target's state is stored under a UUID, in memory and as a file in the
// app's cache folder (so it outlives the process); only "uuid_<target class>" goes into outState.
package com.livefront.bridge

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import java.io.File
import java.util.UUID

object Bridge {
    private var callback: SavedStateHandler? = null
    private var dir: File? = null
    private val states = mutableMapOf<String, Bundle>()

    @JvmStatic
    fun initialize(context: Context, callback: SavedStateHandler) {
        this.callback = callback
        dir = File(context.applicationContext.cacheDir, "bridge").apply { mkdirs() }
    }

    private fun key(target: Any) = "uuid_" + target.javaClass.name

    @JvmStatic
    fun saveInstanceState(target: Any, outState: Bundle) {
        val callback = callback ?: return
        val uuid = outState.getString(key(target)) ?: UUID.randomUUID().toString()
        val state = Bundle()
        callback.saveInstanceState(target, state)
        if (state.isEmpty) return
        synchronized(states) { states[uuid] = state }
        outState.putString(key(target), uuid)
        dir?.let { folder ->
            val parcel = Parcel.obtain()
            try {
                state.writeToParcel(parcel, 0)
                File(folder, uuid).writeBytes(parcel.marshall())
            } catch (e: RuntimeException) {
                // values that cannot be written stay in memory only
            } finally {
                parcel.recycle()
            }
        }
    }

    @JvmStatic
    fun restoreInstanceState(target: Any, state: Bundle?) {
        val callback = callback ?: return
        val uuid = state?.getString(key(target)) ?: return
        val data = synchronized(states) { states[uuid] } ?: readFromDisk(uuid)
        callback.restoreInstanceState(target, data)
    }

    private fun readFromDisk(uuid: String): Bundle? {
        val file = dir?.let { File(it, uuid) }?.takeIf { it.exists() } ?: return null
        val parcel = Parcel.obtain()
        return try {
            val bytes = file.readBytes()
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            Bundle.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
