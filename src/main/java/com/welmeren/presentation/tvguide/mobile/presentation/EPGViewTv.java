/*
 * Draws a scrollable TV programme grid straight onto the canvas: a time header, one row of event
 * cells per channel, a channel logo column, a line with an arrow marking the current time, and a
 * reset button while that line is off screen. Time maps linearly to x through startMillis and
 * millisPerPixel, and channel index maps to y through the row height plus the gap. Scrolling moves
 * the view itself; onDraw steps the Scroller on each frame and recomputes the visible time window
 * from the scroll offset. Focus is a channel index plus an event index into EpgData, moved by
 * D-pad keys and reported through EpgClickListener. The listener must be set before setEPGData,
 * scrollToNow or a focus change, and onEpgLoaded computes the scroll limits once data has loaded.
 */
package com.welmeren.presentation.tvguide.mobile.presentation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zensario.tsliveen.R;

import bc.LiveEventsAdapter;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import ec.EpgClickListener;

import ac.EpgData;

import h9.StyleableAttrs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.request.target.SimpleTarget;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import com.bumptech.glide.request.transition.Transition;

public class EPGViewTv extends ViewGroup {

    /**
     * Ten minutes: the idle threshold after the last key press before the refresh timer recentres
     * the grid on now, and the cut-off below which an event cell counts as short.
     */
    private static final long TIME_SLOT_MILLIS = TimeUnit.MINUTES.toMillis(10);
    /**
     * Marks a channel with no remembered event index in lastFocusedEvents.
     */
    private static int NO_POSITION = -1;
    /**
     * Bounds of the reset button text, filled in drawResetButton and then read by
     * getResetButtonRect to size the button, so the measurement must come first.
     */
    private final Rect textBounds;
    /**
     * Reusable path for rounded cells; addRoundRect adds to whatever the path holds, so each
     * drawing method resets it after use.
     */
    private final Path cellPath;
    private RectF tempRectF;
    private final int highlightColor;
    /**
     * Triangle built once at the origin in the constructor, shifted onto the now line while
     * drawing and shifted back afterwards.
     */
    private final Path arrowPath;
    /**
     * Scroll-space rectangle of the visible area, built in onDraw; the drawing methods overwrite
     * its fields as scratch space, so each one sets every field it reads.
     */
    private final Rect viewportRect;
    private final Rect channelClipRect;
    /**
     * Shared scratch rectangle: the reset button bounds, the measured title bounds in
     * drawEventCell and the channel column bounds all use it.
     */
    private final Rect buttonRect;
    private final BitmapShader backgroundShader;
    private final Paint paint;
    /**
     * Logo URL to the Glide target of a load still in flight, so that a URL drawn in many frames
     * starts only one request.
     */
    private final Map pendingLogos;
    /**
     * Logo URL to the finished bitmap; an entry is added when its load completes, and later frames
     * draw from it.
     */
    private final Map logoCache;
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private final int backgroundColor;
    private final int cellGap;
    private final int headerPadding;
    private final int rowHeight;
    private final int channelColumnWidth;
    private final int liveCellColor;
    private final int cellColor;
    private final int titleColor;
    private final int subtitleColor;
    private final int channelTextSize;
    private final int eventPadding;
    private final int headerHeight;
    private final int timeTextColor;
    private final int nowLineWidth;
    private final int accentColor;
    private final int buttonColor;
    private final int resetTextSize;
    private final int resetIconSize;
    private final int thumbnailSize;
    private final int buttonPadding;
    private final int buttonMargin;
    private final int flipFocusedTextColor;
    private final int flipTextColor;
    private final int focusedTextColor;
    private final int textColor;
    private final int dimmedTextColor;
    private final int dimmedCellColor;

    private final int borderColor;
    private final int eventTextSize;
    /**
     * Four hours (14,400,000 ms), the time span that one screen width covers.
     */
    private final int visibleRangeMillis;
    /**
     * Translated by the loading animator so the shimmer bands slide across placeholder cells.
     */
    Matrix gradientMatrix;
    LinearGradient shimmerGradient;
    private EpgData epgData;
    /**
     * Event under the D-pad focus, or null; cells are matched to it by id while drawing.
     */
    private LiveEventsAdapter focusedEvent;
    private EpgClickListener clickListener;
    private DateTimeFormatter timeFormatter;
    private DateTime dateTime;
    private DateTimeZone zone;
    private DateTime now;
    private int focusedIndex;
    private int focusedChannel;
    /**
     * Time at x = 0 in scroll coordinates, set by updateVisibleRange from getFirstSlotMillis.
     */
    private long startMillis;
    /**
     * Time window currently on screen, recomputed from the scroll offset at the start of each
     * onDraw.
     */
    private long visibleStartMillis;
    private long visibleEndMillis;
    /**
     * Whole milliseconds per pixel, set by integer division; for example 14,400,000 / 1920 = 7500.
     */
    private long millisPerPixel;
    private CountDownTimer refreshTimer;
    private int maxScrollY;
    private int maxScrollX;
    private String resetButtonText;
    private float[] cellCornerRadii;
    private float[] buttonCornerRadii;
    boolean dateTimeChanged;
    ValueAnimator loadingAnimator;
    private final BitmapTransformation imageOptions;
    /**
     * Wall-clock time of the most recent key press, read by the refresh timer.
     */
    private long lastKeyTime = 0;
    /**
     * One Integer per channel: the event index to restore when focus returns to that channel, or
     * NO_POSITION.
     */
    private ArrayList lastFocusedEvents;
    private Typeface typeface;

