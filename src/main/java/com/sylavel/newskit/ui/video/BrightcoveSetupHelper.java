/*
 * Connects a Brightcove video view to Google IMA ads and loads the given videos into it. The
 * constructor stores its inputs and runs init. init makes sure a media controller exists,
 * optionally enters full screen, and registers ad and source handlers on the view's event emitter.
 * It then sets the analytics account and adds the videos. When a source is set, cue points are
 * emitted. On each ad request, those cue points are filtered against per-position counts that
 * persist across requests, and one ads request is built per extra ad URL with a fresh correlator.
 * Ad start pauses the content; ad completion or failure restarts it.
 */
package com.sylavel.newskit.ui.video;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Optional;
import com.brightcove.ima.GoogleIMAComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.news.screens.AppConfig;
import com.sylavel.newskit.R;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All setup happens in the constructor, so callers only need the getters to reach the view and
 * emitter, and dispose when finished with the player.
 */
public class BrightcoveSetupHelper {

    /**
     * Read in init to choose whether playback starts or stays paused after the videos are added.
     */
    private final Boolean isAutoplay;
    /**
     * When set, init calls setupFullScreen before any ad handlers are registered.
     */
    private final Boolean isFullScreen;

    @NonNull
    private BaseVideoView brightcoveVideoView;
    @Nullable
    private ViewGroup adFrameViewGroup;
    @Nullable
    private AppConfig.BrightcoveCredentials credentials;
    @Nullable
    private final List<Video> videos;
    @Nullable
    private final List<String> extraAdUrls;
    @Nullable
    private EventEmitter eventEmitter;
    @Nullable
    private BrightcoveMediaController mediaController;
    @Nullable
    private GoogleIMAComponent googleIMAComponent;

    /**
     * Copied into the addCounts map in setUpGoogleIMAPlugin during construction, so changing it
     * later does not affect filtering.
     */
    private int prerollAddNumber = 1;
    /**
     * At zero, setupCuePoints emits no mid-roll and the ad filter drops any POINT_IN_TIME cue
     * point.
     */
    private int cuepointsAddNumber = 0; // (if there is a midroll, set it to 1)
    /**
     * At zero, the post-roll cue point is still emitted but the filter drops it.
     */
    private int postRollAddNumber = 0;

    public BrightcoveSetupHelper(@NonNull BaseVideoView brightcoveVideoView,
                                 @Nullable ViewGroup adFrameViewGroup,
                                 @Nullable AppConfig.BrightcoveCredentials brightcoveCredentials,
                                 @Nullable List<Video> videos,
                                 @Nullable List<String> extraAdUrls,
                                 Boolean isAutoplay, Boolean isFullScreen) {
        this.brightcoveVideoView = brightcoveVideoView;
        this.adFrameViewGroup = adFrameViewGroup;
        this.credentials = brightcoveCredentials;
        this.videos = videos;
        this.extraAdUrls = extraAdUrls;
        this.isAutoplay = isAutoplay;
        this.isFullScreen = isFullScreen;
        // Must run after every field is assigned, because init reads the credentials, videos, ad
        // URLs and both flags.
        init();
    }

    /*
     * Process a Brightcove didSetSource event, generated after Video is added
     * to the player's playlist. In this method, we setup the cue points.
     */
    private void handleSetSource(Event event) {
        // The source may be missing from the event; setupCuePoints logs and returns on null.
        Source source = (Source) event.properties.get("source");
        setupCuePoints(source);
    }

    /*
     * Capture an Advertising AD_STARTED event and stop Video playback.
     */
    private void onAdStarted(Event event) {
        Timber.i(event.getType());
        // Pauses the content so it does not keep playing underneath the ad.
        brightcoveVideoView.pause();
    }

    /*
     * Capture an Advertising DID_FAIL_TO_PLAY_AD event and
     * resume Video playback.
     */
    private void resumeAfterAdFailure(Event event) {
        Timber.i(event.getType());
        brightcoveVideoView.start();
    }

