package app.sync;

import java.util.concurrent.atomic.AtomicBoolean;

/** Shared synchronization objects. */
public final class Locks {
    /** Object lock. */
    public static final Object lock = new Object();

    /** Flag, initially false. */
    public static final AtomicBoolean running = new AtomicBoolean(false);
}
