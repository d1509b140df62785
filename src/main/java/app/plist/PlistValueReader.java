package app.plist;

import app.plist.types.PlistArray;
import app.plist.types.PlistDict;
import app.plist.types.PlistNumber;
import app.plist.types.PlistValue;

import ch.nth.simpleplist.parser.PlistParseException;

/**
 * Class which reads a {@link PlistDict} and extracts specific types.
 */
public class PlistValueReader {

    /**
     * Read out an array for a key
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found or the value type doesn't match
     */
    public PlistArray getArray(String key, PlistDict dict) throws PlistParseException {
        // get the value from the dictionary
        PlistValue value = dict.objectForKey(key);

        // check for errors
        if (value == null) {
            // Only a PlistArray passes. A dictionary or scalar stored under the key fails here
            // with its own message.
            throw new PlistParseException("Error parsing array with key: " + key);
        }
        if (!(value instanceof PlistArray)) {
            throw new PlistParseException("Array with key: " + key + " is not a collection!");
        }

        return (PlistArray) value;
    }

    /**
     * Read out a boolean for a key. Fails if the property is not a boolean
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found or the value is not a boolean
     */
    public boolean getBoolean(String key, PlistDict dict) throws PlistParseException {
        // get the value from the dictionary
        PlistValue value = dict.objectForKey(key);

        // check for errors
        if (value == null) {
            throw new PlistParseException("Error parsing property with key: " + key);
        }
        // Only a number of type 2 passes, so integer-typed 0 or 1 are rejected here.
        if (!(value instanceof PlistNumber)) {
            throw new PlistParseException("Property with key: " + key + " is not a boolean");
        }
        PlistNumber number = (PlistNumber) value;
        // 2 is the boolean number type
        if (number.type() != 2) {
            throw new PlistParseException("Property with key: " + key + " is not a boolean");
        }

        return number.boolValue();
    }

    /**
     * Read out a dictionary for a key.
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found or the value is not a dictionary
     */
    public PlistDict getDict(String key, PlistDict dict) throws PlistParseException {
        // get the value from the dictionary
        PlistValue value = dict.objectForKey(key);

        // check for errors
        if (!(value instanceof PlistDict)) {
            // A missing key yields null, which also fails instanceof, so this single check covers
            // both cases with one message.
            throw new PlistParseException("Error parsing dictionary with key: " + key);
        }

        return (PlistDict) value;
    }

    /**
     * Read out a double for a key. Fails if the property is not a real value.
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found or the value is not a real value
     */
    public double getDouble(String key, PlistDict dict) throws PlistParseException {
        // get the value from the dictionary
        PlistValue value = dict.objectForKey(key);

        // check for errors
        if (value == null) {
            throw new PlistParseException("Error parsing property with key: " + key);
        }
        if (!(value instanceof PlistNumber)) {
            throw new PlistParseException("Property with key: " + key + " is not a double");
        }
        PlistNumber number = (PlistNumber) value;
        // Integer-typed numbers are rejected. getDoubleLenient retries them through the string
        // form.
        if (!number.isReal()) {
            throw new PlistParseException("Property with key: " + key + " is not a double");
        }

        // return double
        return number.doubleValue();
    }

    /**
     * Read out a float for a key. Fails if the property is not a real value.
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found or the value is not a real value
     */
    public float getFloat(String key, PlistDict dict) throws PlistParseException {
        // get the value from the dictionary
        PlistValue value = dict.objectForKey(key);

        // check for errors
        if (value == null) {
            throw new PlistParseException("Error parsing property with key: " + key);
        }
        if (!(value instanceof PlistNumber)) {
            throw new PlistParseException("Property with key: " + key + " is not a float");
        }
        PlistNumber number = (PlistNumber) value;
        // The same rule as getDouble applies: only reals pass.
        if (!number.isReal()) {
            throw new PlistParseException("Property with key: " + key + " is not a float");
        }

        // return float
        return number.floatValue();
    }

    /**
     * Read out a boolean for a key. Doesn't fail if the property is not a boolean, but parses it as a string.
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found
     */
    public boolean getBooleanLenient(String key, PlistDict dict) throws PlistParseException {
        // if there's an error, try as string
        try {
            // On any failure, including a missing key, this retries through the string form. The
            // generic message then replaces both earlier ones, so the type-specific text is lost.
            // getBooleanFromString only fails on a missing key, so for a present key this never
            // throws, and anything that is not a boolean or "true" reads as false.
            return getBoolean(key, dict);
        } catch (PlistParseException e) {
            try {
                return getBooleanFromString(key, dict);
            } catch (PlistParseException e2) {
                throw new PlistParseException("Error parsing property with key: " + key);
            }
        }
    }

    /**
     * Read out a double for a key. Doesn't fail when the property is not a real value, but parses it as a string.
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found or the value is not a real value
     */
    public double getDoubleLenient(String key, PlistDict dict) throws PlistParseException {
        // if there's an error, try as string
        try {
            // A value whose string form Double.parseDouble accepts also succeeds here, e.g. the
            // string " 2.5 ", since surrounding whitespace is ignored.
            return getDouble(key, dict);
        } catch (PlistParseException e) {
            try {
                return getDoubleFromString(key, dict);
            } catch (PlistParseException e2) {
                throw new PlistParseException("Error parsing property with key: " + key);
            }
        }
    }

