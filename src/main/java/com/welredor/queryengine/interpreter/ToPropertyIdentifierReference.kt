/*
 * Bound callable reference that sends a Lookups and a QJson to Interpreter.toPropertyIdentifier.
 * Its signature string records a List result.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.PropertyIdentifier
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ToPropertyIdentifierReference(receiver: Any) : FunctionReferenceImpl(
    2,
    receiver,
    Interpreter::class.java,
    "toPropertyIdentifier",
    "toPropertyIdentifier-3c-iC3g(Lcom/welredor/queryengine/interpreter/Interpreter\$Lookups;Lcom/welredor/queryengine/interpreter/QJson;)Ljava/util/List;",
    0
), Function2<Interpreter.Lookups, QJson, Any?> {
    /**
     * The receiver is cast on every call, so only an Interpreter receiver works.
     */
    override operator fun invoke(p1: Interpreter.Lookups, p2: QJson) =
        (this.receiver as Interpreter).toPropertyIdentifier(
            p1,
            p2
        )
}
