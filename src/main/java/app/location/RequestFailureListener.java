package app.location;

import app.util2.RuntimeFlags;

import com.google.android.gms.tasks.OnFailureListener;

public final class RequestFailureListener implements OnFailureListener {

    /**
     * A failed request clears the shared flag; with two requests, whichever callback runs last
     * decides the value.
     */
    @Override
    public final void onFailure(Exception e) {
        e.getMessage();
        RuntimeFlags.initialized = false;
    }
}
