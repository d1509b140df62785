package com.brightcove.dai.seek;

import androidx.annotation.NonNull;

import com.brightcove.dai.timeline.TimelineManager;
import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.ListensFor;

import java.util.HashSet;
import java.util.Set;

/**
 * This component acts as an Event bus, for tracing content Seeks.
 * You can see a content seek by adding a seek listener, and implementing the SeekListener interface.
 */
@ListensFor(events = {"seekTo", "didSeekTo"})
public class SeekManager extends AbstractComponent {

    // A HashSet, so registering the same listener twice has no effect and addSeekListener returns
    // false. The notification order is not defined.
    private final Set<SeekListener> seekListeners = new HashSet<>();
    private final TimelineManager timelineManager;

    // One instance handles both seekTo and didSeekTo.
    public class SeekHandler implements EventListener {

        private void handleSeekToEvent(Event event) {
            // Seek events that already carry an original seek position are left untouched.
            if (!event.properties.containsKey("originalSeekPosition")
                    && !event.properties.containsKey("originalSeekPositionLong")) {
                // Prefers the long-valued key and falls back to the int-valued one.
                long fromSeekPosition = event.properties.containsKey("fromSeekPositionLong")
                        ? event.getLongProperty("fromSeekPositionLong")
                        : event.getIntegerProperty("fromSeekPosition");
                long restoredSeekPosition = event.properties.containsKey("restoreSeekPositionLong")
                        ? event.getLongProperty("restoreSeekPositionLong")
                        : event.getIntegerProperty("restoreSeekPosition");

                // -1 marks a plain user seek. The default seek is cancelled and propagation
                // stopped, so only the seek listeners decide where the player goes. Any other
                // value is a restore, which continues with originalSeekPosition filled in.
                if (restoredSeekPosition == -1L) {
                    event.preventDefault();
                    event.stopPropagation();

                    long toSeekPosition = event.properties.containsKey("seekPositionLong")
                            ? event.getLongProperty("seekPositionLong")
                            : event.getIntegerProperty("seekPosition");
                    // Notify the seek listeners that a seek started
                    notifySeekStarted(fromSeekPosition, toSeekPosition);
                } else {
                    restoreSeek(event, restoredSeekPosition);
                }
            }
        }

        /**
         * Maps the restore stream position to a content position and stores it under both key
         * names. The event then counts as already handled if it is processed again.
         */
        private void restoreSeek(Event event, long restoredSeekPosition) {
            long contentPosition = timelineManager.getContentPosition(restoredSeekPosition);
            event.properties.put("originalSeekPosition", (int) contentPosition);
            event.properties.put("originalSeekPositionLong", contentPosition);
        }

        @Override
        public void processEvent(Event event) {
            // Event types other than these two are ignored.
            switch (event.getType()) {
                case "didSeekTo":
                    notifySeekEnded();
                    break;
                case "seekTo":
                    handleSeekToEvent(event);
                    break;
                default:
                    break;
            }
        }
    }

    private void notifySeekEnded() {
        for (SeekListener listener: seekListeners) {
            listener.onSeekEnd();
        }
    }

    private void notifySeekStarted(long from, long to) {
        for (SeekListener listener: seekListeners) {
            listener.onSeekTo(from, to);
        }
    }

    /**
     * Construct a new SeekManager instance
     * @param eventEmitter Event bus
     * @param timelineManager Timeline manager instance to translate resume position from the seek event
     */
    public SeekManager(EventEmitter eventEmitter, TimelineManager timelineManager) {
        super(eventEmitter);
        this.timelineManager = timelineManager;

        // A single handler serves both events so that seek start and seek end go through the same
        // dispatch.
        EventListener eventListener = new SeekHandler();
        addListener("seekTo", eventListener);
        addListener("didSeekTo", eventListener);
    }

    /**
     * Adds a seek listener.
     * @param seekListener Listener to be notified
     */
    public boolean addSeekListener(@NonNull SeekListener seekListener) {
        return seekListeners.add(seekListener);
    }

    /**
     * Removes the previously registered listener.
     */
    public boolean removeSeekListener(@NonNull SeekListener seekListener) {
        return seekListeners.remove(seekListener);
    }

    /**
     * Removes all the registered callbacks.
     */
    public void removeAllSeekListeners() {
        seekListeners.clear();
    }

    // Also drops the seek listeners, so no seek callbacks arrive after this.
    @Override
    public void removeListeners() {
        super.removeListeners();
        removeAllSeekListeners();
    }
}
