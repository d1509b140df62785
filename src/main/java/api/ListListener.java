/*
 * Listener that flags a batch of dwell items as uploaded or not, through DwellStore.
 */
package api;

import java.util.ArrayList;
import java.util.List;

import listener.Listener;

import storage.DwellStore;
import storage.SyncLocks;

public final class ListListener implements Listener {
    public final ProcessJob owner;
    public final List<?> items;

    public ListListener(ProcessJob owner, ArrayList<?> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onFailed() {
        // The update runs under SyncLocks.DWELL so it does not interleave with other dwell-storage
        // code holding that lock. The whole list gets the same flag.
        synchronized (SyncLocks.DWELL) {
            new DwellStore(this.owner.context).setUploaded(this.items, false);
        }
    }

    @Override
    public final void onSuccess() {
        synchronized (SyncLocks.DWELL) {
            new DwellStore(this.owner.context).setUploaded(this.items, true);
        }
    }
}
