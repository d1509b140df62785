/*
 * Wraps an inner time bar in a constraint layout and adds a scrub preview: a floating thumbnail
 * and a time label that follow the scrub position. Most TimeBar calls are forwarded to the inner
 * bar found in onFinishInflate, so those forwards only work after inflation. On scrub start it
 * opens a cached sprite sheet and parses a cached cue file on a background scheduler. Scrub moves
 * push positions, and the latest sheet, cue map and position are combined to cut out the matching
 * region and show it. Media fast-forward and rewind key-downs become D-pad steps on the inner bar.
 */
package com.welmeren.common.presentation.player;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.media3.ui.TimeBar;

import com.welmeren.common.R;

import io.sentry.instrumentation.file.SentryFileReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class SsTimeBar extends ConstraintLayout implements TimeBar {

    private SsDefaultTimeBar timeBar;
    private TextView positionText;
    private TextView previewTimeText;
    private TextView previewContainer;
    private TextView bottomLabel;
    private ImageView previewImage;
    /**
     * Cached so scrub positions can be turned into a fraction of the view width; also the base for
     * the remaining-time label.
     */
    private long duration;
    private long keyTimeIncrement;

    private boolean showRemaining;
    /**
     * True between scrub start and stop; updateScrubPosition shows the label only while it is set.
     */
    private boolean scrubbing;
    /**
     * Set by setCurrentPlayerPosition; in the non-remaining mode the label shows the scrub
     * position as an offset from it.
     */
    private long currentPosition;
    /**
     * Hold the latest sprite-sheet decoder, cue map and scrub position; the scrub listener feeds
     * them with onNext and initThumbnails combines them.
     */
    private te.b_2<BitmapRegionDecoder> decoderSubject = te.b_2.i();
    private te.b_2<Map<Pair<Long, Long>, Rect>> cuesSubject = te.b_2.i();
    private te.b_2<Long> positionSubject = te.b_2.i();
    private CompositeDisposable disposables = new CompositeDisposable();

    public SsTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Centres the label on value and lets it overhang each edge by at most half its width. With a
     * 40 px label, value 5 gives x = -15, inside the open range, so it is returned unchanged;
     * value 0 gives -20, which the clamp keeps at -20.
     */
    private float clampPositionTextX(float value) {
        float textWidth = positionText.getWidth() / 2.0f;
        float x = value - textWidth;
        float min = -textWidth;
        float max = getWidth() - textWidth;
        if (x > min && x < max) {
            return x;
        }
        return Math.max(min, Math.min(max, x));
    }

    /**
     * Centres the preview on value but keeps it fully inside this view. With a 1000 px view and a
     * 100 px image, value 20 gives -30, clamped to 0, and value 990 gives 940, clamped to 900.
     */
    private float clampPreviewX(float value) {
        float previewWidth = value - (previewImage.getWidth() / 2.0f);
        return Math.max(0, Math.min(getWidth() - previewImage.getWidth(), previewWidth));
    }

    private void initThumbnails() {
        timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                // Fraction of the bar at this position, e.g. 30000 of 120000 ms gives 0.25; the
                // preview and the label are both placed at that fraction of the view width.
                float center = (position / (float) duration);
                previewImage.setX(clampPreviewX(center * getWidth()));
                // Must be set before updateScrubPosition, which does nothing while not scrubbing.
                scrubbing = true;
                updateScrubPosition(position, center);
                // Fades the preview in while lifting it 50 px over 100 ms.
                PropertyValuesHolder alphaProperty = PropertyValuesHolder.ofFloat("alpha", 0.0F, 1.0F);
                PropertyValuesHolder slideProperty = PropertyValuesHolder.ofFloat("translationY", 0.0F, -50);
                ObjectAnimator animator = ObjectAnimator
                        .ofPropertyValuesHolder(previewImage, alphaProperty, slideProperty)
                        .setDuration(100);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.start();
                try {
                    // If opening fails nothing is emitted, so a decoder from an earlier scrub is
                    // kept, or no thumbnail is combined if none was ever emitted.
                    BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(getContext().getCacheDir() + java.io.File.separator + "thumbnail_previews", true);
                    decoderSubject.onNext(decoder);
                } catch (IOException e) {
                    Timber.k("failed to load thumbnail sprite sheet");
                }
                // The parsed map is delivered through cuesSubject, so the subscriber ignores the
                // returned object.
                disposables.add(Observable.fromCallable(new Callable<Object>() {
                    // Reads the cached cue file: each time range maps to a region of the sprite sheet
                    @Override
                    public Object call() {
                        Map<Pair<Long, Long>, Rect> cues = new LinkedHashMap<>();
                        java.io.File cacheDir = getContext().getCacheDir();
                        java.io.File cuesFile = new java.io.File(cacheDir + java.io.File.separator + "vtt_cues");
                        try (BufferedReader reader = new BufferedReader(new SentryFileReader(cuesFile))) {
                            for (String line; (line = reader.readLine()) != null; ) {
                                // A timing line is followed by the line naming its region. For
                                // "00:00:05.000 --> 00:00:10.000" then a line ending
                                // "#xywh=160,0,160,90", the range (5000, 10000) maps to Rect(160,
                                // 0, 320, 90).
                                if (line.contains("-->")) {
                                    // Parsing in UTC turns the clock values into plain millisecond
                                    // offsets: 00:01:05.500 gives 65500.
                                    DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm:ss.SSS").withZoneUTC();
                                    String[] times = line.split("-->");
                                    Long start = formatter.parseMillis(times[0].trim());
                                    Long end = formatter.parseMillis(times[1].trim());
                                    Pair<Long, Long> timeRange = new Pair<>(start, end);
                                    String input = reader.readLine();
                                    // The consumed line is not checked again for a timing arrow,
                                    // so a cue without a region is dropped.
                                    if (input == null || !input.contains("xywh=")) {
                                        continue;
                                    }
                                    String[] parts = input.split("xywh=");
                                    parts = parts[1].split(",");
                                    int x = Integer.parseInt(parts[0]);
                                    int y = Integer.parseInt(parts[1]);
                                    int width = Integer.parseInt(parts[2]);
                                    int height = Integer.parseInt(parts[3]);
                                    cues.put(timeRange, new Rect(x, y, x + width, y + height));
                                }
                            }
                        } catch (IOException e) {
                            Timber.k("failed to load thumbnail or sprite sheet is missing");
                        }
                        // Emitted even after an I/O error, so the map may be partial or empty; an
                        // empty map makes every lookup return the blank bitmap.
                        cuesSubject.onNext(cues);
                        return new Object();
                    }
                })
                        .subscribeOn(se.a_2.b())
                        .subscribe(cues -> {
                        }, Throwable::printStackTrace));
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                // Only moves push positions, so a thumbnail appears after the first move rather
                // than on the press alone.
                float center = (position / (float) duration);
                previewImage.setX(clampPreviewX(center * getWidth()));
                positionSubject.onNext(position);
                updateScrubPosition(position, center);
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                // Fades the preview out while sliding it 50 px down over 100 ms.
                PropertyValuesHolder alphaProperty = PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.0F);
                PropertyValuesHolder slideProperty = PropertyValuesHolder.ofFloat("translationY", 0, 50);
                ObjectAnimator
                        .ofPropertyValuesHolder(previewImage, alphaProperty, slideProperty)
                        .setDuration(100)
                        .start();
                scrubbing = false;
                positionText.setVisibility(GONE);
            }
        });
        // combineLatest waits until each of the three sources has emitted once, then recomputes on
        // every new value. decodeThumbnail runs on the emitting thread; only showThumbnail is
        // moved to the main thread. DROP discards values the downstream has not yet requested.
        disposables.add(Flowable.combineLatest(decoderSubject.toFlowable(BackpressureStrategy.DROP), cuesSubject.toFlowable(BackpressureStrategy.DROP), positionSubject.toFlowable(BackpressureStrategy.DROP),
                SsTimeBar::decodeThumbnail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showThumbnail, Throwable::printStackTrace));
    }

    /**
     * With showRemaining the label shows time left to duration with a minus sign. Otherwise it
     * shows a signed offset from currentPosition: Milli 90000 with current 30000 gives "+01:00".
     * Hours appear only when nonzero, as in "-01:02:05".
     */
    private String formatTime(long Milli) {
        long[] time;
        if (showRemaining) {
            time = splitTime(duration - Milli);
            if (time[0] > 0) {
                return String.format("-%02d:%02d:%02d", time[0], time[1], time[2]);
            }
            return String.format("-%02d:%02d", time[1], time[2]);
        } else {
            time = splitTime(Math.abs(Milli - currentPosition));
            String sign = Milli - currentPosition >= 0 ? "+" : "-";
            if (time[0] > 0) {
                return String.format("%s%02d:%02d:%02d", sign, time[0], time[1], time[2]);
            }
            return String.format("%s%02d:%02d", sign, time[1], time[2]);
        }
    }

    // Returns 0 when the first range contains the second one
    private static int compareCueRange(Pair<Long, Long> cueRange1, Pair<Long, Long> cueRange2) {
        // Arrays.binarySearch passes the array element first and the probe (p, p) second, so 0
        // means the element covers p and -1 moves the search to later cues. Element (0, 5000) with
        // p = 7000 does not cover it, and 0 < 7000 gives -1.
        if (cueRange1.first <= cueRange2.first && cueRange1.second >= cueRange2.second) {
            return 0;
        } else if (cueRange1.first < cueRange2.first) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * Looks up the sprite-sheet region whose time range contains the position. The binary search
     * needs the cues in ascending start order, which the LinkedHashMap keeps from file order. A
     * position outside every range gives a blank bitmap.
     */
    private static Bitmap decodeThumbnail(BitmapRegionDecoder decoder, Map<Pair<Long, Long>, Rect> cues, Long positionMilli) {
        // Sized exactly, so toArray fills this array instead of allocating one.
        Pair<Long, Long>[] cuesList = new Pair[cues.size()];
        cues.keySet().toArray(cuesList);
        int index = Arrays.binarySearch(cuesList, new Pair<>(positionMilli, positionMilli), SsTimeBar::compareCueRange);
        // A negative index means no cue covers the position, so a 1x1 bitmap replaces the preview.
        if (index < 0) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Pair<Long, Long> cueRange = cuesList[index];
        return decoder.decodeRegion(cues.get(cueRange), new BitmapFactory.Options());
    }

    /**
     * Truncating division: 3725000 ms gives 1 h, 2 min, 5 s. Minutes and seconds wrap at 60; hours
     * do not.
     */
    private long[] splitTime(long milliseconds) {
        return new long[]{
                milliseconds / 3600000,
                (milliseconds / 60000) % 60,
                (milliseconds / 1000) % 60,
        };
    }

    /**
     * value is the fraction of the bar width, not a pixel position.
     */
    private void updateScrubPosition(long positionMilli, float value) {
        if (scrubbing) {
            positionText.setVisibility(VISIBLE);
            positionText.setText(formatTime(positionMilli));
            positionText.setX(clampPositionTextX(value * getWidth()));
        }
    }

    public boolean handleKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (!isSeekKey(keyCode)) {
            return false;
        }

        // Only key-downs are handled; key-ups of seek keys return false and reach the default
        // dispatch.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            // Reuses the inner bar's D-pad handling so fast-forward steps the same way as a right
            // press.
            timeBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
            timeBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
            return true;
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Must be found before initThumbnails, which adds its scrub listener to this inner bar.
        timeBar = findViewById(R.id.exo_progress);
        previewImage = findViewById(R.id.iv_scrub_preview);
        positionText = findViewById(R.id.exo_position);
        previewTimeText = findViewById(R.id.exo_preview_time);
        previewContainer = findViewById(R.id.exo_scrub_preview_container);
        bottomLabel = findViewById(R.id.bottom_label);

        initThumbnails();
    }

    @Override
    public void setDuration(long duration) {
        // Kept locally as well because scrub fractions and the remaining-time label use it.
        this.duration = duration;
        timeBar.setDuration(duration);
    }

    public void setKeyTimeIncrement(long keyTimeIncrement) {
        this.keyTimeIncrement = keyTimeIncrement;
        timeBar.setKeyTimeIncrement(keyTimeIncrement);
    }

    private static boolean isSeekKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND;
    }

    private void showThumbnail(Bitmap bitmap) {
        previewImage.setImageBitmap(bitmap);
    }

    @Override
    public void addListener(OnScrubListener listener) {
        timeBar.addListener(listener);
    }

    @Override
    public void setAdGroupTimesMs(long[] adGroupTimesMs, boolean[] playedAdGroups, int adGroupCount) {
        timeBar.setAdGroupTimesMs(adGroupTimesMs, playedAdGroups, adGroupCount);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Seek keys handled here are consumed and never reach child views.
        return handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    public long getKeyTimeIncrement() {
        return keyTimeIncrement;
    }

    @Override
    public long getPreferredUpdateDelay() {
        // Always 0.
        return 0;
    }

    public void setAdMarkerColor(int adMarkerColor) {
        timeBar.setAdMarkerColor(adMarkerColor);
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        timeBar.setBufferedPosition(bufferedPosition);
    }

    public void setCurrentPlayerPosition(long currentPosition) {
        // Only changes the base for the relative label; the bar itself moves through setPosition.
        this.currentPosition = currentPosition;
    }

    public void setKeyCountIncrement(int count) {
        timeBar.setKeyCountIncrement(count);
    }

    public void setPlayedAdMarkerColor(int playedAdMarkerColor) {
        timeBar.setPlayedAdMarkerColor(playedAdMarkerColor);
    }

    @Override
    public void setPosition(long position) {
        timeBar.setPosition(position);
    }
}
