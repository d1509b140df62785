package casts;

import app.adapter.CastAdapter;

/** Built-in cast adapter to Integer: a number, or a string of digits. */
public class IntegerCastAdapter extends CastAdapter {
    @Override
    public boolean canCast(Class<?> value) {
        return value == Integer.class || value == int.class;
    }

    @Override
    public Object cast(Object from) {
        if (from instanceof Number) return ((Number) from).intValue();
        if (from instanceof String) {
            try {
                return Integer.parseInt(((String) from).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
