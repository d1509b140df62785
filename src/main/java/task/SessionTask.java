/*
 * Base for tasks aimed at a set of ad sessions, holding their ids, a JSON payload and a duration
 * handed to the publishers.
 */
package task;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class SessionTask extends BaseTask {
    public final HashSet sessionIds;
    public final JSONObject payload;
    public final long duration;

    public SessionTask(TaskCallbacks callbacks, HashSet<String> sessionIds, JSONObject payload, long duration) {
        super(callbacks);
        // The ids are copied, so later edits to the caller's set don't change which sessions are
        // published to.
        this.sessionIds = new HashSet(sessionIds);
        this.payload = payload;
        this.duration = duration;
    }
}
