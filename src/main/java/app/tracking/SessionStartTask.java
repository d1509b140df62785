/*
 * Records that an activity has started, on a background-priority thread. It builds a
 * ContainerSession from a new random id, the activity's class name and hashCode, and the current
 * time. It then stores the session through SessionRecorder while holding the shared session lock.
 */
package app.tracking;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import com.norrilor.serendipity.internal.application.model.ContainerSession;

import app.prefs.PrefsRepository;

import java.util.UUID;

import storage.SessionRecorder;
import storage.SyncLocks;

import util.TimeUtils;

public final class SessionStartTask implements Runnable {
    public final Activity activity;

    public SessionStartTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        new PrefsRepository(activity.getApplicationContext());
        Context context = activity.getApplicationContext();

        // A fresh UUID for every start, so no two start records share an id.
        String sessionId = UUID.randomUUID().toString();
        String clsName = activity.getClass().getSimpleName();
        int clsHash = activity.hashCode();
        long timestamp = System.currentTimeMillis();
        // The final argument is true here and false in SessionStopTask, which marks this record as
        // a start.
        ContainerSession containerSession = new ContainerSession(sessionId, clsName, "", clsHash, timestamp, TimeUtils.now(), true);

        // sessionLock keeps this write from overlapping with stop records and any other writer
        // that holds the same lock.
        synchronized (SyncLocks.sessionLock) {
            SessionRecorder sessionRecorder = new SessionRecorder(context);
            sessionRecorder.record(containerSession);
        }

    }

}
