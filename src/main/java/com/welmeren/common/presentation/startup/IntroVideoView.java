/*
 * Video view that fills its slot by cropping instead of letterboxing. onMeasure enlarges the
 * aspect-kept size that VideoView measured until both sides cover the requested size, and it
 * stores half the overflow as a negative offset. layout then widens the given bounds by that
 * offset on each side, so the oversized video stays centred.
 */
package com.welmeren.common.presentation.startup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class IntroVideoView extends VideoView {
    private int offsetX;
    private int offsetY;

    public IntroVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntroVideoView(Context context, 
                          AttributeSet attrs, 
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        
        int actualWidth = getMeasuredWidth();
        int actualHeight = getMeasuredHeight();
        
        int requestedWidth = View.getDefaultSize(0, widthSpec);
        int requestedHeight = View.getDefaultSize(0, heightSpec);
        
        offsetX = 0;
        offsetY = 0;
        
        // If the measured width matched the requested one, the video was limited by its width, so
        // the width is scaled up to fill the requested height; e.g. a 1920x1080 result in a
        // 1920x1200 slot becomes 2133 wide, and offsetX is -106.
        if (actualWidth == requestedWidth) {
            int adjustedWidth = (int)((float)actualWidth / actualHeight * requestedHeight);
            setMeasuredDimension(adjustedWidth, requestedHeight);
            offsetX = -(adjustedWidth - requestedWidth) / 2;
        } else {
            int adjustedHeight = (int)((float)actualHeight / actualWidth * requestedWidth);
            setMeasuredDimension(requestedWidth, adjustedHeight);
            offsetY = -(adjustedHeight - requestedHeight) / 2;
        }
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        int adjustedL = l + offsetX;
        int adjustedT = t + offsetY;
        int adjustedR = r - offsetX;
        int adjustedB = b - offsetY;
        super.layout(adjustedL, adjustedT, adjustedR, adjustedB);
    }
}
