/*
 * Compound view that inflates a badge layout into itself and shows an episode count in one of its
 * child text views. The constructor inflates the layout and looks up the children once, so both
 * setters only write text and rely on that lookup having found the count view.
 */
package com.welmeren.common.presentation.series;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import resources.LayoutIds;
import resources.ViewIds;

public class EpisodeCountBadgeView extends ConstraintLayout {

    protected ConstraintLayout contentLayout;
    protected TextView episodeCountText;
    protected ImageView badgeImage;

    private static final int layoutResId = LayoutIds.episode_count_badge;

    public EpisodeCountBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, layoutResId, this);
        contentLayout = findViewById(ViewIds.badge_container);
        episodeCountText = findViewById(ViewIds.episode_count);
        badgeImage = findViewById(ViewIds.badge_icon);
    }

    /**
     * The int overload prints the number in decimal, so 12 is shown as "12".
     */
    public void setEpisodeCount(int episodeCount) {
        episodeCountText.setText(String.valueOf(episodeCount));
    }

    public void setEpisodeCount(String episodeCount) {
        episodeCountText.setText(episodeCount);
    }
}