    /*
     * Capture an Advertising AD_COMPLETED event and
     * resume Video playback.
     */
    private void resumeAfterAdCompleted(Event event) {
        Timber.i(event.getType());
        brightcoveVideoView.start();
    }

    /*
     * Process a Brightcove AdsRequestForVideo event, extracting the CuePoints from
     * the Video and instantiate the AdsRequest objects.
     */
    private void requestAdsForVideo(Map addCounts, ImaSdkFactory sdkFactory, List extraAdTagUrl, EventEmitter eventEmitter, Event event) {
        Timber.d("Processing ADS_REQUEST_FOR_VIDEO event: %s", event);
        ArrayList<AdsRequest> adsRequests = new ArrayList<>();

        // The early returns below skip eventEmitter.respond, so in those cases this ad request
        // event gets no reply.
        Object p = event.properties.get("cue_points");
        if (p != null && p instanceof List<?>) {
            List<CuePoint> cuePoints = (List<CuePoint>) p;

            if (cuePoints.isEmpty()) {
                Timber.d("Received an empty list of CuePoints, skipping.");
                return;
            }

            List<CuePoint> filteredCuePoints = new ArrayList<>();
            for (CuePoint point : cuePoints) {
                CuePoint.PositionType position = point.getPositionType();
                // A position missing from the map counts as zero. With the defaults, BEFORE starts
                // at 1, so the first pre-roll passes, while POINT_IN_TIME and AFTER start at 0 and
                // are dropped.
                int currentCount = Optional.ofNullable((Integer) addCounts.get(position)).orElse(0);
                // The counts live in the map captured by the listener, so they carry over across
                // every ad request this helper handles, including later videos in a playlist.
                if (currentCount > 0) {
                    Timber.i("Showing ad of type %s, still allowed %d times.", position, currentCount - 1);
                    addCounts.put(position, currentCount - 2);
                    filteredCuePoints.add(point);
                } else {
                    Timber.i("Already showed the maximum amount of ads of type %s, skipping", position);
                }
            }

            if (filteredCuePoints.isEmpty()) {
                Timber.d("The filter has removed all CuePoints, skipping.");
                return;
            }
            // Replaces the event's cue points so only the kept ones remain in the event that is
            // answered.
            event.properties.put("cue_points", filteredCuePoints);

            // A single container is shared by every ads request built for this event.
            AdDisplayContainer adDisplayContainer = sdkFactory.createAdDisplayContainer();
            // The component is created at the end of setUpGoogleIMAPlugin, which init runs before
            // adding videos, so it is normally set by the time a request arrives.
            if (googleIMAComponent != null) {
                adDisplayContainer.setPlayer(googleIMAComponent.getVideoAdPlayer());
            } else {
                Timber.w("googleIMAComponent is null, skipping setPlayer.");
            }
            adDisplayContainer.setAdContainer(brightcoveVideoView);

            ArrayList <CompanionAdSlot> companionAdSlots = new ArrayList<>();
            CompanionAdSlot adSlot = sdkFactory.createCompanionAdSlot();
            if(adFrameViewGroup != null) {
                adSlot.setContainer(adFrameViewGroup);
                // The size is read at request time, so a frame that has not been laid out yet
                // reports 0 by 0.
                adSlot.setSize(adFrameViewGroup.getWidth(), adFrameViewGroup.getHeight());
                companionAdSlots.add(adSlot);
            } else {
                Timber.e("Ad Frame ViewGroup not set for Brightcove player");
            }
            adDisplayContainer.setCompanionSlots(companionAdSlots);

            // With no extra URLs, the event is still answered, with an empty adsRequests list.
            if(extraAdTagUrl != null) {
                for (String adTagUrl : (List<String>)extraAdTagUrl) {
                    Timber.i("creating ad request for url %s", adTagUrl);

                    Uri uri = Uri.parse(adTagUrl);
                    Set<String> queryMap = uri.getQueryParameterNames();
                    // The query is cleared and each parameter appended again, so the correlator is
                    // replaced in place while the other parameters are kept. getQueryParameter
                    // returns only the first value, so repeated keys keep a single value. For
                    // example, a=1&correlator=5 becomes a=1&correlator=<current millis>.
                    Uri.Builder uriBuilder = uri.buildUpon().clearQuery();
                    if (queryMap.contains("correlator")) {
                        String time = Long.toString(System.currentTimeMillis());
                        for (String key : queryMap) {
                            String val = "correlator".equals(key) ? time : uri.getQueryParameter(key);
                            uriBuilder.appendQueryParameter(key, val);
                        }
                    } else {
                        String correlator = Long.toString(System.currentTimeMillis());
                        // Starts again from the full URI so the existing query is kept, then
                        // appends the correlator.
                        uriBuilder = uri.buildUpon();
                        uriBuilder.appendQueryParameter("correlator", correlator);
                    }
                    adTagUrl = uriBuilder.toString();

                    AdsRequest adsRequest = sdkFactory.createAdsRequest();
                    adsRequest.setAdTagUrl(adTagUrl);

                    adsRequest.setAdDisplayContainer(adDisplayContainer);
                    adsRequests.add(adsRequest);
                }
            }
            event.properties.put("adsRequests", adsRequests);

            // Answers the adsRequestForVideo event with the filtered cue points and the built
            // requests.
            eventEmitter.respond(event);
        } else {
            Timber.d("Unable to get the CuePoints to the event %s, skipping.", event);
        }
    }


