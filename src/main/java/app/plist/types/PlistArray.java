package app.plist.types;

import com.dd.plist.NSArray;

/** A plist array. */
public class PlistArray extends PlistValue {
    public PlistArray(NSArray value) {
        super(value);
    }

    public int count() {
        return ((NSArray) value).count();
    }

    public PlistValue objectAtIndex(int index) {
        return PlistValue.of(((NSArray) value).objectAtIndex(index));
    }
}
