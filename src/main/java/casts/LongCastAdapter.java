package casts;

import app.adapter.CastAdapter;

/** Built-in cast adapter to Long: a number, or a string of digits. */
public class LongCastAdapter extends CastAdapter {
    @Override
    public boolean canCast(Class<?> value) {
        return value == Long.class || value == long.class;
    }

    @Override
    public Object cast(Object from) {
        if (from instanceof Number) return ((Number) from).longValue();
        if (from instanceof String) {
            try {
                return Long.parseLong(((String) from).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