    /**
     * Read out a float for a key. Doesn't fail when the property is not a real value, but parses it as a string.
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found or the value is not a real value
     */
    public float getFloatLenient(String key, PlistDict dict) throws PlistParseException {
        // if there's an error, try as string
        try {
            return getFloat(key, dict);
        } catch (PlistParseException e) {
            try {
                return getFloatFromString(key, dict);
            } catch (PlistParseException e2) {
                throw new PlistParseException("Error parsing property with key: " + key);
            }
        }
    }

    /**
     * Read out a int for a key. Doesn't fail when the property is not an integer, but parses it as a string.
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found or the value is not an int
     */
    public int getIntLenient(String key, PlistDict dict) throws PlistParseException {
        // if there's an error, try as string
        try {
            // Integer.parseInt is stricter than the floating-point parsers, so strings like "3.0"
            // or " 3" fail on both attempts.
            return getInt(key, dict);
        } catch (PlistParseException e) {
            try {
                return getIntFromString(key, dict);
            } catch (PlistParseException e2) {
                throw new PlistParseException("Error parsing property with key: " + key);
            }
        }
    }

    /**
     * Read out an integer for a key. Fails if the property is not an integer.
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found or the value is not an integer
     */
    public int getInt(String key, PlistDict dict) throws PlistParseException {
        // get the value from the dictionary
        PlistValue value = dict.objectForKey(key);

        // check for errors
        if (value == null) {
            throw new PlistParseException("Error parsing property with key: " + key);
        }
        if (!(value instanceof PlistNumber)) {
            throw new PlistParseException("Property with key: " + key + " is not a integer");
        }
        PlistNumber number = (PlistNumber) value;
        // 0 is the integer number type
        if (number.type() != 0) {
            throw new PlistParseException("Property with key: " + key + " is not a integer");
        }

        // return integer
        return number.intValue();
    }

    /**
     * Read out any type for a key.
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key as a java object
     * @throws PlistParseException if the property can't be found
     */
    public Object getObject(String key, PlistDict dict) throws PlistParseException {
        // get the value from the dictionary
        PlistValue value = dict.objectForKey(key);

        // check for errors
        if (value == null) {
            // Only a missing key fails. Converting the value is left to toJavaObject.
            throw new PlistParseException("Error parsing property with key: " + key);
        }

        // return object as java object
        return value.toJavaObject();
    }

    /**
     * Read out a boolean for a key. Force parsing a string.
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found
     */
    public boolean getBooleanFromString(String key, PlistDict dict) throws PlistParseException {
        // get the value from the dictionary
        PlistValue value = dict.objectForKey(key);

        // check for errors
        if (value == null) {
            throw new PlistParseException("Error parsing property with key: " + key);
        }

        // parse the string value
        String v = value.toString();
        // Case is ignored, so "TRUE" gives true. Anything else, including "1" or "yes", gives
        // false rather than an error.
        if ("true".equalsIgnoreCase(v)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Read out a double for a key. Force parse a string.
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found or the value is not a real value
     */
    public double getDoubleFromString(String key, PlistDict dict) throws PlistParseException {
        // get the value from the dictionary
        PlistValue value = dict.objectForKey(key);

        // check for errors
        if (value == null) {
            throw new PlistParseException("Error parsing property with key: " + key);
        }

        // parse the string value
        String v = value.toString();
        try {
            // Accepts forms like "1e3" (1000.0), "NaN" and "Infinity", and ignores leading or
            // trailing whitespace.
            return Double.parseDouble(v);
        } catch (NumberFormatException nfe) {
            throw new PlistParseException("Property with key: " + key + " is not a double");
        }
    }

    /**
     * Read out a float for a key. Force parse a string.
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found or the value is not a real value
     */
    public float getFloatFromString(String key, PlistDict dict) throws PlistParseException {
        // get the value from the dictionary
        PlistValue value = dict.objectForKey(key);

        // check for errors
        if (value == null) {
            throw new PlistParseException("Error parsing property with key: " + key);
        }

        // parse the string value
        String v = value.toString();
        try {
            // Same rules as parseDouble. A value beyond float range becomes Infinity instead of
            // failing, e.g. "1e40".
            return Float.parseFloat(v);
        } catch (NumberFormatException nfe) {
            throw new PlistParseException("Property with key: " + key + " is not a float");
        }
    }

    /**
     * Read out a integer for a key. Force parse a string
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found or the value is not an integer
     */
    public int getIntFromString(String key, PlistDict dict) throws PlistParseException {
        // get the value from the dictionary
        PlistValue value = dict.objectForKey(key);

        // check for errors
        if (value == null) {
            throw new PlistParseException("Error parsing property with key: " + key);
        }

        // parse the string value
        String v = value.toString();
        try {
            // Allows a leading sign, but no whitespace, decimal point or value outside int range,
            // e.g. "2147483648" fails.
            return Integer.parseInt(v);
        } catch (NumberFormatException nfe) {
            throw new PlistParseException("Property with key: " + key + " is not a integer");
        }
    }

    /**
     * Read out a string for a key
     *
     * @param key  the keyname
     * @param dict the {@link PlistDict} to read the value from
     * @return the value of the key
     * @throws PlistParseException if the property can't be found
     */
    public String getString(String key, PlistDict dict) throws PlistParseException {
        // get the value from the dictionary
        PlistValue value = dict.objectForKey(key);

        // check for errors
        if (value == null) {
            // Any value type passes and its toString form is returned, so there is no type check
            // at all.
            throw new PlistParseException("Error parsing property with key: " + key);
        }

        // get the string value
        return value.toString();
    }
}
