/*
 * Connects the player's event bus to an Open Measurement ad session for server-side inserted ads.
 * start() initializes the SDK and subscribes a handler to every allowed listen event, and each
 * event is routed through onHandleEvent. A "startAd" event builds a new AdSession from the VAST ad
 * plus the configured verification scripts, creates its MediaEvents and AdEvents, starts it and
 * reports it loaded. Later playback, beacon, volume and fullscreen events reach those objects only
 * while they are non-null. "endAd", a skip or stop() finishes the session on the main thread and
 * clears all three fields, and registered listeners hear about each forwarded event and about
 * tracking starting and stopping.
 */
package com.brightcove.ssai.omid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.brightcove.iabparser.vast.Ad;
import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.event.RegisteringEventEmitter;
import com.brightcove.player.playback.MediaPlayback;
import com.brightcove.player.view.BaseVideoView;
import com.brightcove.ssai.ad.TrackingType;
import com.iab.omid.library.brightcove.adsession.CreativeType;
import com.iab.omid.library.brightcove.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.brightcove.adsession.ImpressionType;
import com.iab.omid.library.brightcove.adsession.Owner;
import com.iab.omid.library.brightcove.adsession.media.InteractionType;
import com.iab.omid.library.brightcove.adsession.media.MediaEvents;
import com.iab.omid.library.brightcove.adsession.media.PlayerState;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.iab.omid.library.brightcove.adsession.AdEvents;
import com.iab.omid.library.brightcove.adsession.AdSession;
import com.iab.omid.library.brightcove.adsession.AdSessionConfiguration;
import com.iab.omid.library.brightcove.adsession.AdSessionContext;
import com.iab.omid.library.brightcove.adsession.Partner;
import com.iab.omid.library.brightcove.adsession.VerificationScriptResource;

/**
 * Open Measurement tracking for an SSAI stream
 */
@Emits(events = {})
@ListensFor(events = {"adDataReady",
        "startAd",
        "endAd",
        "sendImpression",
        "sendTrackingBeacon",
        "skipAd",
        "adPaused",
        "adResumed",
        "bufferingStarted",
        "bufferingCompleted",
        "enterFullScreen",
        "exitFullScreen",
        "volumeChange",
})
class SSAIOpenMeasurementTracker extends AbstractComponent implements OpenMeasurementTracker {
    // Set together in startTrackingSession and cleared together on failure or stop; null means no
    // ad is being measured.
    @Nullable
    private AdSession adSession;
    @Nullable
    private AdEvents adEvents;
    @Nullable
    private MediaEvents mediaEvents;
    private final String partnerVersion;
    private final String partnerName;
    private final WeakReference<BaseVideoView> viewRef;
    // A HashSet, so adding the same listener twice keeps one entry, and the notification order is
    // not defined.
    private final Set<Listener> listeners = new HashSet<>();
    private final String referenceData;
    // Appended to the ad's own verification scripts for every session.
    private final List<VerificationScriptResource> validationScripts;
    private final Context context;
    // Filled lazily by getOmidJs and getPartner, then reused for each later ad.
    private String omidJS;
    private Partner partner;

    public SSAIOpenMeasurementTracker(Factory aFactory) {
        super(aFactory.videoView.getEventEmitter(), SSAIOpenMeasurementTracker.class);
        // The application context is kept rather than the view's own context; it is used for SDK
        // initialization and for loading the OMID script.
        context = aFactory.videoView.getContext().getApplicationContext();
        this.viewRef = new WeakReference<>(aFactory.videoView);
        this.referenceData = aFactory.config.referenceData;
        this.validationScripts = aFactory.config.scripts;
        this.partnerVersion = aFactory.partnerVersion;
        this.partnerName = aFactory.partnerName;
        if (aFactory.listener != null) {
            this.listeners.add(aFactory.listener);
        }
    }

    // The configuration and context are built first, then the player view is registered with the
    // new session before the caller starts it.
    private AdSession createAdSession(Ad ad) {
        AdSessionConfiguration config = createAdSessionConfig();
        AdSessionContext sessionContext = createAdSessionContext(ad);
        AdSession adSession = AdSession.createAdSession(config, sessionContext);
        OmidUtils.registerAdView(getVideoView(), adSession);

        return adSession;
    }

