package app.plist.types;

import com.dd.plist.NSNumber;

/** A plist integer, real or boolean. */
public class PlistNumber extends PlistValue {
    public PlistNumber(NSNumber value) {
        super(value);
    }

    /** 0 integer, 1 real, 2 boolean. */
    public int type() {
        return ((NSNumber) value).type();
    }

    public boolean isReal() {
        return ((NSNumber) value).isReal();
    }

    public boolean boolValue() {
        return ((NSNumber) value).boolValue();
    }

    public int intValue() {
        return ((NSNumber) value).intValue();
    }

    public float floatValue() {
        return ((NSNumber) value).floatValue();
    }

    public double doubleValue() {
        return ((NSNumber) value).doubleValue();
    }
}
