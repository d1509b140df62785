package app.plist.types;

import com.dd.plist.NSDictionary;

import java.util.Set;

/** A plist dictionary. */
public class PlistDict extends PlistValue {
    public PlistDict(NSDictionary value) {
        super(value);
    }

    public PlistValue objectForKey(String key) {
        return PlistValue.of(((NSDictionary) value).objectForKey(key));
    }

    public boolean containsKey(String key) {
        return ((NSDictionary) value).containsKey(key);
    }

    public Set<String> keySet() {
        return ((NSDictionary) value).keySet();
    }
}
