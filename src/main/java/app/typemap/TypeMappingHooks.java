/*
 * Interface of callbacks a type mapper can consult: predefined names or types for a ClassInfo, a
 * common supertype of several TypeModels, preprocessing of a type and handling of an error type.
 */
package app.typemap;

import java.util.Collection;

import descriptors.ClassInfo;
import types.TypeModel;

public interface TypeMappingHooks {
    TypeModel commonSupertype(Collection<TypeModel> collection);

    String getPredefinedFullInternalNameForClass(ClassInfo classInfo);

    String getPredefinedInternalNameForClass(ClassInfo classInfo);

    Object getPredefinedTypeForClass(ClassInfo classInfo);

    TypeModel preprocessType(TypeModel type);

    void processErrorType(TypeModel type, ClassInfo classInfo);
}
