package com.news.screens.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/** A banner that stays until it is hidden: a message and one action button. */
public class PermanentSnackbarLayout extends LinearLayout {
    private final TextView messageView;
    private final Button actionView;

    public PermanentSnackbarLayout(Context context) {
        this(context, null);
    }

    public PermanentSnackbarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        messageView = new TextView(context);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actionView = new Button(context);
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public CharSequence getText() {
        return messageView.getText();
    }

    public void setText(@Nullable CharSequence text) {
        messageView.setText(text);
    }

    public void setAction(@Nullable CharSequence text, @Nullable View.OnClickListener listener) {
        actionView.setText(text);
        actionView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        actionView.setOnClickListener(listener);
    }
}
