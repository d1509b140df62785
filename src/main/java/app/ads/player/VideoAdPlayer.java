/*
 * Contract for a video ad player. Callers drive its model lifecycle through initialize and
 * cleanup, attach or clear a rendering surface, forward touch-up events, fire click tracking, push
 * video state and set a listener. The nested Listener receives size, buffering, start and end,
 * click-through, play-state, app-state and lifecycle callbacks, and each callback is tagged with
 * an ad pod id.
 */
package app.ads.player;

import android.view.MotionEvent;
import android.view.Surface;

import com.ad.core.video.AdVideoPlayState;
import com.obleno.common.video.AdVideoState;

public interface VideoAdPlayer {
    public void initializeModel();
    public void cleanupModel();
    public void setSurface(Surface surface);
    public void clearSurface();
    public void notifyMotionEventUp(MotionEvent event);
    public void fireClickTrackingUrls();
    public void setAdVideoState(AdVideoState state);
    public void setListener(Listener listener);
    public interface Listener {
        public void onVideoSizeChanged(int adPodId, int size, int dataSource);
        public void onVideoBufferingStart(int adPodId);
        public void onVideoBufferingEnd(int adPodId);
        public void onVideoStarted(int adPodId);
        public void onVideoEnded(int adPodId);
        public void onVideoClickThroughChanged(int adPodId, String clickThroughUrl);
        public void onVideoPlayStateChanged(int adPodId, AdVideoPlayState playing);
        public void onAppStateChanged(int adPodId, boolean b);
        public void onInitializationFinished(int adPodId);
        public void onCleanupFinished(int adPodId);
    }
}
