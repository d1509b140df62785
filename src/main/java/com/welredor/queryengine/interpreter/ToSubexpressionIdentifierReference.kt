/*
 * Bound callable reference that forwards a Lookups and a QJson to
 * Interpreter.toSubexpressionIdentifier and returns the SubexpressionIdentifier as Any?.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.SubexpressionIdentifier
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 and flags 0 go to FunctionReferenceImpl along with the target's name and signature,
 * which describe the target for reflection and equality.
 */
internal class ToSubexpressionIdentifierReference(receiver: Any) : FunctionReferenceImpl(
    2,
    receiver,
    Interpreter::class.java,
    "toSubexpressionIdentifier",
    "toSubexpressionIdentifier(Lcom/welredor/queryengine/interpreter/Interpreter\$Lookups;Lcom/welredor/queryengine/interpreter/QJson;)Lcom/welredor/queryengine/queries/SubexpressionIdentifier;",
    0
), Function2<Interpreter.Lookups, QJson, Any?> {
    override operator fun invoke(p1: Interpreter.Lookups, p2: QJson) =
        (this.receiver as Interpreter).toSubexpressionIdentifier(p1, p2)
}