    private void init() {
        // Reuses the view's controller if it has one; otherwise creates and attaches one, so
        // setupCuePoints can mark the seek bar.
        this.mediaController = brightcoveVideoView.getBrightcoveMediaController();

        if (mediaController == null) {
            mediaController = new BrightcoveMediaController(brightcoveVideoView);
            brightcoveVideoView.setMediaController(mediaController);
        }

        // Must be fetched before setupFullScreen and setUpGoogleIMAPlugin, which both do nothing
        // when the emitter is null.
        eventEmitter = brightcoveVideoView.getEventEmitter();

        if(isFullScreen) {
            setupFullScreen();
        }

        // Handlers are registered before videos are added, so the didSetSource event for the first
        // video is caught.
        setUpGoogleIMAPlugin(extraAdUrls);

        // Null credentials pass a null account id to analytics.
        String accountId = Optional.ofNullable(credentials).map(AppConfig.BrightcoveCredentials::getAccountId).orElse(null);
        brightcoveVideoView.getAnalytics().setAccount(accountId);

        // One video uses add, and several use addAll with index 0 selected. A null or empty list
        // loads nothing and neither starts nor pauses playback.
        if (videos != null && videos.size() == 1) {
            brightcoveVideoView.add(videos.get(0));
            if (isAutoplay) {
                brightcoveVideoView.start();
            } else {
                brightcoveVideoView.pause();
            }
        } else if (videos != null && !videos.isEmpty()) {
            brightcoveVideoView.addAll(videos);
            brightcoveVideoView.setCurrentIndex(0);
            if (isAutoplay) {
                brightcoveVideoView.start();
            } else {
                brightcoveVideoView.pause();
            }
        }
    }

    /*
     * Hide the Full Screen button as we are already in full screen.
     */
    private void hideFullScreenButton(Event event) {
        Timber.d("Processing event: %s", event);
        // Runs for every emitter event because it is registered with "*", so the button is hidden
        // again whenever it reappears.
        if (brightcoveVideoView.getBrightcoveMediaController().getBrightcoveControlBar().findViewById(R.id.full_screen) != null) {
            brightcoveVideoView.getBrightcoveMediaController().getBrightcoveControlBar().findViewById(R.id.full_screen).setVisibility(View.GONE);
        }
    }

