package com.norrilor.serendipity.internal.lifecycle.haunt;

/** The places a user haunts. */
public final class HauntManager {
    public enum HauntType {
        HOME
    }

    private HauntManager() {
    }
}