    private AdSessionConfiguration createAdSessionConfig() {
        CreativeType creativeType = getCurrentCreativeType();
        // Audio-only playback gives AUDIO with an AUDIBLE impression; anything else, including a
        // missing playback, gives VIDEO with VIEWABLE.
        ImpressionType impressionType = creativeType == CreativeType.AUDIO
                ? ImpressionType.AUDIBLE
                : ImpressionType.VIEWABLE;
        // NATIVE owners mean impressions and media events are sent from this class through
        // AdEvents and MediaEvents, not from script.
        Owner impressionOwner = Owner.NATIVE;
        Owner videoEventsOwner = Owner.NATIVE;
        boolean isolateVerificationScripts = false;

        return AdSessionConfiguration.createAdSessionConfiguration(
                creativeType,
                impressionType,
                impressionOwner,
                videoEventsOwner,
                isolateVerificationScripts);
    }

    private AdSessionContext createAdSessionContext(Ad ad) {
        List<VerificationScriptResource> scripts = OmidUtils.createVerificationScripts(ad);
        // addAll changes the list returned for the ad, so that list must be modifiable.
        scripts.addAll(validationScripts);
        Partner partner = getPartner();
        String omidJs = getOmidJs();
        String contentUrl = null;
        return AdSessionContext.createNativeAdSessionContext(
                partner,
                omidJs,
                scripts,
                contentUrl,
                referenceData
        );
    }

    // Unchecked cast: a missing key gives null, and a value of the wrong type fails with
    // ClassCastException where the result is assigned.
    private static <T> T get(Map<String, Object> aMap, String key) {
        return (T) aMap.get(key);
    }

    /**
     * Obtain the {@link CreativeType} for the active {@link Ad}.
     *
     * @return the {@link CreativeType}
     */
    private CreativeType getCurrentCreativeType() {
        final MediaPlayback<?> playback = getPlayback();
        final boolean isAudioOnly = playback != null && playback.isPlayingAudioOnly();
        return isAudioOnly ? CreativeType.AUDIO : CreativeType.VIDEO;
    }

    private String getOmidJs() {
        // A null result is not cached, so the load is tried again on the next call.
        if (null == omidJS) {
            omidJS = OmidUtils.getOmidJs(context);
        }
        return omidJS;
    }

    /**
     * @return the Iab partner information for this tracker.
     */
    private Partner getPartner() {
        if (partner == null) {
            partner = Partner.createPartner(partnerName, partnerVersion);
        }
        return partner;
    }

    @Nullable
    private MediaPlayback<?> getPlayback() {
        BaseVideoView videoView = getVideoView();
        return videoView == null ? null : videoView.getPlayback();
    }

