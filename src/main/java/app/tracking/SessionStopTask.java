/*
 * Records that an activity has stopped, on a background-priority thread. It builds a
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

public final class SessionStopTask implements Runnable {
    public final Activity activity;

    public SessionStopTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        new PrefsRepository(activity.getApplicationContext());
        Context context = activity.getApplicationContext();

        // The id is generated anew, so a stop record shares the class name and hashCode with its
        // start record but not the session id.
        String sessionId = UUID.randomUUID().toString();
        String clsName = activity.getClass().getSimpleName();
        int clsHash = activity.hashCode();
        long timestamp = System.currentTimeMillis();
        // The final argument false marks this as a stop record, where SessionStartTask passes
        // true.
        ContainerSession containerSession = new ContainerSession(sessionId, clsName, "", clsHash, timestamp, TimeUtils.now(), false);

            // Uses the same sessionLock as SessionStartTask, so start and stop records for the
            // same activity are never written at the same time.
            synchronized (SyncLocks.sessionLock) {
                SessionRecorder sessionRecorder = new SessionRecorder(context);
                sessionRecorder.record(containerSession);
            }

    }

}
