/*
 * Listener that records whether one RetrofitConsumption record was uploaded, by writing the flag
 * through ConsumptionWriter.
 */
package api;

import com.norrilor.serendipity.internal.servicelayer.serialisable.consumption.RetrofitConsumption;

import listener.Listener;

import storage.ConsumptionWriter;
import storage.SyncLocks;

public final class ConsumptionListener implements Listener {
    public final ProcessJob owner;
    public final RetrofitConsumption consumption;

    public ConsumptionListener(ProcessJob owner, RetrofitConsumption consumption) {
        this.owner = owner;
        this.consumption = consumption;
    }

    @Override
    public final void onFailed() {
        // Holding SyncLocks.CONSUMPTION keeps this write from overlapping with other code that
        // locks the same object around consumption storage. A new writer is built for each call.
        synchronized (SyncLocks.CONSUMPTION) {
            new ConsumptionWriter(this.owner.context).setUploaded(this.consumption, false);
        }
    }

    @Override
    public final void onSuccess() {
        synchronized (SyncLocks.CONSUMPTION) {
            new ConsumptionWriter(this.owner.context).setUploaded(this.consumption, true);
        }
    }
}
