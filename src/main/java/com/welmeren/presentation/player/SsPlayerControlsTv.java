/*
 * TV player controls built on a media3 UI base view. After inflation it finds the prev/next
 * buttons, fast-forward/rewind views, progress group, controls container and time bar, and wires
 * the fast-forward and rewind clicks to player calls. setLive and setVod set the visibility of
 * those views, and setVod can also colour the ad markers. One seeking flag is set by the seek
 * clicks and read or overwritten through the play-next pending interface.
 */
package com.welmeren.presentation.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.welmeren.common.data.models.api.models.streaming.AmazonSsaiVodSettings;
import com.welmeren.common.presentation.player.BaseExoPlayerFragment;
import com.welmeren.common.presentation.player.SsTimeBar;

public class SsPlayerControlsTv extends androidx.media3.ui.d_2 implements BaseExoPlayerFragment.PlayNextPendingState {

    private SsTimeBar timeBar;
    private View progressGroup;
    private View controlsView;

    private ImageButton prevButton;
    private ImageButton nextButton;

    private ImageView fastForwardButton;
    private ImageView rewindButton;

    /**
     * Shared state: a seek click sets it to true, and the fragment reads or resets it through
     * isPlayNextPending and setPlayNextPending. Nothing else in this class clears it.
     */
    private boolean seeking = false;

    public SsPlayerControlsTv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        prevButton = (ImageButton) findViewById(com.npaw.plugin.R.id.exo_prev);
        nextButton = (ImageButton) findViewById(com.npaw.plugin.R.id.exo_next);
        fastForwardButton = (ImageView) findViewById(com.npaw.plugin.R.id.exo_ffwd);
        rewindButton = (ImageView) findViewById(com.npaw.plugin.R.id.exo_rew);
        progressGroup = findViewById(com.zensario.tsliveen.R.id.exo_progress_group);
        controlsView = findViewById(com.zensario.tsliveen.R.id.player_controls);
        timeBar = (SsTimeBar) findViewById(com.npaw.plugin.R.id.exo_progress);
        fastForwardButton.setOnClickListener((View v) -> onFastForwardClicked(v));
        rewindButton.setOnClickListener((View v) -> onRewindClicked(v));
    }

    private void onFastForwardClicked(View view) {
        // Without an attached player the click does nothing and the flag is left unchanged.
        if (getPlayer() != null) {
            seeking = true;
            getPlayer().r0();
        }
    }

    private void onRewindClicked(View view) {
        if (getPlayer() != null) {
            seeking = true;
            getPlayer().s0();
        }
    }

    /**
     * true shows all four views, and false hides them with GONE so they take no layout space.
     */
    public void setLive(boolean isLive) {
        prevButton.setVisibility(isLive ? View.VISIBLE: View.GONE);
        nextButton.setVisibility(isLive ? View.VISIBLE: View.GONE);
        progressGroup.setVisibility(isLive ? View.VISIBLE: View.GONE);
        controlsView.setVisibility(isLive ? View.VISIBLE: View.GONE);
    }

    /**
     * The settings object must be non-null. Marker colours change only when
     * getAdsCuePointsVisible() is TRUE; null or false keeps whatever colours the time bar already
     * has.
     */
    public void setVod(AmazonSsaiVodSettings amazonSsaiVodSettings) {
        prevButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        progressGroup.setVisibility(View.VISIBLE);
        controlsView.setVisibility(View.VISIBLE);
        if (Boolean.TRUE.equals(amazonSsaiVodSettings.getAdsCuePointsVisible())) {
            this.timeBar.setAdMarkerColor(amazonSsaiVodSettings.unplayedCuePointColour());
            this.timeBar.setPlayedAdMarkerColor(amazonSsaiVodSettings.playedCuePointColour());
        }
    }

    /**
     * Returns true as soon as the time bar view consumes the event; only otherwise is super.W
     * called.
     */
    @Override
    public boolean W(KeyEvent event) {
        // The time bar gets the key first
        return findViewById(com.npaw.plugin.R.id.exo_progress).dispatchKeyEvent(event)
                || super.W(event);
    }

    @Override
    public void setPlayNextPending(boolean pending) {
        // Writes the same flag the seek clicks set, so passing false also clears a seek-triggered
        // true.
        seeking = pending;
    }

    @Override
    public boolean isPlayNextPending() {
        return seeking;
    }
}
