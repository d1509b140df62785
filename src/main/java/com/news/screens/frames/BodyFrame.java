/*
 * Shows one styled body text in a TextView and lets that text wrap around a rectangle.
 * setExclusion() keeps a private copy of the rectangle and raises a flag that needsBinding()
 * reports. ViewHolder.bind() then rebuilds the rectangle's bottom from the top margin and inset,
 * puts it on a copy of the body style and on the link and inline styles, and lowers the flag.
 * ViewHolderFactory and Factory connect this frame to its layout and to its params type.
 */
package com.news.screens.frames;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.news.screens.models.base.AccessibilityItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.news.screens.R;
import com.news.screens.models.frames.BodyFrameParams;
import com.news.screens.models.styles.InlineTextStyle;
import com.news.screens.models.styles.Margin;
import com.news.screens.models.styles.Padding;
import com.news.screens.models.styles.Text;
import com.news.screens.models.styles.TextStyle;
import com.news.screens.ui.common.Wrappable;
import com.news.screens.util.extensions.ContextExtension;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BodyFrame extends Frame<BodyFrameParams> implements Wrappable {
    /**
     * getViewType() returns this key and ViewHolderFactory lists it, so frames and holders of this
     * class are matched through it.
     */
    @NonNull
    private static final String VIEW_TYPE_BODY = "BodyFrame.VIEW_TYPE_BODY";

    /**
     * Stored wrap region. After the first copy, setExclusion() updates only its bottom and right,
     * and bind() rewrites its bottom in place.
     */
    @Nullable
    private Rect exclusion;
    /**
     * True while the region has changed since the last bind; needsBinding() reports it and bind()
     * clears it once the region is applied.
     */
    private boolean newExclusion = false;

    public BodyFrame(@NonNull Context context,
                     @NonNull BodyFrameParams params) {
        super(context, params);
    }

    @Override
    public boolean needsBinding() {
        return newExclusion;
    }

    @Override
    public void setExclusion(@Nullable Rect exclusion) {
        // Flag rules by case: a stored rect equal to the new one gives false; a different or null
        // new one gives true; no stored rect and a non-null new one gives true; both null leaves
        // the flag as it was. Example: stored (0,0,100,200) and new (0,0,100,250) gives true.
        if (this.exclusion != null) {
            newExclusion = !this.exclusion.equals(exclusion);
        } else if (exclusion != null) {
            newExclusion = true;
        }
        if (exclusion == null) {
            // Clearing drops the stored copy and removes the exclusion from the body's current
            // style in place, then returns before the bottom/right update below.
            this.exclusion = null;

            Text body = getParams().getBody();
            TextStyle textStyle = body.getTextStyle();
            if (textStyle != null) {
                textStyle.setExclusion(null);
            }
            return;
        }

        if (this.exclusion == null) {
            // The caller's Rect is copied rather than kept, so later changes the caller makes to
            // it do not reach this frame.
            this.exclusion = new Rect(exclusion);
        }

        // You can change the bottom or right to cause the wrapping to change on the next layout.
        this.exclusion.bottom = exclusion.bottom;
        this.exclusion.right = exclusion.right;
    }

    @Override
    public void setFrameTextStyle() {
        applyTextStylesToText(getParams().getBody(), getTextStyles());
    }

    @Override
    @NonNull
    public String getViewType() {
        return VIEW_TYPE_BODY;
    }

    public static class ViewHolder extends FrameViewHolderRegistry.FrameViewHolder<BodyFrame> {
        @NonNull
        private final TextView titleTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            titleTextView = itemView.findViewById(R.id.body_frame_text_view);
        }

        @NonNull
        @Override
        public Map<String, Function1<AccessibilityItem, Unit>> getViewToAccessibilityMap() {
            // Builds a new map on each call from the parent's entries plus a "body" entry for the
            // text view, which replaces any inherited entry under that key.
            return new HashMap<String, Function1<AccessibilityItem, Unit>>(super.getViewToAccessibilityMap()) {{
                put("body", assignAccessibility(titleTextView));
            }};
        }

        @Override
        public void unbind() {
            super.unbind();
            titleTextView.setBackground(null);
        }

        @Override
        public void bind(@NonNull BodyFrame frame) {
            super.bind(frame);

            Context context = itemView.getContext();
            Rect exclusion = frame.exclusion;

            BodyFrameParams params = frame.getParams();
            Text body = params.getBody();
            TextStyle textStyle = body.getTextStyle();

            Margin margin = params.getMargin();
            Padding textInset = body.getTextInset();

            List<InlineTextStyle> inlineTextStyles = body.getInlineTextStyles();
            // The region is applied only when one is stored, the body has a style, and the flag is
            // set; a stored region with the flag already cleared is left as it was bound.
            if (exclusion != null && textStyle != null && frame.newExclusion) {
                int marginTop = ContextExtension.dpToPx(context, margin != null ? margin.getTop() : 0);
                int textInsetTop = ContextExtension.dpToPx(context, textInset != null ? textInset.getTop() : 0);

                // The bottom is rebuilt from height() minus the top margin and top inset in
                // pixels, with a missing margin or inset counted as 0. Example: top 40 and bottom
                // 340 give a height of 300; with 16 px and 8 px after conversion, the bottom
                // becomes 276.
                exclusion.bottom = exclusion.height() - marginTop - textInsetTop;

                // Apply the exclusion on a copy of the text style
                TextStyle newStyle = new TextStyle(textStyle);
                newStyle.setExclusion(exclusion);
                body.setTextStyle(newStyle);

                // Once cleared, needsBinding() stays false until setExclusion() receives a
                // different region.
                frame.newExclusion = false;

                // The link and inline styles get this same Rect object, set in place without
                // copies.
                TextStyle linkStyle = body.getLinkTextStyle();
                if (linkStyle != null) {
                    linkStyle.setExclusion(exclusion);
                }

                if (inlineTextStyles != null) {
                    for (InlineTextStyle style : inlineTextStyles) {
                        TextStyle inlineTextStyle = style.getTextStyle();
                        if (inlineTextStyle != null) {
                            inlineTextStyle.setExclusion(exclusion);
                        }
                    }
                }
            } else if (exclusion == null && textStyle != null) {
                textStyle.setExclusion(null);
            }

            bindTextView(titleTextView, body);

            // Gravity is set only when the text view sits in a FrameLayout, and a missing
            // alignment falls back to TOP.
            if (titleTextView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                BodyFrameParams.VerticalAlignment alignment = params.getVerticalAlignment();
                if (alignment == null) {
                    alignment = BodyFrameParams.VerticalAlignment.TOP;
                }

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleTextView.getLayoutParams();
                switch (alignment) {
                    case TOP:
                        layoutParams.gravity = Gravity.TOP;
                        break;
                    case CENTER:
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        break;
                    case BOTTOM:
                        layoutParams.gravity = Gravity.BOTTOM;
                        break;
                }
            }
        }
    }

    public static class ViewHolderFactory implements FrameViewHolderFactory<ViewHolder> {
        @Override
        @NonNull
        public String[] getViewTypes() {
            return new String[]{VIEW_TYPE_BODY};
        }

        @NonNull
        @Override
        public ViewHolder makeViewHolder(@NonNull LayoutInflater inflater,
                                         @NonNull ViewGroup parent,
                                         @Nullable String viewType) {
            // attachToRoot is false, so the parent only supplies layout params and the caller
            // attaches the view.
            View view = inflater.inflate(R.layout.body_frame, parent, false);

            return new ViewHolder(view);
        }
    }

    public static class Factory implements FrameFactory<BodyFrameParams> {
        @NonNull
        @Override
        public String typeKey() {
            return "body";
        }

        @NonNull
        @Override
        public Class<BodyFrameParams> paramClass() {
            return BodyFrameParams.class;
        }

        @NonNull
        @Override
        public Frame make(@NonNull final Context context,
                          @NonNull final BodyFrameParams params) {
            return new BodyFrame(context, params);
        }
    }
}
