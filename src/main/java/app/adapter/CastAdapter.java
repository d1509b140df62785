package app.adapter;

/**
 * Converts objects to a target type.
 */
public abstract class CastAdapter {
    /** Returns {@code true} if this adapter can cast to the given type. */
    public abstract boolean canCast(Class<?> value);

    /** Casts the given object; returns {@code null} if it cannot. */
    public abstract Object cast(Object from) throws Exception;
}
