/*
 * Supplies a value on demand by returning the result of e_2.a(); the shared INSTANCE holds no
 * state.
 */
package app.typemap;

import functions.NullaryFunction;

public class DefaultTypeSupplier implements NullaryFunction {
    public static final DefaultTypeSupplier INSTANCE = new DefaultTypeSupplier();

    public DefaultTypeSupplier() {
    }

    @Override
    public Object invoke() {
        return kotlin.reflect.jvm.internal.impl.load.kotlin.e_2.a();
    }
}
