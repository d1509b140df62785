package api;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;

import java.util.ArrayList;

import listener.Listener;

import storage.ActionRecorder;
import storage.ProfileStore;
import storage.SyncLocks;

/** Once the profile data went through, forgets what it reported: received profiles and reported actions. */
public final class ProfileResultHolder implements Listener {
    public final ProcessJob owner;
    public final ArrayList<?> receivedProfiles;
    public final ArrayList<ContainerAction> triggeredActions;
    public final ArrayList<ContainerAction> errorActions;

    public ProfileResultHolder(ProcessJob owner, ArrayList<?> receivedProfiles, ArrayList<ContainerAction> triggeredActions,
                               ArrayList<ContainerAction> errorActions) {
        this.owner = owner;
        this.receivedProfiles = receivedProfiles;
        this.triggeredActions = triggeredActions;
        this.errorActions = errorActions;
    }

    @Override
    public void onSuccess() {
        synchronized (SyncLocks.profileLock) {
            new ProfileStore(owner.context).clearReceived(receivedProfiles);
        }
        synchronized (SyncLocks.ACTION_LOCK) {
            ActionRecorder recorder = new ActionRecorder(owner.context);
            for (ContainerAction action : triggeredActions) {
                recorder.delete(action.getActionId());
            }
            for (ContainerAction action : errorActions) {
                recorder.delete(action.getActionId());
            }
        }
    }

    @Override
    public void onFailed() {
    }
}
