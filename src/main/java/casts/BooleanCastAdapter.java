package casts;

import app.adapter.CastAdapter;

/** Built-in cast adapter to Boolean: a boolean, or true/yes/1 and false/no/0 as text. */
public class BooleanCastAdapter extends CastAdapter {
    @Override
    public boolean canCast(Class<?> value) {
        return value == Boolean.class || value == boolean.class;
    }

    @Override
    public Object cast(Object from) {
        if (from instanceof Boolean) return from;
        if (from instanceof String) {
            String s = ((String) from).trim();
            if ("true".equalsIgnoreCase(s) || "yes".equalsIgnoreCase(s) || "1".equals(s)) return Boolean.TRUE;
            if ("false".equalsIgnoreCase(s) || "no".equalsIgnoreCase(s) || "0".equals(s)) return Boolean.FALSE;
        }
        return null;
    }
}