    private BaseVideoView getVideoView() {
        // Returns null once the view has been garbage-collected, and callers treat that as having
        // no view.
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * Registers a listener for each allowed {@link Event} type and handles the received events.
     */
    private void initializeListeners() {
        // The cast requires the component's emitter to be a RegisteringEventEmitter; one handler
        // is registered for each allowed event type.
        RegisteringEventEmitter registeringEventEmitter = (RegisteringEventEmitter) eventEmitter;
        Set<String> allowedEvents = registeringEventEmitter.getAllowedListenEvents();
        for (String allowedEvent : allowedEvents) {
            eventEmitter.on(allowedEvent, event -> onHandleEvent(event));
        }
    }

    private void invokeListenersForEvent(AdEventType event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }

    /**
     * Handles the given {@link Event}
     *
     * @param aEvent the {@link Event} to handle
     */
    private void onHandleEvent(final Event aEvent) {
        String eventName = aEvent.getType();
        // Event types not listed in the switch are ignored.
        switch (eventName) {
            case "adDataReady":
                onStateReady();
                break;
            case "startAd":
                startTrackingSession(get(aEvent.properties, "vastAd"));
                break;
            case "sendImpression":
                sendImpression();
                break;
            case "sendTrackingBeacon":
                TrackingType trackingType = get(aEvent.properties, "vastTrackingType");
                com.brightcove.ssai.ad.Ad ssaiAd = get(aEvent.properties, "ssaiAd");
                onTrackingBeacon(trackingType, ssaiAd);
                break;
            case "endAd":
                stopTrackingSession();
                break;
            case "skipAd":
                // A skip goes through the typed handler, which also ends the session.
                onHandleEvent(AdEventType.SKIPPED);
                break;
            case "adPaused":
                onHandleEvent(AdEventType.PAUSE);
                break;
            case "adResumed":
                onHandleEvent(AdEventType.RESUME);
                break;
            case "bufferingStarted":
                onHandleEvent(AdEventType.BUFFER_START);
                break;
            case "bufferingCompleted":
                onHandleEvent(AdEventType.BUFFER_FINISH);
                break;
            case "enterFullScreen":
                // Fullscreen changes are sent here directly, because the PLAYER_STATE_CHANGE case
                // below reads a tracking type that these events do not carry.
                if (mediaEvents != null) {
                    mediaEvents.playerStateChange(PlayerState.FULLSCREEN);
                    invokeListenersForEvent(AdEventType.PLAYER_STATE_CHANGE);
                }
                break;
            case "exitFullScreen":
                if (mediaEvents != null) {
                    mediaEvents.playerStateChange(PlayerState.NORMAL);
                    invokeListenersForEvent(AdEventType.PLAYER_STATE_CHANGE);
                }
                break;
            case "volumeChange":
                // Without a "volume" property the event is dropped.
                if (aEvent.properties.containsKey("volume")) {
                    onVolumeChange(aEvent.getProperty("volume", Float.class));
                }
                break;
        }
    }

    // Used only for events that need no data; the START and PLAYER_STATE_CHANGE cases read
    // aMediaEventData, so they come through onTrackingBeacon.
    private void onHandleEvent(AdEventType anEvent) {
        onHandleEvent(anEvent, null);
    }

    private void onHandleEvent(AdEventType anEvent, @Nullable MediaEventData aMediaEventData) {
        // Returning here also means listeners are not notified.
        if (mediaEvents == null) {
            // no tracking session has been started yet
            return;
        }
        switch (anEvent) {
            case START:
                // With no view the case breaks and listeners still hear START; with no playback or
                // no ad it returns, and they do not.
                if (getVideoView() != null) {
                    MediaPlayback<?> playback = getVideoView().getPlayback();
                    if (playback == null || aMediaEventData.ad == null) {
                        return;
                    }
                    // The duration comes from the SSAI ad and the volume is the player's current
                    // level.
                    float duration = aMediaEventData.ad.getDuration();
                    float volume = playback.getVolume();
                    mediaEvents.start(duration, volume);
                }
                break;
            case FIRST_QUARTILE:
                mediaEvents.firstQuartile();
                break;
            case MIDPOINT:
                mediaEvents.midpoint();
                break;
            case THIRD_QUARTILE:
                mediaEvents.thirdQuartile();
                break;
            case COMPLETE:
                mediaEvents.complete();
                break;
            case PAUSE:
                mediaEvents.pause();
                break;
            case RESUME:
                mediaEvents.resume();
                break;
            case BUFFER_START:
                mediaEvents.bufferStart();
                break;
            case BUFFER_FINISH:
                mediaEvents.bufferFinish();
                break;
            case SKIPPED:
                mediaEvents.skipped();
                // On the main thread the stop runs at once, so listeners get onStoppedTracking
                // before SKIPPED; off it, the stop is posted and SKIPPED arrives first.
                stopTrackingSession();
                break;
            case VOLUME_CHANGE:
                // The volume is read from the playback here, whereas "volumeChange" events pass
                // their own value.
                final MediaPlayback<?> playback = getPlayback();
                if (playback != null) {
                    final float volume = playback.getVolume();
                    mediaEvents.volumeChange(volume);
                }
                break;
            case PLAYER_STATE_CHANGE:
                // Other tracking types change no player state but still notify listeners.
                if (aMediaEventData.trackingType == TrackingType.FULLSCREEN) {
                    mediaEvents.playerStateChange(PlayerState.FULLSCREEN);
                } else if (aMediaEventData.trackingType == TrackingType.EXIT_FULLSCREEN) {
                    mediaEvents.playerStateChange(PlayerState.NORMAL);
                }
                break;
            case AD_USER_INTERACTION:
                mediaEvents.adUserInteraction(InteractionType.CLICK);
                break;
        }

        // Reached by every case that did not return early.
        invokeListenersForEvent(anEvent);
    }

    private void onStateReady() {
    }

    private void onTrackingBeacon(TrackingType aTrackingType, com.brightcove.ssai.ad.Ad<?> aAd) {

        if (aTrackingType != null) {
            MediaEventData mediaEventData = new MediaEventData(aTrackingType, aAd);
            // A null mapping means the beacon has no Open Measurement counterpart and is dropped.
            AdEventType adEvent = AdEventType.of(aTrackingType);
            if (adEvent != null) {
                onHandleEvent(adEvent, mediaEventData);
            }
        }
    }

    // Runs the task inline on the main thread; from any other thread it is posted to the main
    // looper and runs later.
    private static void onUI(Runnable runnable) {
        final Looper myLooper = Looper.myLooper();
        final Looper mainLooper = Looper.getMainLooper();
        final boolean offUiThread = myLooper != mainLooper;
        if (offUiThread) {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    private void onVolumeChange(float aVolume) {
        if (mediaEvents != null) {
            mediaEvents.volumeChange(aVolume);
            invokeListenersForEvent(AdEventType.VOLUME_CHANGE);
        }
    }

    // Impressions are reported only while a session is active.
    private void sendImpression() {
        if (adEvents != null) {
            adEvents.impressionOccurred();
            invokeListenersForEvent(AdEventType.IMPRESSION);
        }
    }

    // Builds and starts a session for one ad and replaces the three session fields with the new
    // objects.
    private void startTrackingSession(Ad aVastAd) {
        try {
            this.adSession = createAdSession(aVastAd);
            this.mediaEvents = MediaEvents.createMediaEvents(adSession);
            this.adEvents = AdEvents.createAdEvents(adSession);
            // The session is started before loaded() is sent, and listeners hear LOADED only after
            // both calls succeed.
            adSession.start();
            adEvents.loaded();
            invokeListenersForEvent(AdEventType.LOADED);
        } catch (Exception e) {
            // tracking could not be started
            Log.e("SSAIOpenMeasurementTracker", "Tracking session could not be started", e);
            // Any failure while building or starting the session clears all three fields, so no
            // event is forwarded for this ad.
            this.adSession = null;
            this.mediaEvents = null;
            this.adEvents = null;
        } finally {
            // Listeners are told only when a session was set up. On failure the fields are
            // cleared, so no partly built session or one from an earlier ad is kept.
            if (adSession != null) {
                for (Listener listener : listeners) {
                    listener.onStartTracking();
                }
            }
        }
    }

    // The fields are cleared on the main thread, and listeners are told tracking stopped even when
    // no session was active.
    private void stopTrackingSession() {
        onUI(() -> {
            if (adSession != null) {
                adSession.finish();
                adSession = null;
            }
            mediaEvents = null;
            adEvents = null;
            for (Listener listener : listeners) {
                listener.onStoppedTracking();
            }
        });
    }

    @Override
    public void addFriendlyObstruction(View friendlyObstruction, FriendlyObstructionPurpose purpose,
                                       String reason) {
        // Obstructions belong to the current session and are ignored when there is none, so each
        // new ad's session needs them added again.
        if (adSession != null) {
            adSession.addFriendlyObstruction(friendlyObstruction, purpose, reason);
        }
    }

    @Override
    public void addListener(Listener aListener) {
        listeners.add(aListener);
    }

    @Override
    public void removeListener(Listener aListener) {
        listeners.remove(aListener);
    }

    @Override
    public void start() {
        // The SDK is initialized before any event handler is registered.
        OpenMeasurementTracker.initialize(context);
        initializeListeners();
    }

    @Override
    public void stop() {
        stopTrackingSession();
        // Handlers are removed at once, while a stop posted from a background thread finishes the
        // session later.
        eventEmitter.off();
    }

    // Carries a beacon's tracking type and SSAI ad to the START and PLAYER_STATE_CHANGE cases.
    public static class MediaEventData {
        @Nullable
        TrackingType trackingType;
        @Nullable
        com.brightcove.ssai.ad.Ad<?> ad;

        public MediaEventData(@Nullable TrackingType trackingType, @Nullable com.brightcove.ssai.ad.Ad<?> ad) {
            this.trackingType = trackingType;
            this.ad = ad;
        }
    }
}
