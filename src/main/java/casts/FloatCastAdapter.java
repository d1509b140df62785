package casts;

import app.adapter.CastAdapter;

/** Built-in cast adapter to Float: a number, or a numeric string. */
public class FloatCastAdapter extends CastAdapter {
    @Override
    public boolean canCast(Class<?> value) {
        return value == Float.class || value == float.class;
    }

    @Override
    public Object cast(Object from) {
        if (from instanceof Number) return ((Number) from).floatValue();
        if (from instanceof String) {
            try {
                return Float.parseFloat(((String) from).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
