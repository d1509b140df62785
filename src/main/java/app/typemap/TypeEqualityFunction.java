/*
 * Exposes the static a_2.n as a stateless two-argument function, casting the first argument to c_2
 * and the second to g; other types throw ClassCastException.
 */
package app.typemap;

import functions.BinaryFunction;

public class TypeEqualityFunction implements BinaryFunction {

    public static final TypeEqualityFunction INSTANCE = new TypeEqualityFunction();

    public TypeEqualityFunction() {
    }

    @Override
    public Object invoke(Object type, Object other) {
        return kotlin.reflect.jvm.internal.impl.load.kotlin.a_2.n((kotlin.reflect.jvm.internal.impl.load.kotlin.c_2) type, (kotlin.reflect.jvm.internal.impl.load.kotlin.g) other);
    }
}
