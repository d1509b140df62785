/*
 * Wraps TypeStringParser.parse as a stateless one-argument function; the argument must be a
 * String, or the cast throws ClassCastException.
 */
package app.typemap;

import functions.UnaryFunction;

public class StringToTypeFunction implements UnaryFunction {
    public static final StringToTypeFunction INSTANCE = new StringToTypeFunction();

    public StringToTypeFunction() {
    }

    @Override
    public Object invoke(Object str) {
        return TypeStringParser.parse((String) str);
    }
}
