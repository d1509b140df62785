/*
 * Keeps a live stream's playable window on the timeline in step with the player. Each
 * videoDurationChanged event becomes a minimum and maximum position that is passed to the
 * timeline, and a stop event resets the timeline. reset() detaches both listeners.
 */
package com.brightcove.dai.live;

import androidx.annotation.NonNull;

import com.brightcove.dai.timeline.DynamicTimeline;
import com.brightcove.dai.timeline.Timeline;
import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.view.BaseVideoView;

/**
 * Class that handles the duration and minPosition changes when playing a Live video type
 */
@ListensFor(events = {
        "videoDurationChanged",
        "stop"
})
@Emits(events = {})
public class LiveVideoOrchestrator extends AbstractComponent {
    private static final String TAG = LiveVideoOrchestrator.class.getSimpleName();

    private final Timeline timeline;

    /**
     * Create the LiveVideoOrchestrator configured with the passed in timeline.
     *
     * @param baseVideoView The BaseVideoView.
     * @param timeline The Timeline.
     */
    public LiveVideoOrchestrator(@NonNull BaseVideoView baseVideoView, @NonNull Timeline timeline) {
        super(baseVideoView.getEventEmitter(), LiveVideoOrchestrator.class);
        this.timeline = timeline;

        addListener("videoDurationChanged", event -> {
            long duration;
            long minPosition;
            long windowDuration;
            // Long-valued properties are used only when both durationLong and minPositionLong are
            // present. Otherwise it falls back to the duration, minPosition and liveWindowDuration
            // properties.
            if (event.properties.containsKey("durationLong") && event.properties.containsKey("minPositionLong")) {
                duration = event.getLongProperty("durationLong");
                minPosition = event.getLongProperty("minPositionLong");
                windowDuration = event.getLongProperty("liveWindowDurationLong");
            } else {
                duration = event.getLongProperty("duration");
                minPosition = event.getIntegerProperty("minPosition");
                windowDuration = event.getIntegerProperty("liveWindowDuration");
            }
            updateTimeline(duration, minPosition, windowDuration);
        });

        // A stop event clears the timeline's state. The listeners stay registered until reset() is
        // called.
        addListener("stop", event -> timeline.reset());
    }

    private void updateTimeline(long duration, long minPosition, long windowDuration) {
        String message;
        long maxPosition;
        // A duration other than -1 gives a window from 0 to that duration, e.g. duration 60000
        // gives 0..60000. With -1, the window starts at minPosition and spans windowDuration, e.g.
        // minPosition 5000 and windowDuration 30000 give 5000..35000.
        if (duration != -1) {
            minPosition = 0;
            maxPosition = duration;
            message = String.format("duration: maxPosition: %s duration: %s", duration, duration);
        } else {
            maxPosition = minPosition + windowDuration;
            message = String.format("minPosition + windowDuration: minPosition %s maxPosition %s windowDuration %s", minPosition,
                    maxPosition, windowDuration);
        }
        String.format("updateTimeline - setting maxPosition to %s", message);
        ((DynamicTimeline)timeline).updatePlayableWindow(minPosition, maxPosition);
    }

    /**
     * Reset operation
     */
    public void reset() {
        // Unregisters the duration and stop listeners, so later events no longer update or reset
        // the timeline.
        removeListeners();
    }
}
