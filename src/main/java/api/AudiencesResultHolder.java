package api;

import listener.Listener;

/** The audience upload keeps nothing locally, so its outcome needs no bookkeeping. */
public final class AudiencesResultHolder implements Listener {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed() {
    }
}
