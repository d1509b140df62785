package app.sessions;

import android.content.Context;

import app.prefs.PrefsRepository;

/**
 * Groups together the bits of context required to do trivial work related to session pairing.
 */
public final class SessionEnvironment {
    
    /**
     * Both references are fixed at construction and never checked for null.
     */
    public final Context           context;
    public final PrefsRepository sessionStore;
    
    public SessionEnvironment(final Context context,
                              final PrefsRepository sessionStore) {
        this.context = context;
        this.sessionStore = sessionStore;
    }
}
