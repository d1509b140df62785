package com.welredor.android.rhinoengine

import com.welredor.android.engine.EngineTracker
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Undefined

/** Like RhinoEngineImplementation, but converts results by walking Rhino's arrays and objects, without JSON. */
internal class OptimisedRhinoEngineImplementation(engineTracker: EngineTracker?) :
    RhinoEngineImplementation(engineTracker) {

    override fun toKotlin(cx: Context, result: Any?): Any? = convert(result)

    private fun convert(value: Any?): Any? = when {
        value == null || Undefined.isUndefined(value) -> null
        value is NativeArray -> value.map(::convert)
        value is NativeObject -> value.entries.associate { it.key.toString() to convert(it.value) }
        value is CharSequence -> value.toString()
        value is Number -> value.toDouble()
        else -> value
    }
}
