package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that PlistMapper fills from the plist key name, found under path. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DictionaryField {
    String name();

    /** Slash-separated dictionaries between the current one and the key. */
    String path() default "";

    boolean required() default false;

}
