/*
 * Two-argument function that ignores the Lookups and returns the QJson argument itself.
 */
package com.welredor.queryengine.interpreter

import kotlin.jvm.internal.Lambda

internal object QJsonPassThroughA : Lambda<Any>(2), Function2<Interpreter.Lookups, QJson, Any> {
    override operator fun invoke(p1: Interpreter.Lookups, p2: QJson): Any = p2
}
