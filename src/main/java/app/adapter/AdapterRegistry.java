package app.adapter;

import java.util.ArrayList;
import java.util.List;

import casts.DoubleCastAdapter;
import casts.StringCastAdapter;
import casts.BooleanCastAdapter;
import casts.LongCastAdapter;
import casts.FloatCastAdapter;
import casts.IntegerCastAdapter;

/** Registry of cast adapters. */
public class AdapterRegistry {
    /** Built-in adapters. */
    public static List adapters = new ArrayList(2);

    /** Collection of registered user adapters. */
    public static List userAdapters = new ArrayList(2);

    /**
     * Registers the built-in adapters.
     */
    static {
        // Order matters: cast tries these in insertion order and returns the first non-null
        // result.
        adapters.add(new StringCastAdapter());
        adapters.add(new IntegerCastAdapter());
        adapters.add(new LongCastAdapter());
        adapters.add(new FloatCastAdapter());
        adapters.add(new DoubleCastAdapter());
        adapters.add(new BooleanCastAdapter());
    }

    /**
     * Adds a custom adapter; {@code null} is ignored.
     */
    public static void addAdapter(CastAdapter caller) {
        if (caller != null) {
            userAdapters.add(caller);
        }
    }

    /** Casts {@code from} to {@code to} with the first matching adapter; custom adapters are tried first. */
    public static <T> T cast(Object from, Class<T> to) throws Exception {
        // A user adapter that claims the type but returns null falls through to the next one, then
        // to the built-ins.
        for (CastAdapter caster : (List<CastAdapter>)userAdapters) {
            if (caster.canCast(to)) {
                Object casted = caster.cast(from);
                if (casted != null) {
                    return (T)casted;
                }
            }
        }

        // See if any of our default adapters work.
        for (CastAdapter caster : (List<CastAdapter>)adapters) {
            if (caster.canCast(to)) {
                Object casted = caster.cast(from);
                if (casted != null) {
                    return (T)casted;
                }
            }
        }

        // Reached when no adapter claims the type or every claiming one returned null; exceptions
        // thrown by an adapter propagate instead.
        return null;
    }

    /**
     * True as soon as any adapter claims the type, even if its cast would return null.
     */
    public static boolean hasAdapterFor(Class<?> to) {
        for (CastAdapter caster : (List<CastAdapter>)userAdapters) {
            if (caster.canCast(to)) {
                return true;
            }
        }

        for (CastAdapter caster : (List<CastAdapter>)adapters) {
            if (caster.canCast(to)) {
                return true;
            }
        }

        return false;
    }
}
