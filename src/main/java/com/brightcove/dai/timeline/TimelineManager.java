package com.brightcove.dai.timeline;

import com.brightcove.dai.ad.Ad;
import com.brightcove.dai.cuepoint.DAICuePoint;
import com.brightcove.dai.seek.SeekListener;
import com.brightcove.dai.timeline.ticker.TickerObserver;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.StreamManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A TimelineManager controls the current Timeline.
 */
public class TimelineManager implements TickerObserver {

    private final String TAG = TimelineManager.class.getSimpleName();

    private Ad currentAdPlayed;
    private DAICuePoint cuePointCrossedBySeeking = null;

    private long currentRelativePlayheadPosition;
    private long currentRelativeDuration;
    private long absolutePlayheadPosition;
    private boolean isPlayingAd;
    /**
     * A list, so a listener added twice is notified twice. removeListener removes one occurrence
     * at a time.
     */
    private List<Listener> timelineManagerListeners = new ArrayList<>();
    private long targetLastAdSeekPosition;

    private final Timeline timeline;
    private final BaseVideoView baseVideoView;
    /**
     * Listener class to know about ad changes on the timeline.
     */
    public interface Listener {
        /**
         * Notification about when ad ends.
         *
         * @param ad completed {@link Ad OBJECT}
         */
        void onAdEnded(Ad ad);

        /**
         * Notification about when ad starts.
         *
         * @param ad starting {@link Ad OBJECT}
         */
        void onAdStarted(Ad ad);
    }

    /**
     * Create the TimelineManager configured with the passed in timeline.
     *
     * @param baseVideoView    The BaseVideoView.
     * @param streamManager    The Android StreamManager.
     * @param video            The video currently loaded in the baseVideoView.
     * @param timelineType     The Timeline type.
     */
    public TimelineManager(BaseVideoView baseVideoView, StreamManager streamManager, Video video, Timeline.Type timelineType) {
        this.baseVideoView = baseVideoView;
        timeline = TimelineFactory.create(
                baseVideoView,
                streamManager,
                timelineType
        );
    }

    /**
     * Add an ad to the current timeline.
     *
     * @param ad the ad to add
     */
    public void addAd(Ad ad) {
        timeline.addAd(ad);
    }

    /**
     * Adds a timelime listener.
     *
     * @param timelineListener timeline listener instance
     */
    public void addListener(Listener timelineListener) {
        timelineManagerListeners.add(timelineListener);
    }

    /**
     * Returns the content duration of the current timeline.
     *
     * @return content duration of the current timeline
     */
    public long getContentDuration() {
        return this.timeline.getContentDuration();
    }

    /**
     * Returns the content position of the current timeline for the give stream position.
     *
     * @param position the stream position
     * @return the content position of the current timeline for the give stream position
     */
    public long getContentPosition(long position) {
        return this.timeline.getContentPosition(position);
    }

    /**
     * Returns the currently playing {@link Ad}.
     *
     * @return the currently playing {@link Ad} object
     */
    public Ad getCurrentAdPlaying() {
        return timeline.getCurrentAdPlaying();
    }

    /**
     * Current duration of whatever is playing (content or ad)
     *
     * @return current content or ad duration
     */
    public long getCurrentRelativeDuration() {
        return currentRelativeDuration;
    }

    /**
     * Current playhead position of whatever is playing (content or ad)
     *
     * @return current content or ad position
     */
    public long getCurrentRelativePosition() {
        return currentRelativePlayheadPosition;
    }

    /**
     * @return current position of the player in the stream
     */
    public long getCurrentStreamPosition() {
        return baseVideoView.getCurrentPositionLong();
    }

    /**
     * Returns a custom implementation of {@link SeekListener}.
     *
     * @return a custom implementation of {@link SeekListener}
     */
    public SeekListener getSeekListener() {
        return seekListener;
    }

    /**
     * Returns the stream duration of the current timeline.
     *
     * @return the stream duration of the current timeline
     */
    public long getStreamDuration() {
        return this.timeline.getStreamDuration();
    }

    /**
     * Returns the stream position of the current timeline for the give content position.
     *
     * @param position the content position
     * @return the stream position of the current timeline for the give content position
     */
    public long getStreamPosition(long position) {
        return this.timeline.getStreamPosition(position);
    }

