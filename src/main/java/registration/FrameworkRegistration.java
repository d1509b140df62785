package registration;

import android.content.Context;

import app.prefs.PrefsRepository;

import tasks.RegisterRunnable;

/** Finishes a start-up that was cut short (e.g. the device rebooted before the TCF step), from the stored registration. */
public final class FrameworkRegistration {
    private FrameworkRegistration() {
    }

    public static void register(Context context) {
        PrefsRepository prefs = new PrefsRepository(context);
        if (prefs.isUserConsentGranted()) {
            new RegisterRunnable(context, prefs).run();
        }
    }
}