    /*
     * Instantiate and configure the Google IMA plugin.
     */
    private void setUpGoogleIMAPlugin(@Nullable List<String> extraAdsUrls) {
        // A local copy lets the lambdas below capture the emitter that was checked for null.
        EventEmitter eventEmitter = this.eventEmitter;
        if (eventEmitter == null) {
            Timber.w("setUpGoogleIMAPlugin called with a null eventEmitter, skipping.");
            return;
        }
        final ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();

        eventEmitter.on("didSetSource", event -> handleSetSource(event));
        eventEmitter.on("adStarted", event -> onAdStarted(event));
        eventEmitter.on("didFailToPlayAd", event -> resumeAfterAdFailure(event));
        eventEmitter.on("adCompleted", event -> resumeAfterAdCompleted(event));

        // Created once per helper, so every ad request shares and updates these counts.
        Map<CuePoint.PositionType, Integer> addCounts = new HashMap<>();
        addCounts.put(CuePoint.PositionType.BEFORE, prerollAddNumber);
        addCounts.put(CuePoint.PositionType.POINT_IN_TIME, cuepointsAddNumber);
        addCounts.put(CuePoint.PositionType.AFTER, postRollAddNumber);

        eventEmitter.on("adsRequestForVideo",
                        event -> requestAdsForVideo(addCounts, imaSdkFactory, extraAdsUrls, eventEmitter, event));


        ImaSdkSettings settings = imaSdkFactory.createImaSdkSettings();
        AdsLoader adsLoader = imaSdkFactory.createAdsLoader(brightcoveVideoView.getContext(), settings);

        adsLoader.addAdErrorListener(event -> Timber.i("Ad Error Event %s", event));
        adsLoader.addAdsLoadedListener(event -> Timber.i("Ads Manager Loaded Event %s", event));

        // Created last. requestAdsForVideo reads this field when it builds each ad display
        // container.
        googleIMAComponent = new GoogleIMAComponent(brightcoveVideoView, eventEmitter);
    }


    /*
     * Set up Cue Points using programmatic approach.
     */
    private void setupCuePoints(@Nullable Source source) {
        if (eventEmitter == null) {
            Timber.w("setupCuePoints called with a null eventEmitter, skipping.");
            return;
        }
        if (source == null) {
            Timber.w("setupCuePoints called with a null source, skipping.");
            return;
        }
        // The same properties map and event map are reused for every emit, and only the cue_point
        // entry is overwritten each time.
        Map<String, Object> properties = new HashMap<String, Object>();
        Map<String, Object> init_event_properties = new HashMap<String, Object>();

        // A pre-roll cue point is emitted for every source.
        init_event_properties.put("cue_point",
                                  new CuePoint(CuePoint.PositionType.BEFORE, "ad", properties));
        eventEmitter.emit("setCuePoint", init_event_properties);

        // The mid-roll at 20000 ms is only added when mid-rolls are allowed and the source is not
        // HLS delivery.
        if (cuepointsAddNumber > 0 && !source.getDeliveryType().equals(DeliveryType.HLS)) {
            // Mid-roll ad at 20 seconds.
            init_event_properties.put("cue_point", new CuePoint(20000, "ad", properties));
            eventEmitter.emit("setCuePoint", init_event_properties);
            if (mediaController != null) {
                // Marks the same 20000 ms position on the seek bar.
                mediaController.getBrightcoveSeekBar().addMarker(20000);
            } else {
                Timber.w("mediaController is null, skipping seekBar marker.");
            }
        }
        // Emitted for every source; whether it plays depends on the AFTER count in the ad filter.
        init_event_properties.put("cue_point", new CuePoint(CuePoint.PositionType.AFTER, "ad",properties));
        eventEmitter.emit("setCuePoint", init_event_properties);
}

    /**
     * Releases the IMA component before stopping playback and clearing the view's videos.
     */
    public void dispose() {
        if (googleIMAComponent != null) {
            googleIMAComponent.release();
        }
        brightcoveVideoView.stopPlayback();
        brightcoveVideoView.clear();
    }

    public BaseVideoView getBrightcoveVideoView() {
        return brightcoveVideoView;
    }

    @Nullable
    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }


    /**
     * Also called from init when isFullScreen is set. The wildcard listener keeps hiding the
     * full-screen button for as long as this emitter fires events.
     */
    public void setupFullScreen(){
        if (eventEmitter != null) {
            eventEmitter.emit("enterFullScreen");
            eventEmitter.on("*",
                            event -> hideFullScreenButton(event));
        }

    }
}
