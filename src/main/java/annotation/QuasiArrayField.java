package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that PlistMapper fills from the plist key name, found under path. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface QuasiArrayField {
    String name();

    /** Slash-separated dictionaries between the current one and the key. */
    String path() default "";

    boolean required() default false;
    /** The class of each element. */
    Class<?> clazz() default Object.class;

    /** Elements are dictionaries, mapped into instances of clazz. */
    boolean dictionary() default false;

    /** An element that can not be converted fails the field instead of being skipped. */
    boolean strict() default false;
}
