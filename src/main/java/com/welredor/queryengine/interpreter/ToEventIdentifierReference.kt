/*
 * Bound callable reference that forwards a Lookups and a QJson to Interpreter.toEventIdentifier
 * and returns its result, which the signature string records as a String.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.EventIdentifier
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ToEventIdentifierReference(receiver: Any) : FunctionReferenceImpl(
    2,
    receiver,
    Interpreter::class.java,
    "toEventIdentifier",
    "toEventIdentifier-HPlsBMM(Lcom/welredor/queryengine/interpreter/Interpreter\$Lookups;Lcom/welredor/queryengine/interpreter/QJson;)Ljava/lang/String;",
    0
), Function2<Interpreter.Lookups, QJson, Any?> {
    /**
     * The receiver is cast on each call, so a non-Interpreter receiver throws ClassCastException
     * here.
     */
    override operator fun invoke(p1: Interpreter.Lookups, p2: QJson) =
        (this.receiver as Interpreter).toEventIdentifier(
            p1,
            p2
        )
}
