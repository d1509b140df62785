/*
 * Bound callable reference that forwards a Lookups and a QJson to Interpreter.toQuery and returns
 * its untyped result.
 */
package com.welredor.queryengine.interpreter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ToQueryReference(receiver: Any) : FunctionReferenceImpl(
    2,
    receiver,
    Interpreter::class.java,
    "toQuery",
    "toQuery(Lcom/welredor/queryengine/interpreter/Interpreter\$Lookups;Lcom/welredor/queryengine/interpreter/QJson;)Ljava/lang/Object;",
    0
), Function2<Interpreter.Lookups, QJson, Any?> {
    /**
     * A non-Interpreter receiver throws ClassCastException here, at call time.
     */
    override operator fun invoke(p1: Interpreter.Lookups, p2: QJson) = (this.receiver as Interpreter).toQuery(p1, p2)
}
