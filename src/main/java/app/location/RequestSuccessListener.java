package app.location;

import app.util2.RuntimeFlags;

import com.google.android.gms.tasks.OnSuccessListener;

public final class RequestSuccessListener implements OnSuccessListener {

    @Override
    public final void onSuccess(Object o) {
        // Set by any single successful request, even if the other request fails.
        RuntimeFlags.initialized = true;
    }
}
