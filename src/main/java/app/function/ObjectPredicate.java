package app.function;

/** A test on one value. */
public interface ObjectPredicate<T> {
    boolean test(T value);
}
