package tasks;

import android.content.Context;

import app.prefs.PrefsRepository;
import app.serendipity.SerendipityHandler;

import java.util.Map;

import org.json.JSONException;

/** Handles a Serendipity push payload off the caller's thread. */
public final class MessageRunnable implements Runnable {
    public final PrefsRepository prefs;
    public final Context context;
    public final Map<String, String> messageData;

    public MessageRunnable(PrefsRepository prefs, Context context, Map<String, String> messageData) {
        this.prefs = prefs;
        this.context = context;
        this.messageData = messageData;
    }

    @Override
    public void run() {
        try {
            new SerendipityHandler(context, prefs).handlePayload(messageData);
        } catch (JSONException e) {
            android.util.Log.w("Serendipity", "Unreadable Serendipity payload", e);
        }
    }
}
