/*
 * Bound callable reference that passes a Lookups and a QJson straight to
 * Interpreter.toFSMIdentifier and yields an FSMIdentifier typed as Any?.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.FSMIdentifier
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ToFSMIdentifierReference(receiver: Any) : FunctionReferenceImpl(
    2,
    receiver,
    Interpreter::class.java,
    "toFSMIdentifier",
    "toFSMIdentifier(Lcom/welredor/queryengine/interpreter/Interpreter\$Lookups;Lcom/welredor/queryengine/interpreter/QJson;)Lcom/welredor/queryengine/queries/FSMIdentifier;",
    0
), Function2<Interpreter.Lookups, QJson, Any?> {
    /**
     * The receiver must be an Interpreter. It is cast at call time, not when the reference is
     * built.
     */
    override operator fun invoke(p1: Interpreter.Lookups, p2: QJson) = (this.receiver as Interpreter).toFSMIdentifier(p1, p2)
}
