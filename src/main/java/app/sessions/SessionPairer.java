/*
 * Turns recorded session start and end events into timed session pairs. getPairedSessions loads
 * all events under the shared session lock and pairs each start with the first following end that
 * has the same activity hash. It then removes the paired events from the loaded list and drops
 * pairs shorter than 30 seconds. Finally it writes the remaining unpaired events back through
 * PrefsRepository.storeUnsent and returns the kept pairs.
 */
package app.sessions;

import android.content.Context;

import com.norrilor.serendipity.internal.application.model.ContainerSession;
import com.norrilor.serendipity.internal.servicelayer.serialisable.session.RetrofitSession;

import app.prefs.PrefsRepository;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import storage.SessionRecorder;
import storage.SyncLocks;

import util.TimeUtils;

/**
 * Constructs pairs of sessions from recorded session events. Each pair of sessions
 * includes the time when the session started and the time when it ended.
 */
public final class SessionPairer {
    
    /**
     * Holds the context and store passed in, which are used for loading and for the write-back.
     */
    public final SessionEnvironment state;
    
    /**
     * Creates a new SessionPairer
     *
     * @param context      a valid application context
     * @param sessionStore store into which the sessions left unpaired are written back
     */
    public SessionPairer(final Context context,
                         final PrefsRepository sessionStore) {
        state = new SessionEnvironment(context, sessionStore);
        
    }
    
    /**
     * Returns pairs of sessions that have been recorded.
     *
     * @return a list of pairs of sessions
     */
    public final ArrayList<RetrofitSession> getPairedSessions() {
        final ArrayList<ContainerSession> result;
        // Only the load holds SyncLocks.sessionLock; pairing and the later write-back run outside
        // the lock.
        synchronized (SyncLocks.sessionLock) {
            result = new SessionRecorder(state.context).loadAll();
        }
        final int numOfSessions = result.size();
        final ArrayList<RetrofitSession> resultPairs = new ArrayList<>();
        for (int i = 0; i < numOfSessions; i++) {
            if (result.get(i).isStarted()) {
                final ContainerSession start = result.get(i);
                Objects.toString(start);
    
                // Scanning starts at i, so the first end event at or after the start with an equal
                // activity hash becomes the partner, and the inner break stops the scan there.
                for (int j = i; j < numOfSessions; j++) {
                    if (!result.get(j).isStarted() && start.getActivityHash() == result.get
                            (j).getActivityHash()) {
                        final ContainerSession end = result.get(j);
                        Objects.toString(end);
    
                        // Both timestamps are converted from local time with their stored offsets
                        // to UTC before the pair is built.
                        RetrofitSession sessionPair = new RetrofitSession(
                                start.getSessionId(),
                                end.getSessionId(),
                                TimeUtils.utcFromLocalWithOffset(start.getTimestamp(),
                                        start.getOffset()),
                                TimeUtils.utcFromLocalWithOffset(end.getTimestamp(),
                                        end.getOffset()));
                        
                        sessionPair.toString();
                        resultPairs.add(sessionPair);
                        break;
                    }
                }
            }
        }
        resultPairs.size();
        // Removes every loaded event whose id matches the start or end id of any pair; stepping i
        // back after a removal keeps the next element from being skipped.
        for (int i = 0; i < result.size(); i++) {
            for (RetrofitSession ses : resultPairs) {
                if (ses.getSessionIdStart().equals(result.get(i).getSessionId()) || ses
                        .getSessionIdEnd().equals(result.get(i).getSessionId())) {
                    result.remove(i);
                    i--;
                    break;
                }
            }
        }
        result.size();
        // Drops pairs that last under 30000 ms. A time that fails to parse falls back to epoch 0,
        // so a bad end time with a good start time gives a negative span and the pair is dropped.
        for (int i = 0; i < resultPairs.size(); i++) {
            RetrofitSession pair = resultPairs.get(i);
            String activeEndTime = pair.getActiveEndTime();
            long endTime;
            try {
                endTime = TimeUtils.dateFormat.parse(activeEndTime).getTime();
            } catch (ParseException e) {
                endTime = new Date(0L).getTime();
            }
            String activeStartTime = pair.getActiveStartTime();
            long startTime;
            try {
                startTime = TimeUtils.dateFormat.parse(activeStartTime).getTime();
            } catch (ParseException e) {
                startTime = new Date(0L).getTime();
            }
            if (endTime - startTime < TimeUnit.SECONDS.toMillis(30)) {
                resultPairs.remove(i);
                i--;
            }
        }
        resultPairs.size();
        
        // Only events that were never paired are written back, so the events of pairs dropped as
        // too short are neither returned nor stored.
        PrefsRepository.storeUnsent(state.context, result);
        return resultPairs;
    }
    
}
