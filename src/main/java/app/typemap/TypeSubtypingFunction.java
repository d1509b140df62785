/*
 * Exposes the static a_2.o as a stateless two-argument function, casting the first argument to c_2
 * and the second to g; other types throw ClassCastException.
 */
package app.typemap;

import functions.BinaryFunction;

public class TypeSubtypingFunction implements BinaryFunction {

    public static final TypeSubtypingFunction INSTANCE = new TypeSubtypingFunction();

    public TypeSubtypingFunction() {
    }

    @Override
    public Object invoke(Object subtype, Object supertype) {
        return kotlin.reflect.jvm.internal.impl.load.kotlin.a_2.o((kotlin.reflect.jvm.internal.impl.load.kotlin.c_2) subtype, (kotlin.reflect.jvm.internal.impl.load.kotlin.g) supertype);
    }
}
