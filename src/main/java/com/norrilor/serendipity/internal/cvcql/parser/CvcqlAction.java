package com.norrilor.serendipity.internal.cvcql.parser;

/**
 * CVCQL: action kinds.
 */
public final class CvcqlAction {
    public enum Type {
        UNKNOWN,
        CALENDAR,
        JOURNEY
    }

    private CvcqlAction() {
    }
}
