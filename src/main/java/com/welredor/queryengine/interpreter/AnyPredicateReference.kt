/*
 * Bound callable reference to Predicates.anyPredicate. It takes a PropertyIdentifier and a list of
 * predicates, and it forwards the identifier's value, which the signature string gives as a List.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.PropertyIdentifier
import kotlin.jvm.internal.FunctionReferenceImpl

private class AnyPredicateReference(receiver: Any) : FunctionReferenceImpl(
    2,
    receiver,
    Predicates::class.java,
    "anyPredicate",
    "anyPredicate(Ljava/util/List;Ljava/util/List;)Lkotlin/jvm/functions/Function1;",
    0
), Function2<PropertyIdentifier, List<Function1<Any?, Boolean>>, Any?> {
    /**
     * The receiver is cast on every call, so a non-Predicates receiver fails here rather than at
     * construction.
     */
    override operator fun invoke(p1: PropertyIdentifier, p2: List<Function1<Any?, Boolean>>) =
        (this.receiver as Predicates).anyPredicate(
            p1.value,
            p2
        )
}
