// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not
// served): only the members the app calls. It keeps whether messages are suppressed and logs
// the triggers; no campaign is fetched or shown.
package com.google.firebase.inappmessaging;

import android.util.Log;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private boolean messagesSuppressed;

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        messagesSuppressed = suppressed;
    }

    public void triggerEvent(String eventName) {
        if (!messagesSuppressed) {
            Log.d("FirebaseInAppMessaging", "trigger " + eventName);
        }
    }
}
