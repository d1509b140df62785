package rules;

import android.content.Context;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.cvcql.parser.CvcqlAction;

/** Whether a location must be handled even with location handling switched off: a journey action waits for it. */
public final class LocationRules {
    private LocationRules() {
    }

    public static boolean shouldHandle(Context context, PrefsRepository prefs) {
        return !PrefsRepository.getActionsByType(context, CvcqlAction.Type.JOURNEY, System.currentTimeMillis()).isEmpty();
    }
}
