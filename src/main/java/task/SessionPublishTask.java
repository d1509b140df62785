/*
 * Publishes the payload's JSON text to the active ad sessions whose ids it holds, every time. It
 * neither compares nor stores the callbacks' payload. Publishing happens in notifyResult, before
 * the listener is told.
 */
package task;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

import adsession.AdSession;
import adsessionmanager.AdSessionManager;

public class SessionPublishTask extends SessionTask {
    public SessionPublishTask(BaseTask.TaskCallbacks callbacks, HashSet<String> sessionIds, JSONObject payload, long duration) {
        super(callbacks, sessionIds, payload, duration);
    }
    @Override
    public void notifyResult(String result) {
        // Publishing comes before super.notifyResult, so the queue moves on only afterwards; a
        // missing AdSessionManager skips publishing but not the notification.
        publishToSessions(result);
        super.notifyResult(result);
    }
    @Override
    public String doInBackground(Object... objects) {
        return payload.toString();
    }
    public final void publishToSessions(String result) {
        AdSessionManager manager = AdSessionManager.getInstance();
        if (manager == null) {
            return;
        }
        Collection<AdSession> sessions = manager.getActiveSessions();
        for (AdSession session : sessions) {
            if (sessionIds.contains(session.getAdSessionId())) {
                session.getAdSessionStatePublisher().publish(result, duration);
            }
        }
    }

    @Override
    public void onPostExecute(String result) {
        notifyResult(result);
    }
}
