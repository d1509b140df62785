package com.welredor.android.engine

/** A JavaScript engine holding one loaded segments script. */
internal interface Engine {
    /** Makes onStateChange(json) and onErrors(message) callable from the script. */
    fun setCallbacks(onStateChange: (String) -> Unit, onErrors: (String) -> Unit)

    /** Runs [script] and returns its result as Kotlin values (String, Double, Boolean, List, Map). */
    fun evaluate(script: String): Any?

    fun close()
}
