/*
 * Stand-in for the Open Measurement SDK's AdSession (unserved OMID SDK, under the obfuscated name the
 * code imports): one measured ad session over its verification scripts. It keeps the ad events
 * registered for it and, in order, the signals the real SDK would send to the scripts.
 */
package k4;

import com.obleno.cylalix.types.LinkedAudiencesType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class b_2 {
    a_2 adEvents;
    private final List<g> verificationScriptResources;
    private final List<String> signals = Collections.synchronizedList(new ArrayList<>());
    private boolean started;
    private boolean finished;

    public b_2() {
        this(Collections.emptyList());
    }

    private b_2(List<g> verificationScriptResources) {
        this.verificationScriptResources = new ArrayList<>(verificationScriptResources);
    }

    public static b_2 createAdSession(List<g> verificationScriptResources) {
        if (verificationScriptResources == null) throw new IllegalArgumentException("verification script resources are null");
        return new b_2(verificationScriptResources);
    }

    public a_2 getAdEvents() {
        return adEvents;
    }

    public List<g> getVerificationScriptResources() {
        return Collections.unmodifiableList(verificationScriptResources);
    }

    /** The signals sent to the verification scripts so far ("sessionStart", "impression", ...). */
    public List<String> getSignals() {
        synchronized (signals) {
            return new ArrayList<>(signals);
        }
    }

    void signal(String name) {
        if (!started || finished) throw new IllegalStateException("AdSession is not started or already finished");
        signals.add(name);
    }

    public void start() {
        if (started) return;
        started = true;
        signals.add("sessionStart");
    }

    public void error(LinkedAudiencesType errorType, String message) {
        if (finished) return;
        if (errorType == null) throw new IllegalArgumentException("Error type is null");
        signals.add("sessionError:" + errorType.name().toLowerCase() + ":" + message);
    }

    public void finish() {
        if (finished) return;
        if (started) signals.add("sessionFinish");
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