    /**
     * Returns the current timeline.
     *
     * @return the current timeline
     */
    public Timeline getTimeline() {
        return timeline;
    }

    /**
     * This method is used to track of if an ad is playing.
     *
     * @return true if the timeline reports that an ad is playing
     */
    public boolean isPlayingAd() {
        return timeline.isAdPlaying();
    }

    /**
     * Called with the current position of baseVideoView.
     */
    @Override
    public void onTick(long tickTime, long playheadPosition) {
        // Ticks past the end of the stream are ignored, leaving all positions at their last
        // values.
        if (playheadPosition > timeline.getStreamDuration()) {
            return;
        }
        absolutePlayheadPosition = playheadPosition;
        if (absolutePlayheadPosition > timeline.getStreamDuration()) {
            absolutePlayheadPosition = timeline.getStreamDuration() - 1;
        }

        // pick initial duration of the stream
        currentRelativeDuration = timeline.getContentDuration();
        // pick initial position of the stream
        currentRelativePlayheadPosition = timeline.getContentPosition(absolutePlayheadPosition);
        // Runs before the ad fields are read. Start and end notifications fire only when the
        // playing state changes, not on every tick.
        updateAdState(isPlayingAd());
        if (isPlayingAd()) {
            Ad currentAdPlaying = timeline.getCurrentAdPlaying();
            // If an ad is reported but none is set, the content duration and position from above
            // are kept.
            if (currentAdPlaying != null) {
                // update duration of the stream with the ad's duration
                currentRelativeDuration = currentAdPlaying.getDuration();
                // update the position of the stream with the current ad's position
                if (currentAdPlaying.getPosition() > absolutePlayheadPosition) {
                    // The relative position is the distance between the playhead and the ad
                    // position, whichever side the playhead is on. For example, an ad at 60000
                    // with the playhead at 65000 gives 5000.
                    currentRelativePlayheadPosition = currentAdPlaying.getPosition() - absolutePlayheadPosition;
                } else {
                    currentRelativePlayheadPosition = absolutePlayheadPosition - currentAdPlaying.getPosition();
                }
            }
        }

        /**
         * A seek made while paused crossed an unplayed ad cue point: move the player to
         * the cue point so the ad plays back.
         */
        if (cuePointCrossedBySeeking != null) {
            // The cue point position is a stream position. Its content position is sent as
            // originalSeekPosition, so SeekManager lets the emitted seek through unchanged.
            long originalSeekPosition = timeline.getContentPosition(cuePointCrossedBySeeking.getPositionLong());
            jumpTo(cuePointCrossedBySeeking.getPositionLong(), originalSeekPosition);
            // Cleared so the jump happens only on the first tick after the paused seek.
            cuePointCrossedBySeeking = null;
        }
    }

    /**
     * Remove a timelime listener.
     *
     * @param timelineListener timeline listener instance
     */
    public void removeListener(Listener timelineListener) {
        timelineManagerListeners.remove(timelineListener);
    }

    /**
     * Clears positions and any pending seek. Listeners, the last ad state and the current ad are
     * kept.
     */
    public void reset() {
        absolutePlayheadPosition = 0;
        currentRelativePlayheadPosition = 0;
        currentRelativeDuration = 0;
        targetLastAdSeekPosition = 0;
        cuePointCrossedBySeeking = null;
    }

    public void setAdIsPlaying(boolean adIsPlaying) {
        this.timeline.setAdIsPlaying(adIsPlaying);
    }

    public void setCuePoints(List<CuePoint> cuePoints) {
        timeline.setCuePoints(cuePoints);
    }

    public void setCurrentAdPlaying(Ad ad) {
        timeline.setCurrentAdPlaying(ad);
    }

    /**
     * This method is called to check if the player should jump right after the ad to the original seek position of the user.
     *
     * @return position seeking after the end of the ad
     */
    public long shouldRestorePositionAfterSeeking() {
        // 0 means there is no position to restore. Seeks that don't cross an unplayed cue point
        // and reset() both set it to 0.
        return targetLastAdSeekPosition;
    }