    public EPGViewTv(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styleable attributes with density-converted defaults, resolves the corner radii
     * from the theme, then builds the now arrow, the shimmer gradient and its animator, and makes
     * the view focusable.
     */
    public EPGViewTv(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textBounds = new Rect();
        cellPath = new Path();
        tempRectF = new RectF();
        epgData = null;
        timeFormatter = DateTimeFormat.forPattern("HH:mm");
        dateTime = DateTime.now();
        zone = DateTimeZone.getDefault();
        now = DateTime.now().withZone(zone);
        focusedIndex = 0;
        focusedChannel = 0;
        arrowPath = new Path();
        dateTimeChanged = false;
        gradientMatrix = new Matrix();
        // Animates from 0 to 2000; each value becomes the shimmer translation in pixels.
        loadingAnimator = ValueAnimator.ofFloat(0, 2000);
        lastKeyTime = 0;
        lastFocusedEvents = new ArrayList();
        // ViewGroup skips onDraw by default; without this line the grid would never be painted.
        setWillNotDraw(false);
        viewportRect = new Rect();
        channelClipRect = new Rect();
        buttonRect = new Rect();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        paint = new Paint(1);
        gestureDetector = new GestureDetector(context, new EPGViewTv.GestureListener());
        logoCache = new HashMap();
        pendingLogos = new HashMap();
        scroller = new Scroller(context);
        backgroundShader =
                new BitmapShader(
                        BitmapFactory.decodeResource(getResources(), R.drawable.diagonal_repeat_light),
                        Shader.TileMode.REPEAT,
                        Shader.TileMode.REPEAT);

        DisplayMetrics r = this.getResources().getDisplayMetrics();
        int defaultBackgroundColor = ContextCompat.getColor(context, R.color.windowBackground);
        // Unit 1 is COMPLEX_UNIT_DIP and unit 2 is COMPLEX_UNIT_SP, so these defaults scale with
        // screen density and font scale.
        int defaultCellGap = (int) TypedValue.applyDimension(1, 4.0F, r);
        int defaultHeaderPadding = (int) TypedValue.applyDimension(1, 4.0F, r);
        int defaultRowHeight = (int) TypedValue.applyDimension(1, 40.0F, r);
        int defaultEventPadding = (int) TypedValue.applyDimension(1, 4.0F, r);
        int defaultEventTextSize = (int) TypedValue.applyDimension(2, 14.0F, r);
        int defaultHeaderHeight = (int) TypedValue.applyDimension(1, 30.0F, r);
        int defaultNowLineWidth = (int) TypedValue.applyDimension(1, 2.0F, r);
        int defaultResetTextSize = (int) TypedValue.applyDimension(2, 16.0F, r);
        int defaultThumbnailSize = (int) TypedValue.applyDimension(1, 60.0F, r);
        Path resetArrow = this.arrowPath;
        int bp = (int) TypedValue.applyDimension(1, 10.0F, r);
        Scroller ratio = scroller;
        int paddingMargin = (int) TypedValue.applyDimension(1, 8.0F, r);
        TypedArray a1 = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.EPGViewTv, 0, 0);
        // Scroller friction, applied to the scroller further down; a lower value makes flings
        // travel further.
        float ratio1 = a1.getFloat(16, 0.025F);
        backgroundColor = a1.getColor(0, defaultBackgroundColor);
        cellGap = a1.getDimensionPixelSize(2, defaultCellGap);
        headerPadding = a1.getDimensionPixelSize(3, defaultHeaderPadding);
        rowHeight = a1.getDimensionPixelSize(1, defaultRowHeight);
        // The channel column width defaults to the row height, which gives square logo cells when
        // neither attribute is set.
        channelColumnWidth = a1.getDimensionPixelSize(4, defaultRowHeight);
        cellColor = a1.getColor(5, Color.GRAY);
        liveCellColor = a1.getColor(6, Color.WHITE);
        titleColor = a1.getColor(11, Color.BLACK);
        subtitleColor = a1.getColor(9, Color.BLACK);
        dimmedTextColor = a1.getColor(13, Color.BLACK);
        dimmedCellColor = a1.getColor(10, Color.GRAY);
        borderColor = a1.getColor(12, Color.BLACK);
        eventTextSize = a1.getDimensionPixelSize(14, defaultEventTextSize);
        eventPadding = a1.getDimensionPixelSize(8, defaultEventPadding);
        headerHeight = a1.getDimensionPixelSize(22, defaultHeaderHeight);
        channelTextSize = a1.getDimensionPixelSize(25, defaultEventTextSize);
        timeTextColor = a1.getColor(15, ContextCompat.getColor(context, R.color.textColorSecondary));
        nowLineWidth = a1.getDimensionPixelSize(24, defaultNowLineWidth);
        accentColor = a1.getColor(23, ContextCompat.getColor(context, R.color.colorAccent));
        highlightColor = a1.getColor(26, ContextCompat.getColor(context, R.color.colorAccent));
        buttonColor = getResources().getColor(R.color.color_buttonTwo);
        resetButtonText = a1.getString(20);
        resetTextSize = a1.getDimensionPixelSize(21, defaultResetTextSize);
        // The reset icon is one and a half times the text size; for example 32 px text gives a 48
        // px icon.
        resetIconSize = (int) ((double) resetTextSize * 1.5D);
        thumbnailSize = a1.getDimensionPixelSize(19, defaultThumbnailSize);
        buttonPadding = a1.getDimensionPixelSize(17, bp);
        buttonMargin = a1.getDimensionPixelSize(18, paddingMargin);
        a1.recycle();
        flipFocusedTextColor = this.getResources().getColor(R.color.highlightOnSecondary_100);
        flipTextColor = this.getResources().getColor(R.color.color_flip_100);
        focusedTextColor = this.getResources().getColor(R.color.highlightOnSecondary_100);
        textColor = this.getResources().getColor(R.color.highlight_100);
        // ratio is the same Scroller instance as scroller.
        ratio.setFriction(ratio1);
        // Four hours in milliseconds; computeMillisPerPixel and the header loop both derive from
        // it.
        visibleRangeMillis = 14400000;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = this.thumbnailSize;
        options.outHeight = this.thumbnailSize;
        typeface = ResourcesCompat.getFont(getContext(), R.font.app_font);

        TypedValue borderTopLeft = new TypedValue();
        TypedValue borderTopRight = new TypedValue();
        TypedValue borderBottomRight = new TypedValue();
        TypedValue borderBottomLeft = new TypedValue();
        context.getTheme()
                .resolveAttribute(R.attr.tvGuideCellRadiusTopLeft, borderTopLeft, true);
        context.getTheme()
                .resolveAttribute(R.attr.tvGuideCellRadiusTopRight, borderTopRight, true);
        context.getTheme()
                .resolveAttribute(R.attr.tvGuideCellRadiusBottomRight, borderBottomRight, true);
        context.getTheme()
                .resolveAttribute(R.attr.tvGuideCellRadiusBottomLeft, borderBottomLeft, true);

        // Path.addRoundRect takes eight values, an x and y radius for each corner clockwise from
        // top-left, so each theme value is used twice.
        cellCornerRadii =
                new float[]{
                        borderTopLeft.getDimension(r),
                        borderTopLeft.getDimension(r),
                        borderTopRight.getDimension(r),
                        borderTopRight.getDimension(r),
                        borderBottomRight.getDimension(r),
                        borderBottomRight.getDimension(r),
                        borderBottomLeft.getDimension(r),
                        borderBottomLeft.getDimension(r)
                };

        TypedValue tvTL = new TypedValue();
        TypedValue tvTR = new TypedValue();
        TypedValue tvBR = new TypedValue();
        TypedValue tvBL = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.buttonBorderRadiusTopLeft, tvTL, true);
        context.getTheme().resolveAttribute(R.attr.buttonBorderRadiusTopRight, tvTR, true);
        context.getTheme().resolveAttribute(R.attr.buttonBorderRadiusBottomRight, tvBR, true);
        context.getTheme().resolveAttribute(R.attr.buttonBorderRadiusBottomLeft, tvBL, true);

        buttonCornerRadii =
                new float[]{
                        tvTL.getDimension(r),
                        tvTL.getDimension(r),
                        tvTR.getDimension(r),
                        tvTR.getDimension(r),
                        tvBR.getDimension(r),
                        tvBR.getDimension(r),
                        tvBL.getDimension(r),
                        tvBL.getDimension(r)
                };
        // Transformation handed to each Glide logo request.
        imageOptions = ya.LogoTransformation.fromTheme(context.getTheme(), r);

        setFocusable(true);
        this.setFocusableInTouchMode(true);
        // 393216 is 0x60000, FOCUS_BLOCK_DESCENDANTS: the view keeps focus itself and handles
        // D-pad movement in onKeyDown.
        this.setDescendantFocusability(393216);
        // The path starts at (0,0), so this gives a triangle with its apex at the origin and a 40
        // px base 20 px above it, pointing down at the top of the now line.
        resetArrow.lineTo(-20.0F, -20.0F);
        resetArrow.lineTo(20.0F, -20.0F);
        resetArrow.close();
        // getWidth() is still 0 here, so the end of the visible window equals its start; onDraw
        // recomputes both from the real size.
        updateVisibleRange();

        // Initialize the gradient
        shimmerGradient =
                new LinearGradient(
                        0,
                        0,
                        1000,
                        1000,
                        new int[]{cellColor, 0xFF666666, cellColor, cellColor, 0xFF777777, cellColor},
                        new float[]{0.05f, 0.4f, 0.5f, 0.6f, 0.8f, 0.85f},
                        Shader.TileMode.REPEAT);

