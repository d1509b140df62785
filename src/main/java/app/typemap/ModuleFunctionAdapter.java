/*
 * Adapts the held a_2 delegate to a one-argument function: invoke casts its argument to f and
 * passes both to the static a_2.m, so any other argument type throws ClassCastException.
 */
package app.typemap;

import functions.UnaryFunction;

public class ModuleFunctionAdapter implements UnaryFunction {
    public final kotlin.reflect.jvm.internal.impl.load.kotlin.a_2 delegate;

    public ModuleFunctionAdapter(kotlin.reflect.jvm.internal.impl.load.kotlin.a_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object argument) {
        return kotlin.reflect.jvm.internal.impl.load.kotlin.a_2.m(this.delegate, (kotlin.reflect.jvm.internal.impl.load.kotlin.f) argument);
    }
}
