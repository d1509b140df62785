package casts;

import app.adapter.CastAdapter;

/** Built-in cast adapter to Double: a number, or a numeric string. */
public class DoubleCastAdapter extends CastAdapter {
    @Override
    public boolean canCast(Class<?> value) {
        return value == Double.class || value == double.class;
    }

    @Override
    public Object cast(Object from) {
        if (from instanceof Number) return ((Number) from).doubleValue();
        if (from instanceof String) {
            try {
                return Double.parseDouble(((String) from).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
