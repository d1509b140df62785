/*
 * A Rhino script object whose Int-keyed get, put, has and delete all use the string-keyed slots,
 * so index 5 and key "5" share one property.
 */
package com.welredor.android.rhinoengine

import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.ScriptRuntime
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.TopLevel

// A NativeObject that reads and writes integer keys in their string form.
internal class AlwaysStringKeyObject(scope: Scriptable) : NativeObject() {

    /**
     * Attaches the object to scope as its parent, then sets its prototype to that scope's built-in
     * Object prototype.
     */
    init {
        ScriptRuntime.setObjectProtoAndParent(this, scope)
        prototype = TopLevel.getBuiltinPrototype(scope, TopLevel.Builtins.Object)
    }

    override fun get(index: Int, start: Scriptable?): Any = super.get(index.toString(), start)

    override fun put(index: Int, start: Scriptable?, value: Any?) {
        super.put(index.toString(), start, value)
    }

    override fun has(index: Int, start: Scriptable?): Boolean = super.has(index.toString(), start)

    override fun delete(index: Int) {
        super.delete(index.toString())
    }

    /**
     * The Map views delegate unchanged to NativeObject. Keys stored through the Int methods show
     * up here as strings, e.g. "5".
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>> get() = super.entries
    override val keys: MutableSet<Any?> get() = super.keys
    override val size: Int get() = super.size
    override val values: MutableCollection<Any?> get() = super.values
}
