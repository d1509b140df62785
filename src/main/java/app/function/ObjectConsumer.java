package app.function;

/** An action on one value. */
public interface ObjectConsumer<T> {
    void accept(T value);
}
