package ch.nth.simpleplist.util;

/** Stand-in for the unserved simple-plist library's exception: no instance of a field's type can be made. */
public class InstantiationException extends Exception {
    public InstantiationException(String message) {
        super(message);
    }
}