        // One pass from 0 to 2000 takes one second and repeats until setIsLoading(false) cancels
        // it.
        loadingAnimator.setDuration(1000);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.addUpdateListener(EPGViewTv.this::onShimmerUpdate);
    }

    /**
     * Live means started strictly before now and ending strictly after; withZone does not change
     * the instant, so the test is on absolute time, and an event starting this exact millisecond
     * is not yet live.
     */
    public boolean isLive(LiveEventsAdapter tvProgram) {
        DateTime now = DateTime.now().withZone(zone);
        DateTime startTime = tvProgram.getStartTime().withZone(zone);
        DateTime endTime = tvProgram.getEndTime().withZone(zone);

        return startTime.isBefore(now) && endTime.isAfter(now);
    }

    private long getEventDuration(LiveEventsAdapter event) {
        return event.getEndTime().getMillis() - event.getStartTime().getMillis();
    }

    /**
     * Inverse of millisToX; the same formula as pixelToMillis.
     */
    private long xToMillis(int x) {
        return (long) x * this.millisPerPixel + this.startMillis;
    }

    /**
     * Top of a channel row, counting a gap before each row and below the header; for example row
     * 40, gap 4, header 30 gives channel 2 at 2 * 44 + 4 + 30 = 122.
     */
    private int channelToY(int channelIndex) {
        return channelIndex * (rowHeight + cellGap) + cellGap + headerHeight;
    }

    /**
     * Integer division rounds toward zero, so times less than one millisPerPixel apart can land on
     * the same pixel.
     */
    private int millisToX(long millis) {
        return (int) ((millis - startMillis) / millisPerPixel);
    }

    /**
     * True when the start is inside the window, the end is inside it, or the event spans the whole
     * window; an event entirely before or after the window gives false.
     */
    private boolean overlapsViewport(long startMillis, long endMillis) {
        long viewportStartMillis = this.visibleStartMillis;
        return startMillis >= viewportStartMillis && startMillis <= this.visibleEndMillis
                || endMillis >= viewportStartMillis && endMillis <= this.visibleEndMillis
                || startMillis <= viewportStartMillis && endMillis >= this.visibleEndMillis;
    }

    private int getXPositionStart() {
        long start = dateTime.getMillis() - this.visibleRangeMillis / 2;
        return this.millisToX(start);
    }

    /**
     * The success flag is not read; the ranges are rebuilt only when data is present and reports
     * itself loaded, and updateMaxScrollX runs after updateVisibleRange because it divides by
     * millisPerPixel.
     */
    public void onEpgLoaded(boolean success) {
        if (this.epgData != null && this.epgData.isLoaded()) {
            this.updateVisibleRange();
            this.updateMaxScrollY();
            this.updateMaxScrollX();
            refreshView();
        }
    }

    /**
     * invalidate schedules onDraw, which also advances any running scroll; onLayout is empty, so
     * requestLayout places no children.
     */
    public void refreshView() {
        this.invalidate();
        this.requestLayout();
    }

    /**
     * Sets the time scale and origin; the visible window computed here ignores the scroll offset
     * and only lasts until onDraw recomputes it.
     */
    public void updateVisibleRange() {
        this.millisPerPixel = this.computeMillisPerPixel();
        this.startMillis = this.getFirstSlotMillis();
        this.visibleStartMillis = this.pixelToMillis(0);
        this.visibleEndMillis = this.pixelToMillis(this.getWidth());
    }

    /**
     * Centres the current time horizontally: with now at x 5000, scrollX 1000 and width 1920 the
     * delta is 5000 - 1000 - 960 = 3040, ending at scrollX 4040; with animate false the
     * zero-length scroll is applied on the next onDraw.
     */
    public void scrollToNow(boolean animate) {
        scroller.forceFinished(true);
        int nowX = millisToX(now.getMillis());
        int scrollX = nowX - getScrollX() - getMeasuredWidth() / 2;

        scroller.startScroll(
                getScrollX(),
                getScrollY(),
                scrollX,
                0,
                animate ? 600 : 0
        );
        // Clearing the focus first makes updateFocusedEvent search the focused channel for the
        // event containing now.
        focusedEvent = null;
        updateFocusedEvent(true);
        clickListener.onEventFocused(focusedEvent);
        refreshView();
    }

    /**
     * Centres the given time with a 600 ms scroll; focus is cleared but not searched again.
     */
    public void scrollToTime(DateTime time) {
        int x = millisToX(time.getMillis());
        scroller.startScroll(getScrollX(), getScrollY(), x - getScrollX() - getWidth() / 2, 0, 600);
        focusedEvent = null;
        refreshView();
    }

    /**
     * Ticks every 30 seconds for Integer.MAX_VALUE milliseconds, about 24.8 days; each call
     * creates and starts a new timer held in refreshTimer.
     */
    public void startRefreshTimer() {
        refreshTimer =
                new CountDownTimer(Integer.MAX_VALUE, 30000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Advances the time used by the now line and isNowVisible.
                        now = DateTime.now().withZone(zone);
                        if (isNowVisible()) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Recentres only after more than ten minutes without a key press, so
                            // D-pad browsing is not pulled back while the user is active.
                            if (currentTimeMillis - lastKeyTime > TIME_SLOT_MILLIS) {
                                scrollToNow(true);
                            }
                            refreshView();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                };

        refreshTimer.start();
    }

    /**
     * Requires startRefreshTimer to have run first, since refreshTimer is null until then, and
     * cancels only the timer it last created.
     */
    public void stopRefreshTimer() {
        refreshTimer.cancel();
    }

    /**
     * Simplifies to scrollX <= x <= scrollX + width; for example with scrollX 1000 and width 1920,
     * now at x 2500 is visible and at x 3000 it is not.
     */
    private boolean isNowVisible() {
        int halfViewportWidth = this.getWidth() / 2;
        long leftMillis = now.getMillis();
        int x = this.millisToX(leftMillis);
        return this.getScrollX() + halfViewportWidth >= x - halfViewportWidth
                && this.getScrollX() <= x;
    }

    /**
     * The last row's bottom edge minus the view height; 0 when every row fits, so vertical
     * scrolling is then locked.
     */
    private void updateMaxScrollY() {
        int bottomY = this.channelToY(epgData.getChannelCount() - 1) + this.rowHeight;
        this.maxScrollY = bottomY < this.getHeight() ? 0 : bottomY - this.getHeight();
    }

    /**
     * Limits horizontal travel to seven days minus half the visible range, in pixels; for example
     * (604,800,000 - 7,200,000) / 7500 = 79,680, less the channel column, gap and padding.
     */
    public void updateMaxScrollX() {
        long maxMillis = TimeUnit.DAYS.toMillis(7L) - (long) this.visibleRangeMillis / 2;
        this.maxScrollX =
                (int)
                        (maxMillis / this.millisPerPixel
                                - (long) this.channelColumnWidth
                                - this.cellGap
                                - this.headerPadding);
    }

    /**
     * The view has no child views; everything is painted in onDraw.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * Paint order sets the layering: events first, then the header, now line and channel column
     * over them, and the reset button on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        this.visibleStartMillis = this.pixelToMillis(this.getScrollX());
        this.visibleEndMillis = this.pixelToMillis(this.getScrollX() + this.getWidth());
        this.viewportRect.left = this.getScrollX();
        this.viewportRect.top = this.getScrollY();
        this.viewportRect.right = this.viewportRect.left + this.getWidth();
        this.viewportRect.bottom = this.viewportRect.top + this.getHeight();
        if (this.epgData != null && this.epgData.isLoaded()) {
            this.drawEventRows(canvas, this.viewportRect);
        }

        this.drawTimeHeader(canvas, this.viewportRect);
        this.drawNowIndicator(canvas, this.viewportRect);
        if (this.epgData != null && this.epgData.isLoaded()) {
            this.drawChannelColumn(canvas, this.viewportRect);
        }

        this.drawResetButton(canvas);
        // Steps a running scroll or fling; scrollTo invalidates on change, which brings another
        // onDraw until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            this.scrollTo(scroller.getCurrX(), scroller.getCurrY());
        }
    }

    /**
     * Draws only the visible channel rows, each clipped to the area right of the channel column so
     * cells slide under the logos.
     */
    private void drawEventRows(Canvas canvas, Rect dst) {
        int firstVisibleChannel = this.getFirstVisibleChannelPosition();
        int lastVisibleChannel = this.getLastVisibleChannelPosition();
        this.paint.setTextAlign(Paint.Align.LEFT);

        for (int channel = firstVisibleChannel; channel <= lastVisibleChannel; ++channel) {
            this.channelClipRect.left = this.getScrollX() + this.channelColumnWidth + this.cellGap * 2;
            this.channelClipRect.top = this.channelToY(channel);
            this.channelClipRect.right = this.getScrollX() + this.getWidth();
            this.channelClipRect.bottom = this.channelClipRect.top + this.rowHeight;
            canvas.save();
            canvas.clipRect(this.channelClipRect);
            boolean drewEvent = false;

            // Events are expected in time order: once a visible event has been drawn, the first
            // one outside the window ends the row.
            for (LiveEventsAdapter event : (List<LiveEventsAdapter>) epgData.getEvents(channel)) {
                if (this.overlapsViewport(event.getStartTime().getMillis(), event.getEndTime().getMillis())) {
                    // Events flagged subscribed and loading are drawn as moving shimmer
                    // placeholders instead of cells.
                    if (event.isSubscribed() && event.isLoading()) {
                        drawShimmerEvent(canvas, channel, event, dst);
                    } else {
                        this.drawEventCell(canvas, channel, event, dst);
                    }
                    drewEvent = true;
                } else if (drewEvent) {
                    break;
                }
            }

            canvas.restore();
        }
    }

    /**
     * The right edge is pulled in by cellGap to leave a gap before the next cell; the gradient
     * gets the matrix the animator last set.
     */
    private void drawShimmerEvent(Canvas canvas, int channelIndex, LiveEventsAdapter event, Rect r) {
        r.left = this.millisToX(event.getStartTime().getMillis());
        r.top = this.channelToY(channelIndex);
        r.right = this.millisToX(event.getEndTime().getMillis()) - this.cellGap;
        r.bottom = r.top + this.rowHeight;

        shimmerGradient.setLocalMatrix(gradientMatrix);
        paint.setShader(shimmerGradient);

        this.cellPath.addRoundRect(
                r.left, r.top, r.right, r.bottom, this.cellCornerRadii, Path.Direction.CW);

        canvas.drawPath(this.cellPath, this.paint);

        this.cellPath.reset();
        paint.setShader(null);
    }

    /**
     * Draws one event: rounded background, optional blackout tint, an action or status icon, then
     * the title cut to fit the cell.
     */
    private void drawEventCell(Canvas canvas, int channelIndex, LiveEventsAdapter event, Rect r) {
        r.left = this.millisToX(event.getStartTime().getMillis());
        r.top = this.channelToY(channelIndex);
        r.right = this.millisToX(event.getEndTime().getMillis()) - this.cellGap;
        r.bottom = r.top + this.rowHeight;

        // Clamps the left edge just right of the channel column so an event that began off screen
        // keeps its title readable.
        r.left = Math.max(this.getScrollX() + this.channelColumnWidth + this.headerPadding + this.cellGap, r.left);

        final boolean past = this.isPast(event);
        final boolean live = this.isLive(event);
        final boolean blackout = event.isBlackout();
        final boolean subscribed = event.isSubscribed();
        // The accent colour appears only while the view itself has focus; onFocusChanged redraws
        // to switch it.
        final boolean focused =
                this.focusedEvent != null
                        && event.getId().equals(this.focusedEvent.getId())
                        && this.hasFocus();

        final int replayButtonSize = (int) this.getContext().getResources().getDimensionPixelSize(R.dimen.replay_button_size);

        this.paint.setColor(
                focused ? this.accentColor :
                        live ? this.liveCellColor :
                                this.cellColor
        );

        this.cellPath.addRoundRect(
                r.left, r.top, r.right, r.bottom, this.cellCornerRadii, Path.Direction.CW);
        canvas.drawPath(this.cellPath, this.paint);
        // Blackout events get a second pass of the same shape in black at alpha 68, darkening
        // whatever colour was chosen.
        if (blackout) {
            this.paint.setColor(Color.argb(68, 0, 0, 0));
            canvas.drawPath(this.cellPath, this.paint);
        }

        this.cellPath.reset();
        // reset also clears the anti-alias flag, hence the next line, and leaves the paint in
        // default state for the text.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        r.left += 2 * this.eventPadding;
        this.paint.setTextSize((float) this.eventTextSize);
        String title = event.getTitle();
        // Live cells reserve room for the play icon and one padding before measuring the title.
        int textAreaWidth = r.right - r.left - (live ? this.eventPadding + replayButtonSize : 0);
        // breakText returns how many leading characters fit the width; the title is cut there with
        // no ellipsis and can become empty in a narrow cell.
        int titleCharLength = this.paint.breakText(title, true, (float) textAreaWidth, null);
        String fittingTitle = title.substring(0, titleCharLength);
        // The measured height of the fitted text is later used to move the baseline down.
        this.paint.getTextBounds(fittingTitle, 0, fittingTitle.length(), this.buttonRect);
        if (live) {
            this.paint.setColor(focused ? this.flipFocusedTextColor : this.flipTextColor);
        } else {
            this.paint.setColor(focused ? this.focusedTextColor : this.textColor);
        }
        this.paint.setTypeface(
                Typeface.create(this.typeface, 0));
        final boolean shortDuration =
                event.getEndTime().getMillis() - event.getStartTime().getMillis()
                        < TimeUnit.MINUTES.toMillis(10);
        final boolean verySmallDuration =
                event.getEndTime().getMillis() - event.getStartTime().getMillis()
                        < TimeUnit.MINUTES.toMillis(5);
        // A replay icon needs a finished, not blacked-out, non-subscribed event of at least ten
        // minutes with a replay and some title text showing.
        final boolean showWatchAtStartButton =
                past
                        && !event.isBlackout()
                        && event.getReplay() != null
                        && !shortDuration
                        && !fittingTitle.isEmpty()
                        && !subscribed;
        // Live events under five minutes get no play icon.
        final boolean showPlayButton = live && !blackout && !subscribed && !verySmallDuration;
        // Locked events show only the lock icon at the bottom left; the title is still drawn after
        // it.
        if (!event.isLocked()) {
            if (showWatchAtStartButton) {
                float localsb =
                        getContext()
                                .getResources()
                                .getDimensionPixelSize(R.dimen.replay_button_bottom_margin);
                Bitmap playBitmap = this.loadScaledIcon(R.drawable.ic_play, replayButtonSize);
                canvas.drawBitmap(
                        playBitmap,
                        r.left,
                        r.bottom - replayButtonSize - localsb,
                        this.paint);
            }
            if (showPlayButton) {
                int localicon =
                        this.getContext()
                                .getResources()
                                .getDimensionPixelSize(R.dimen.replay_button_bottom_margin);
                Bitmap iconBitmap = this.loadScaledIcon(R.drawable.ic_play_unfocused, replayButtonSize);
                // Top of the icon so that it is centred vertically in the cell.
                float centerY = r.bottom - r.height() / 2f - replayButtonSize / 2f;
                // In a cell narrower than the icon the icon is aligned to the right edge.
                float left =
                        r.width() > replayButtonSize
                                ? r.left
                                : r.right - replayButtonSize;
                canvas.drawBitmap(iconBitmap, left, centerY, this.paint);
            } else if ((fittingTitle.isEmpty() || shortDuration) && !verySmallDuration) {
                int localicon =
                        this.getContext()
                                .getResources()
                                .getDimensionPixelSize(R.dimen.replay_button_bottom_margin);
                Bitmap iconBitmap = this.loadScaledIcon(R.drawable.icon_info, replayButtonSize);
                int textLeft = r.right - replayButtonSize;
                float iconY = r.bottom - r.height() / 2f - replayButtonSize / 2f;
                if (r.width() > replayButtonSize) {
                    textLeft = r.left;
                    // For short events the icon is centred horizontally; for example a 100 px wide
                    // cell with a 40 px icon shifts it by 30 px.
                    if (shortDuration) textLeft = textLeft + (r.width() - replayButtonSize) / 2;
                }
                int bitmapColor = ContextCompat.getColor(getContext(),
                        live ? R.color.color_flip_100 : R.color.highlight_100);
                this.paint.setColor(bitmapColor);
                // SRC_ATOP recolours only the icon's opaque pixels, keeping its shape.
                paint.setColorFilter(new PorterDuffColorFilter(bitmapColor, PorterDuff.Mode.SRC_ATOP));
                canvas.drawBitmap(iconBitmap, textLeft, iconY, this.paint);
                paint.setColorFilter(null);
                return;
            }
        } else {
            float localsb =
                    getContext()
                            .getResources()
                            .getDimensionPixelSize(R.dimen.replay_button_bottom_margin);
            Bitmap playBitmap = this.loadScaledIcon(R.drawable.ic_lock_block, replayButtonSize);
            canvas.drawBitmap(
                    playBitmap, r.left, r.bottom - replayButtonSize - localsb, this.paint);
        }

        // Moves the text origin below the measured text height plus padding; the baseline then
        // sits halfway down the remaining height.
        r.top += this.buttonRect.height() + this.eventPadding;
        canvas.drawText(
                fittingTitle,
                r.left + (showPlayButton ? replayButtonSize + 16 : 0),
                r.top + (float) (r.height() - this.eventPadding) / 2,
                this.paint);
    }

    /**
     * Draws each visible channel's logo, or a shimmer placeholder while that channel is loading,
     * in a column fixed to the left edge of the screen.
     */
    private void drawChannelColumn(Canvas canvas, Rect r) {
        this.buttonRect.left = this.getScrollX();
        this.buttonRect.top = this.getScrollY();
        this.buttonRect.right = r.left + this.channelColumnWidth;
        this.buttonRect.bottom = this.buttonRect.top + this.getHeight();
        int firstChannel = this.getFirstVisibleChannelPosition();
        int lastChannel = this.getLastVisibleChannelPosition();
        canvas.save();

        // The clip starts below the header, so logos scrolled upward disappear under the time
        // labels.
        r.left = this.getScrollX();
        r.right = this.getScrollX() + this.channelColumnWidth + this.cellGap + this.headerPadding;
        r.top = this.getScrollY() + this.headerHeight;
        r.bottom = this.getScrollY() + this.headerHeight + this.getHeight();
        canvas.clipRect(r);

        for (int channelIndex = firstChannel; channelIndex <= lastChannel; ++channelIndex) {
            if (epgData.getChannel(channelIndex).isLoading()) {
                drawShimmerCell(canvas, channelIndex, r);
            } else {
                drawChannelLogo(canvas, channelIndex, r);
            }
        }

        canvas.restore();
    }

    /**
     * Uses the local matrix last set on the shared gradient by drawShimmerEvent, so channel
     * placeholders shimmer in step with event placeholders.
     */
    private void drawShimmerCell(Canvas canvas, int channelIndex, Rect r) {
        r.left = this.getScrollX();
        r.top = this.channelToY(channelIndex);
        r.right = r.left + this.channelColumnWidth;
        r.bottom = r.top + this.rowHeight;

        paint.setShader(shimmerGradient);

        this.cellPath.addRoundRect(
                r.left, r.top, r.right, r.bottom, this.cellCornerRadii, Path.Direction.CW);

        canvas.drawPath(this.cellPath, this.paint);

        this.cellPath.reset();
        paint.setShader(null);
    }

    /**
     * A cached bitmap is stretched into the row cell; otherwise one Glide load per URL starts and
     * the cell stays empty until it completes, stores the bitmap and redraws.
     */
    private void drawChannelLogo(Canvas canvas, int channelIndex, Rect r) {
        r.left = this.getScrollX();
        r.top = this.channelToY(channelIndex);
        r.right = r.left + this.channelColumnWidth;
        r.bottom = r.top + this.rowHeight;

        final String logoUrl = this.epgData.getChannel(channelIndex).getLogoUrl();

        if (this.logoCache.containsKey(logoUrl)) {
            Bitmap logoBitmap = (Bitmap) this.logoCache.get(logoUrl);
            this.drawBitmapRect(canvas, logoBitmap, r);
        } else {
            if (!this.pendingLogos.containsKey(logoUrl)) {
                // Requests a square logo no larger than the cell's shorter side.
                int logoSize = Math.min(this.rowHeight, this.channelColumnWidth);
                this.pendingLogos.put(
                        logoUrl,
                        new SimpleTarget() {
                            public void onBitmapReady(Bitmap resource, Transition transition) {
                                EPGViewTv.this.logoCache.put(logoUrl, resource);
                                EPGViewTv.this.refreshView();
                                EPGViewTv.this.pendingLogos.remove(logoUrl);
                            }

                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                onBitmapReady((Bitmap) resource, transition);
                            }
                        });
                SimpleTarget aTarget = (SimpleTarget) this.pendingLogos.get(logoUrl);
                if (aTarget != null) {
                    com.bumptech.glide.Glide.with(this.getContext())
                            .asBitmap()
                            .load(logoUrl)
                            .apply(((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().override(logoSize, logoSize)).g0(this.imageOptions))
                            .into(aTarget);
                }
            }
        }
    }

    /**
     * Rasterises a drawable resource at its intrinsic size into a new ARGB_8888 bitmap.
     */
    private Bitmap drawableToBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        Bitmap bitmap =
                Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Each call rasterises and scales the resource again; there is no icon cache here.
     */
    private Bitmap loadScaledIcon(int resId, int size) {
        Bitmap scaledBitmap =
                Bitmap.createScaledBitmap(this.drawableToBitmap(this.getContext(), resId), size, size, false);
        return scaledBitmap;
    }

    /**
     * A null source rectangle uses the whole bitmap, stretched to fill r.
     */
    private void drawBitmapRect(Canvas canvas, Bitmap bitmap, Rect r) {
        canvas.drawBitmap(bitmap, null, r, null);
    }

    /**
     * Only drawn while the now line is off screen; the text must be measured before
     * getResetButtonRect sizes the button from it.
     */
    private void drawResetButton(Canvas canvas) {
        final int textLeft = this.getWidth() / 3;

        this.paint.setTextAlign(Paint.Align.LEFT);
        if (!this.isNowVisible()) {
            this.paint.setTextSize((float) this.resetTextSize);
            this.paint.setTypeface(
                    Typeface.create(this.typeface, 1));
            this.paint.getTextBounds(
                    this.resetButtonText, 0, this.resetButtonText.length(), this.textBounds);
            // Grows the anchored rectangle: top and right inset by the padding, left extended by
            // the icon width.
            Rect r = this.getResetButtonRect();
            r.top += this.buttonPadding;
            r.right -= this.buttonPadding;
            r.left -= this.resetIconSize;
            this.paint.setColor(this.buttonColor);
            this.tempRectF.set(r);
            this.cellPath.addRoundRect(
                    new RectF(this.tempRectF), this.buttonCornerRadii, Path.Direction.CW);
            canvas.drawPath(this.cellPath, this.paint);
            this.cellPath.reset();
            this.paint.setColor(Color.WHITE);
            int internalMarginHack = 8;
            // Centres the icon, 8 px gap and text as one group; for example width 300, icon 48 and
            // text 150 give an offset of (300 - 206) / 2 = 47.
            r.left +=
                    (r.width() - (this.resetIconSize + this.textBounds.width() + internalMarginHack)) / 2;
            Bitmap resetIcon =
                    this.loadScaledIcon(R.drawable.ic_amazon_fire_back, this.resetIconSize);
            canvas.drawBitmap(resetIcon, r.left, r.top + (float) (r.height() - this.resetIconSize) / 2, this.paint);
            r.left += this.resetIconSize + internalMarginHack;
            // Baseline halfway down the button plus half the text height, which roughly centres
            // the text vertically.
            r.top += r.height() / 2 + this.textBounds.height() / 2;
            canvas.drawText(this.resetButtonText, 0, this.resetButtonText.length(), r.left, r.top, this.paint);
        }
    }

    /**
     * Paints the header background, then steps through the visible range one minute at a time and
     * labels half-hour marks.
     */
    private void drawTimeHeader(Canvas canvas, Rect r) {
        r.left = this.getScrollX();
        r.top = this.getScrollY();
        r.right = r.left + this.getWidth();
        r.bottom = r.top + this.headerHeight;
        this.channelClipRect.left = this.getScrollX();
        this.channelClipRect.top = this.getScrollY();
        this.channelClipRect.right = this.getScrollX() + this.getWidth();
        this.channelClipRect.bottom = this.channelClipRect.top + this.headerHeight;
        canvas.save();
        canvas.clipRect(this.channelClipRect);
        this.paint.setColor(this.backgroundColor);
        canvas.drawRect(r, this.paint);
        this.paint.setTextSize((float) this.channelTextSize);
        this.paint.setStrokeWidth(3.0F);
        this.paint.setTextAlign(Paint.Align.CENTER);
        final float halfHeaderHeight = (float) (r.bottom - r.top) / 2;
        // The step is one minute, and adding half of it before truncating rounds each sample to
        // the nearest minute.
        long startInWindow = 60000L;
        long rounding = startInWindow / 2;

        // 14,400,000 / 60,000 = 240 samples across the four-hour window.
        for (int totalSlots = (int) (this.visibleRangeMillis / startInWindow), i = 0; i < totalSlots; ++i) {
            long ts = this.visibleStartMillis + (long) i * startInWindow + rounding;
            ts = ts / startInWindow * startInWindow;
            int x = this.millisToX(ts);
            // A multiple of 30 minutes is also a multiple of five, so this keeps half-hour
            // boundaries counted from the epoch, in UTC.
            if (ts % 300000L == 0L && ts % 1800000L == 0L) {
                this.paint.setColor(this.timeTextColor);
                canvas.drawText(
                        this.dateTime.withMillis(ts).toString(this.timeFormatter),
                        x,
                        r.top + halfHeaderHeight + (float) this.channelTextSize / 2,
                        this.paint);
            }
        }

        canvas.restore();
    }

    /**
     * Draws the current-time bar from just below the header downward, with the arrow centred on
     * its top end.
     */
    private void drawNowIndicator(Canvas canvas, Rect r) {
        long nowMillis = this.now.getMillis();
        if (this.isNowVisible()) {
            int x = this.millisToX(nowMillis);
            r.left = x;
            r.top = this.getScrollY() + this.headerHeight + this.eventPadding;
            r.right = x + this.nowLineWidth;
            r.bottom = r.top + this.getHeight();
            this.paint.setColor(this.accentColor);
            this.paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawRect(r, this.paint);
            Paint.Style origStyle = this.paint.getStyle();
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.paint.setDither(true);
            this.paint.setStrokeJoin(Paint.Join.ROUND);
            this.paint.setStrokeCap(Paint.Cap.ROUND);
            this.paint.setStrokeWidth(5.0F);
            float dx = (float) r.left + (float) r.width() / 2;
            // The arrow is moved into place and moved back after drawing so arrowPath stays
            // anchored at the origin; the stroke settings set here stay on the shared paint.
            this.arrowPath.offset(dx, (float) r.top);
            canvas.drawPath(this.arrowPath, this.paint);
            this.arrowPath.offset(-dx, -((float) r.top));
            this.paint.setStyle(origStyle);
        }
    }

    /**
     * Row under the top edge; for example scrollY 100 with row 40, gap 4 and header 30 gives (100
     * - 34) / 44 = 1, and negative results clamp to 0.
     */
    private int getFirstVisibleChannelPosition() {
        int channelIndex = (this.getScrollY() - this.cellGap - this.headerHeight) / (this.rowHeight + this.cellGap);
        return Math.max(channelIndex, 0);
    }

    /**
     * Row at the bottom edge, capped at the last channel, plus one more when more rows exist so a
     * partly visible row is drawn; for example scrollY 0 and height 400 give 426 / 44 = 9, then
     * 10.
     */
    private int getLastVisibleChannelPosition() {
        int yPos = this.getScrollY();
        int channelCount = epgData.getChannelCount();
        int channelIndex = (yPos + this.getHeight() + this.headerHeight - this.cellGap) / (this.cellGap + this.rowHeight);
        channelIndex = Math.min(channelIndex, channelCount - 1);
        return yPos + this.getHeight() > this.rowHeight * channelIndex && channelIndex < channelCount - 1 ? channelIndex + 1 : channelIndex;
    }

    /**
     * Bottom-right button sized from the text: width is text plus two margins plus three paddings,
     * height is text plus two margins plus two paddings, and it returns the shared buttonRect.
     */
    private Rect getResetButtonRect() {
        this.buttonRect.left = this.getScrollX() + this.getWidth() - (this.textBounds.width() + this.buttonMargin * 2) - this.buttonPadding * 2 - this.buttonPadding;
        this.buttonRect.right = this.getScrollX() + this.getWidth();
        this.buttonRect.bottom = this.getScrollY() + this.getHeight() - this.buttonPadding;
        this.buttonRect.top = this.buttonRect.bottom - (this.textBounds.height() + this.buttonMargin * 2 + this.buttonPadding * 2);
        return this.buttonRect;
    }

    /**
     * onDown returns true, so the detector accepts every gesture and the whole touch stream goes
     * to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean eventConsumed = this.gestureDetector.onTouchEvent(event);
        return eventConsumed;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Recorded before anything else so that any key, even one not handled here, delays the
        // refresh timer's recentring.
        this.lastKeyTime = System.currentTimeMillis();
        if (this.focusedEvent == null) {
            return super.onKeyDown(keyCode, event);
        }
        // Back recentres on now when it is off screen; otherwise focus moves to whatever lies
        // above the parent, and the key is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!this.isNowVisible()) {
                this.scrollToNow(true);
            } else {
                View view = ((ViewGroup) this.getParent()).focusSearch(View.FOCUS_UP);
                if (view != null) {
                    view.requestFocus();
                }
            }
            return true;
        }

        int currentEventIndex = this.focusedIndex;
        int currentChannelIndex = this.focusedChannel;
        boolean verticalMove = false;

        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // If the focused event already starts left of the screen, scroll left by a third
                // of the range (4,800,000 / 7500 = 640 px) and keep the focus.
                if (this.millisToX(this.focusedEvent.getStartTime().getMillis()) < this.getScrollX()) {
                    int scrollStepMillis = (int) ((long) (this.visibleRangeMillis / 3) / this.millisPerPixel);
                    this.scroller.startScroll(this.getScrollX(), this.getScrollY(), -scrollStepMillis, 0, 300);
                    this.refreshView();
                    return true;
                }
                if (currentEventIndex > 0) {
                    int previousIndex = currentEventIndex - 1;
                    LiveEventsAdapter prevEvent = epgData.getEvent(this.focusedChannel, previousIndex);
                    int xPrevStart = this.millisToX(prevEvent.getStartTime().getMillis());
                    // When the previous event starts off screen, focus moves to it and the grid
                    // pages left by the same third instead of centring on it.
                    if (xPrevStart < this.getScrollX()) {
                        this.focusedEvent = prevEvent;
                        int scrollStepMillis = (int) ((long) (this.visibleRangeMillis / 3) / this.millisPerPixel);
                        this.scroller.startScroll(this.getScrollX(), this.getScrollY(), -scrollStepMillis, 0, 300);
                        this.refreshView();
                        this.clickListener.onEventFocused(focusedEvent);

                        this.focusedIndex = previousIndex;
                        updateLastFocused(currentChannelIndex, previousIndex);
                        return true;
                    }
                }
                // Otherwise step back one event; the range check below rejects -1.
                --currentEventIndex;
                updateLastFocused(currentChannelIndex, currentEventIndex);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                long eventDuration = this.getEventDuration(this.focusedEvent);
                // Events over two hours whose end lies past 70% of the width page right first, so
                // their later part becomes visible before focus moves on.
                if (eventDuration > (long) (this.visibleRangeMillis / 2) && this.millisToX(this.focusedEvent.getEndTime().getMillis()) > (double) this.getScrollX() + (double) this.getMeasuredWidth() * 0.7D
                ) {
                    int scrollStepMillis = (int) ((long) (this.visibleRangeMillis / 3) / this.millisPerPixel);
                    this.scroller.startScroll(this.getScrollX(), this.getScrollY(), scrollStepMillis, 0, 300);
                    this.refreshView();
                    return true;
                }
                ++currentEventIndex;
                updateLastFocused(currentChannelIndex, currentEventIndex);
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                verticalMove = true;
                --currentChannelIndex;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                verticalMove = true;
                ++currentChannelIndex;
                break;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Reports the focused event; the index stays unchanged, so the code below
                // refocuses the same event and scrolls to its start.
                this.clickListener.onEventClicked(currentChannelIndex, this.epgData.getChannel(currentChannelIndex), this.focusedIndex, this.focusedEvent);
                break;
            default:
                break;
        }

        // Checked against the focused channel's list; stepping past either end skips the update
        // and returns true, so the key is still consumed.
        if (currentEventIndex >= 0 && currentEventIndex < this.epgData.getEvents(this.focusedChannel).size()) {

            // When moving to another valid channel, pick the target event: the live one if the
            // current event is live, else the remembered index, else the event covering the middle
            // of the current cell's visible part.
            if (currentChannelIndex >= 0 && currentChannelIndex < this.epgData.getChannelCount() && currentChannelIndex != this.focusedChannel) {
                int i;
                if (verticalMove && this.isLive(this.focusedEvent)) {
                    for (i = 0; i < this.epgData.getEvents(currentChannelIndex).size(); ++i) {
                        if (this.isLive(this.epgData.getEvent(currentChannelIndex, i))) {
                            // Relies on lastFocusedEvents having one entry per channel, as
                            // setLastFocusedEvents sets it up in setEPGData.
                            this.lastFocusedEvents.set(currentChannelIndex, i);
                            currentEventIndex = i;
                            break;
                        }
                    }
                } else if ((Integer) this.lastFocusedEvents.get(currentChannelIndex) > NO_POSITION) {
                    currentEventIndex = (Integer) this.lastFocusedEvents.get(currentChannelIndex);
                } else {
                    int xStart = this.millisToX(this.focusedEvent.getStartTime().getMillis());
                    int xEnd = this.millisToX(this.focusedEvent.getEndTime().getMillis());
                    int visibleStartX = this.getScrollX() + this.cellGap * 2 + this.channelColumnWidth;
                    int visibleEndX = visibleStartX + (this.getMeasuredWidth() - (this.cellGap * 2 + this.channelColumnWidth));
                    // Midpoint of the part of the focused cell inside the grid area, converted to
                    // a time; for example an event spanning x 800 to 2400 on a screen showing 1100
                    // to 2900 gives x 1750.
                    long midX = this.xToMillis((Math.max(xStart, visibleStartX) + Math.min(xEnd, visibleEndX)) / 2);

                    for (i = 0; i < this.epgData.getEvents(currentChannelIndex).size(); ++i) {
                        LiveEventsAdapter channelEvent = this.epgData.getEvent(currentChannelIndex, i);
                        if (channelEvent.getStartTime().getMillis() <= midX && channelEvent.getEndTime().getMillis() >= midX) {
                            this.lastFocusedEvents.set(currentChannelIndex, i);
                            currentEventIndex = i;
                            break;
                        }
                    }
                }
            }

            boolean channelChanged = false;
            // If no event matched, the old index is tried on the new channel and applied only if
            // it is in range there.
            if (currentEventIndex >= 0 && currentChannelIndex >= 0 && currentChannelIndex < this.epgData.getChannelCount() && currentEventIndex < this.epgData.getEvents(currentChannelIndex).size()) {
                channelChanged = this.focusedChannel != currentChannelIndex;
                this.focusedEvent = this.epgData.getEvent(currentChannelIndex, currentEventIndex);
                this.focusedIndex = currentEventIndex;
                if (channelChanged) {
                    this.focusedChannel = currentChannelIndex;
                    this.scrollToChannel(currentChannelIndex);
                } else {
                    // Within one channel the event's start is scrolled to one third of the width
                    // from the left.
                    this.scroller.startScroll(this.getScrollX(), this.getScrollY(), this.millisToX(this.focusedEvent.getStartTime().getMillis()) - this.getScrollX() - this.getWidth() / 3, 0, 300);
                    this.refreshView();
                }

                this.clickListener.onEventFocused(this.focusedEvent);
            }

            // For moves within one channel the returned value follows super.onKeyDown, so focus
            // can move while the key reports unhandled.
            if (!channelChanged && !super.onKeyDown(keyCode, event)) {
                handled = false;
            }
        }

        return handled;
    }

    /**
     * Centres the row in the area below the header, clamped to between 0 and maxScrollY; for
     * example channel 10 with row 40, gap 4, height 600 and scrollY 0 gives 440 - 285 + 20 = 175.
     */
    private void scrollToChannel(int channelIndex) {
        int viewportHeight = this.getMeasuredHeight() - this.headerHeight;
        int channelY = channelIndex * (this.rowHeight + this.cellGap);
        int targetY = channelY - (this.getScrollY() + viewportHeight / 2) + this.rowHeight / 2;
        if (this.getScrollY() + targetY < 0) {
            targetY = -this.getScrollY();
        } else if (this.getScrollY() + targetY > this.maxScrollY) {
            targetY = this.maxScrollY - this.getScrollY();
        }

        scroller.startScroll(this.getScrollX(), this.getScrollY(), 0, targetY, 300);
        this.refreshView();
    }

    /**
     * With no focused event, find the one on the focused channel covering now or the screen
     * centre, leaving it null if none matches; otherwise recompute its index with indexOf, which
     * gives -1 if the list no longer holds it. The listener is notified in every case.
     */
    private void updateFocusedEvent(boolean goToNow) {
        if (this.epgData != null && this.epgData.getChannelCount() > 0) {
            if (this.focusedEvent == null) {
                if (this.focusedChannel >= this.epgData.getChannelCount()) {
                    this.focusedChannel = this.epgData.getChannelCount() - 1;
                }

                for (int i = 0; i < this.epgData.getEvents(this.focusedChannel).size(); ++i) {
                    LiveEventsAdapter event = this.epgData.getEvent(this.focusedChannel, i);
                    long focusMillis = goToNow ? this.now.getMillis() : this.xToMillis(this.getScrollX() + this.getWidth() / 2);
                    if (event.getStartTime().getMillis() <= focusMillis && event.getEndTime().getMillis() >= focusMillis) {
                        this.focusedEvent = event;
                        this.focusedIndex = i;
                        break;
                    }
                }
            } else {
                this.focusedIndex = this.epgData.getEvents(this.focusedChannel).indexOf(this.focusedEvent);
            }
        }

        this.clickListener.onEventFocused(this.focusedEvent);
    }

    @Override
    protected void onFocusChanged(
            boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Regaining focus picks the event under the screen centre, not the one at the current
        // time.
        if (gainFocus) {
            this.focusedEvent = null;
            this.updateFocusedEvent(false);
        }

        this.refreshView();
    }

    /**
     * Only one channel keeps a remembered index; moving horizontally forgets the others.
     */
    private void updateLastFocused(int channelIndex, int eventIndex) {
        for (int i = 0; i < this.lastFocusedEvents.size(); ++i) {
            if (channelIndex == i) {
                this.lastFocusedEvents.set(i, eventIndex);
            } else {
                this.lastFocusedEvents.set(i, NO_POSITION);
            }
        }
    }

    /**
     * Same formula as xToMillis.
     */
    long pixelToMillis(int pixel) {
        return (long) pixel * this.millisPerPixel + this.startMillis;
    }

    /**
     * Past means the end is strictly before now, so an event ending this millisecond is neither
     * past nor live.
     */
    public boolean isPast(LiveEventsAdapter tvProgram) {
        return tvProgram.getEndTime().withZone(this.zone).isBefore(DateTime.now().withZone(this.zone));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Moving right, or scrolling only vertically, reports the time at 90% of the width; moving
        // left reports the time at the left edge.
        if (l >= oldl) {
            long alpha = this.xToMillis((int) ((double) this.getScrollX() + (double) this.getWidth() * 0.9D));
            this.clickListener.onTimeScrolled(alpha);
        } else {
            long alpha = this.xToMillis(this.getScrollX());
            this.clickListener.onTimeScrolled(alpha);
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Changes the reference day and zone, but startMillis moves only when updateVisibleRange next
     * runs, as it does in onEpgLoaded.
     */
    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
        this.zone = dateTime.getZone();
        this.now = DateTime.now().withZone(this.zone);
        this.dateTimeChanged = true;
    }

    /**
     * Needs a non-null epgData; a focused event flagged subscribed is dropped before the focus
     * search, and the remembered indexes are rebuilt for the new channel count.
     */
    public void setEPGData(EpgData epgData) {
        this.epgData = epgData;
        if (this.focusedEvent != null && this.focusedEvent.isSubscribed()) {
            this.focusedEvent = null;
        }

        this.updateFocusedEvent(false);
        this.setLastFocusedEvents(epgData.getChannelCount());
        this.clickListener.onEventFocused(this.focusedEvent);
    }

    public void setIsLoading(boolean loading) {
        if (loading) {
            this.loadingAnimator.start();
        } else {
            // Cancelling leaves the gradient at its last translation.
            this.loadingAnimator.cancel();
        }
    }

    public void setEPGClickListener(EpgClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Uses the display width rather than the view width, so four hours span a full screen; for
     * example 1920 px gives 7500 ms per pixel.
     */
    private long computeMillisPerPixel() {
        return (long) this.visibleRangeMillis / (long) this.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Midnight of dateTime in its own zone minus ten minutes, so x = 0 is 23:50 on the previous
     * day.
     */
    private long getFirstSlotMillis() {
        return this.dateTime
                .withTimeAtStartOfDay()
                .minusMinutes(10)
                .getMillis();
    }

    public void setResetButtonText(String text) {
        this.resetButtonText = text;
        this.invalidate();
        this.requestLayout();
    }

    /**
     * Builds one entry per channel, giving the focused channel the current focusedIndex and every
     * other channel NO_POSITION.
     */
    private void setLastFocusedEvents(int size) {
        this.lastFocusedEvents.clear();

        for (int i = 0; i < size; ++i) {
            if (this.focusedChannel == i) {
                this.lastFocusedEvents.add(this.focusedIndex);
            } else {
                this.lastFocusedEvents.add(NO_POSITION);
            }
        }
    }

    /**
     * Runs on every animation frame; the redraw also issues requestLayout.
     */
    private void onShimmerUpdate(ValueAnimator animation) {
        float translateX = (float) animation.getAnimatedValue();
        gradientMatrix.setTranslate(translateX, 0);// Update matrix
        refreshView();// Trigger redraw
    }

    /**
     * Turns touch gestures into scrolling, keeping every drag and fling between 0 and maxScrollX /
     * maxScrollY.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {
        }

        /**
         * Touching the grid stops any fling or animated scroll where it is.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            // Stop any scroll that is still running
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }

            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocities are negated because content moves opposite to the finger; onDraw then
            // steps the fling frame by frame.
            scroller.fling(
                    EPGViewTv.this.getScrollX(),
                    EPGViewTv.this.getScrollY(),
                    -(int) velocityX,
                    -(int) velocityY,
                    0,
                    maxScrollX,
                    0,
                    maxScrollY);
            EPGViewTv.this.refreshView();
            return true;
        }

        @Override
        public boolean onScroll(
                MotionEvent downEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
            // Calculate proposed scroll distances
            int scrollXDelta = (int) distanceX;
            // distanceX and distanceY are the previous position minus the current one, which
            // matches the sign scrollBy expects.
            int scrollYDelta = (int) distanceY;
            int currentScrollX = EPGViewTv.this.getScrollX();
            int currentScrollY = EPGViewTv.this.getScrollY();

            // Clamp X scroll
            if (currentScrollX + scrollXDelta < 0) {
                // For example scrollX 10 with a delta of -30 becomes -10, stopping exactly at 0.
                scrollXDelta = 0 - currentScrollX;
            }
            if (currentScrollX + scrollXDelta > maxScrollX) {
                scrollXDelta = maxScrollX - currentScrollX;
            }

            // Clamp Y scroll
            if (currentScrollY + scrollYDelta < 0) {
                scrollYDelta = 0 - currentScrollY;
            }
            if (currentScrollY + scrollYDelta > maxScrollY) {
                scrollYDelta = maxScrollY - currentScrollY;
            }

            // Apply the clamped scroll
            EPGViewTv.this.scrollBy(scrollXDelta, scrollYDelta);
            return true;
        }
    }
}
