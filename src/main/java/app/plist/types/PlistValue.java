package app.plist.types;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;

/**
 * One value of a parsed property list. The parsing and the values are dd-plist's (com.dd.plist);
 * these types give them the names the plist mapper reads.
 */
public class PlistValue {
    public final NSObject value;

    public PlistValue(NSObject value) {
        this.value = value;
    }

    public static PlistValue of(NSObject value) {
        if (value == null) {
            return null;
        } else if (value instanceof NSDictionary) {
            return new PlistDict((NSDictionary) value);
        } else if (value instanceof NSArray) {
            return new PlistArray((NSArray) value);
        } else if (value instanceof NSNumber) {
            return new PlistNumber((NSNumber) value);
        }
        return new PlistValue(value);
    }

    /** The value as String, Integer/Long, Double, Boolean, Date, byte[], array, Map or List. */
    public Object toJavaObject() {
        return value.toJavaObject();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
