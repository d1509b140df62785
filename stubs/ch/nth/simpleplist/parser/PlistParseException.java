package ch.nth.simpleplist.parser;

/** Stand-in for the unserved simple-plist library's exception: a plist could not be read or mapped. */
public class PlistParseException extends Exception {
    public PlistParseException(String message) {
        super(message);
    }

    public PlistParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
