/*
 * Interface whose implementations create type values from strings, object names and primitive
 * kinds, box them and render them back as strings, with all values held as plain Object.
 */
package app.typemap;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public interface TypeFactory {
    Object boxType(Object obj);

    Object createFromString(String str);

    Object createObjectType(String str);

    Object createPrimitiveType(PrimitiveType primitiveType);

    Object getJavaLangClassType();

    String toString(Object obj);
}
