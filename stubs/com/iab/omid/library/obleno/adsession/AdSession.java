/*
 * Stand-in for the Open Measurement SDK's AdSession (unserved OMID SDK, under its own name and
 * package): one measured ad session over its verification scripts. It keeps the ad events
 * registered for it and, in order, the signals the real SDK would send to the scripts.
 */
package com.iab.omid.library.obleno.adsession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdSession {
    AdEvents adEvents;
    private final List<VerificationScriptResource> verificationScriptResources;
    private final List<String> signals = Collections.synchronizedList(new ArrayList<>());
    private boolean started;
    private boolean finished;

    public AdSession() {
        this(Collections.emptyList());
    }

    private AdSession(List<VerificationScriptResource> verificationScriptResources) {
        this.verificationScriptResources = new ArrayList<>(verificationScriptResources);
    }

    public static AdSession createAdSession(List<VerificationScriptResource> verificationScriptResources) {
        if (verificationScriptResources == null) throw new IllegalArgumentException("verification script resources are null");
        return new AdSession(verificationScriptResources);
    }

    public AdEvents getAdEvents() {
        return adEvents;
    }

    public List<VerificationScriptResource> getVerificationScriptResources() {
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

    public void error(ErrorType errorType, String message) {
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
