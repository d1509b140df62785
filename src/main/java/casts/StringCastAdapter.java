package casts;

import app.adapter.CastAdapter;

/** Built-in cast adapter to String: any value, as its text. */
public class StringCastAdapter extends CastAdapter {
    @Override
    public boolean canCast(Class<?> value) {
        return value == String.class;
    }

    @Override
    public Object cast(Object from) {
        return (from == null) ? null : from.toString();
    }
}