    /**
     * Sets isPlayingAd to true if an ad started playing and
     * updates the current ad played instance with the starting ad instance.
     * Or sets isPlayingAd to false meaning that the last ad ended, notifies about the finished ad and clears it.
     *
     * @param isPlayingAd true if an ad is playing
     */
    private void updateAdState(boolean isPlayingAd) {
        // onAdEnded receives the ad captured when the ad started, not the timeline's current ad.
        if (this.isPlayingAd != isPlayingAd) {
            this.isPlayingAd = isPlayingAd;
            if (isPlayingAd) {
                currentAdPlayed = getCurrentAdPlaying();
                onAdStarted(currentAdPlayed);
            } else {
                onAdEnded(currentAdPlayed);
                currentAdPlayed = null;
            }
        }
    }

    private void onAdEnded(Ad ad) {
        for (Listener listener: timelineManagerListeners) {
            listener.onAdEnded(ad);
        }
    }

    private void onAdStarted(Ad ad) {
        for (Listener listener: timelineManagerListeners) {
            listener.onAdStarted(ad);
        }
    }

    /**
     * Sends both int and long keys. The int copies wrap for values above Integer.MAX_VALUE, and
     * the long keys keep the full value. Because originalSeekPosition is present, SeekManager
     * leaves this seek untouched instead of routing it back to the seek listeners.
     */
    private void jumpTo(long seekPosition, long originalSeekPosition) {
        Map<String, Object> propertiesMapping = new HashMap<>();
        propertiesMapping.put("seekPosition", (int) seekPosition);
        propertiesMapping.put("seekPositionLong", seekPosition);
        propertiesMapping.put("originalSeekPosition", (int) originalSeekPosition);
        propertiesMapping.put("originalSeekPositionLong", originalSeekPosition);
        baseVideoView.getEventEmitter().emit("seekTo", propertiesMapping);
    }

    /**
     * The argument is a content position and is converted to a stream position for the seek.
     * absolutePlayheadPosition is updated now, before the next tick confirms it.
     */
    private void triggerSeekEvent(long seekPosition) {
        long originalSeekPosition = seekPosition;
        absolutePlayheadPosition = timeline.getStreamPosition(seekPosition);
        jumpTo(absolutePlayheadPosition, originalSeekPosition);
    }

    private final SeekListener seekListener = new SeekListener() {

        @Override
        public void onSeekTo(long fromPosition, long toPosition) {

            // With ads disabled, the seek goes straight to the target with no cue point check, and
            // targetLastAdSeekPosition is left as it was.
            if (baseVideoView.getPlaybackController().isAdsDisabled()) {
                triggerSeekEvent(toPosition);
                return;
            }

            // Equal positions count as a backward seek.
            boolean isValidSeekForwardPosition = fromPosition < toPosition;
            if (isValidSeekForwardPosition) {
                // toPosition is mapped to a stream position before asking the timeline which cue
                // point is crossed.
                long contentSeekPosition = timeline.getStreamPosition(toPosition);
                // The timeline must return a DAICuePoint or null here, otherwise the cast fails.
                DAICuePoint cuePoint = (DAICuePoint) timeline.isCuePointCrossed(contentSeekPosition);
                if (cuePoint != null && !cuePoint.isPlayed()) {
                    /**
                     * User is trying to seek forward and it will pass some cue point
                     * to playback. wait until the player plays the ad before seeking to original position.
                     */
                    targetLastAdSeekPosition = toPosition;

                    if (baseVideoView.isPlaying()) {
                        /**
                         * If Player is playing, need to jump right away to next ad cue point to play it.
                         */
                        jumpTo(cuePoint.getPositionLong(), timeline.getContentPosition(cuePoint.getPositionLong()));
                        // Clears any jump still pending from an earlier paused seek, so it does
                        // not fire on the next tick as well.
                        cuePointCrossedBySeeking = null;
                    } else {
                        /**
                         * If Player is paused, remember the cue point and jump to it on the next tick.
                         */
                        cuePointCrossedBySeeking = cuePoint;
                    }
                } else {
                    /**
                     * Seeking forward will not pass any unplayed cue point. Clear the
                     * position to restore after an ad and just seek to position
                     */
                    targetLastAdSeekPosition = 0;
                    triggerSeekEvent(toPosition);
                }
            } else {
                /**
                 * Seek is backwards, so just do the seek there so user can play back some video
                 * until finding the next ad on seek forward
                 */
                targetLastAdSeekPosition = 0;
                triggerSeekEvent(toPosition);
            }
        }

        @Override
        public void onSeekEnd() {
        }
    };
}
