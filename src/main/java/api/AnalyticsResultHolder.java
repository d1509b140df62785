package api;

import com.norrilor.serendipity.internal.servicelayer.serialisable.analytics.APIError;

import java.util.ArrayList;

import listener.Listener;

import storage.AnalyticsStore;
import storage.SyncLocks;

/** Drops the uploaded analytics records once the upload went through; keeps them otherwise. */
public final class AnalyticsResultHolder implements Listener {
    public final ProcessJob owner;
    public final ArrayList<APIError> analytics;

    public AnalyticsResultHolder(ProcessJob owner, ArrayList<APIError> analytics) {
        this.owner = owner;
        this.analytics = analytics;
    }

    @Override
    public void onSuccess() {
        synchronized (SyncLocks.analyticsLock) {
            new AnalyticsStore(owner.context).delete(analytics);
        }
    }

    @Override
    public void onFailed() {
    }
}
