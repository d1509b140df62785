/*
 * Publishes a payload to chosen ad sessions only when it differs from the payload last stored in
 * the callbacks. The background step compares and stores, returning the JSON text or null.
 * notifyResult then publishes a non-empty result and always tells the listener.
 */
package task;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

import adsession.AdSession;
import adsessionmanager.AdSessionManager;
import adsessionutil.AdSessionUtils;

public class SessionPublishIfNonEmptyTask extends SessionTask {
    public SessionPublishIfNonEmptyTask(BaseTask.TaskCallbacks callbacks,
                                 HashSet<String> sessionIds,
                                 JSONObject payload,
                                 long duration) {
        super(callbacks, sessionIds, payload, duration);
    }
    @Override
    public String doInBackground(Object... objects) {
        // An unchanged payload returns null, so nothing is published but the listener is still
        // told, letting the queue move on.
        if (AdSessionUtils.isSamePayload(payload, callbacks.getPayload())) {
            return null;
        }
        callbacks.setPayload(payload);
        return payload.toString();
    }
    /**
     * Matches active sessions by id against sessionIds; if there is no AdSessionManager instance,
     * nothing is published.
     */
    private void publishToSessions(String result) {
        AdSessionManager manager = AdSessionManager.getInstance();
        if (manager == null) {
            return;
        }
        Collection<AdSession> sessions = manager.getActiveSessions();
        for (AdSession session : sessions) {
            if (sessionIds.contains(session.getAdSessionId())) {
                session.getAdSessionStatePublisher().publishIfNonEmpty(result, duration);
            }
        }
    }

    @Override
    public void onPostExecute(String result) {
        notifyResult(result);
    }

    @Override
    public void notifyResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            publishToSessions(result);
        }
        // Runs after publishing, so the next queued task starts only once the sessions have been
        // handed this result.
        super.notifyResult(result);
    }
}
