/*
 * Keeps registered text views sized to the user's text scale preference and rescales them whenever
 * that value changes. A view is registered with a TextStyle, with a Text, or as an AsyncTextView
 * with a Text and executor. Each kind is stored in its own map and styled at once with the current
 * scale. initView must run first: until then, and again after onDestroyView, every subscribe call
 * is ignored. initView subscribes to the preference observable, and each emitted scale is
 * reapplied through applyTexts and then applyTextStyles.
 */
package com.news.screens.ui.tools;

import android.util.Pair;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.news.screens.models.styles.ColorStyle;
import com.news.screens.models.styles.Text;
import com.news.screens.models.styles.TextStyle;
import com.news.screens.preferences.Preference;
import com.news.screens.ui.misc.AsyncTextView;
import com.news.screens.util.styles.TextStyleHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Listen to the text scaling preference and return the expected scale
 */
public class TextScale {
    /**
     * Unscaled pixel size of each view registered without a TextStyle, recorded the first time it
     * is styled. Later scales multiply this base, so they do not compound: 20px at 1.5 gives 30px,
     * then 2.0 gives 40px, not 60px. Uses strong keys, so entries remain until onDestroyView.
     */
    @NonNull
    private final Map<TextView, Float> originalSizes = new HashMap<>();
    /**
     * Weak keys let a view that is no longer referenced elsewhere drop out of rescaling on its
     * own.
     */
    @NonNull
    private final Map<TextView, Text> textMap = new WeakHashMap<>();
    @NonNull
    private final Map<TextView, TextStyle> textStyleMap = new WeakHashMap<>();
    @NonNull
    private final Map<AsyncTextView, Pair<Text, Executor>> asyncTextViewMap = new WeakHashMap<>();
    @NonNull
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Starts TRUE, so no view is styled or tracked until initView clears it.
     */
    @NonNull
    private Boolean destroyed = Boolean.TRUE;
    @NonNull
    @Inject
    TextStyleHelper textStyleHelper;
    @NonNull
    @Inject
    Preference<Float> textScale;

    @Inject
    public TextScale() {
    }

    public float getCurrentTextScale() {
        // Uses the preference's default when no value is set, and 1 (no scaling) when that is null
        // too.
        Float preferenceValue = textScale.isSet() ? textScale.get() : textScale.defaultValue();
        return preferenceValue != null ? preferenceValue : 1f;
    }

    public void initView(@NonNull Map<String, ColorStyle> colorStyles) {
        destroyed = Boolean.FALSE;
        // Each value emitted by the preference is passed to applyScaleToViews along with the color
        // styles captured here.
        subscribe(v -> applyScaleToViews(colorStyles, v));
    }

    public void subscribe(@NonNull TextView textView, @NonNull Map<String, ColorStyle> colorStyles) {
        subscribe(textView, (TextStyle) null, colorStyles);
    }

    public void subscribe(@NonNull TextView textView, @Nullable TextStyle textStyle, @NonNull Map<String, ColorStyle> colorStyles) {
        if (destroyed) return;
        // Dropping any Text registration means a later scale change restyles this view only
        // through its TextStyle entry.
        textMap.remove(textView);
        textStyleMap.put(textView, textStyle);
        applyTextStyle(textView, textStyle, getCurrentTextScale(), colorStyles);
    }

    public void subscribe(@NonNull TextView textView, @NonNull Text text, @NonNull Map<String, ColorStyle> colorStyles) {
        if (destroyed) return;
        textStyleMap.remove(textView);
        textMap.put(textView, text);
        textStyleHelper.applyToTextView(textView, text, getCurrentTextScale(), colorStyles);

        // The app's own TextView subclass also needs ellipsizing redone for the new size.
        if(textView instanceof com.news.screens.ui.misc.TextView){
            com.news.screens.ui.misc.TextView fontAwareTextView = (com.news.screens.ui.misc.TextView) textView;
            fontAwareTextView.forceEllipsize(text, textStyleHelper, getCurrentTextScale(), colorStyles);
        }
    }

    public void subscribe(@NonNull AsyncTextView asyncTextView, @NonNull Text text, @NonNull Executor executor, @NonNull Map<String, ColorStyle> colorStyles) {
        if (destroyed) return;
        textStyleMap.remove(asyncTextView);
        textMap.remove(asyncTextView);
        // The executor is kept so that later rescales reformat the text on the same executor.
        asyncTextViewMap.put(asyncTextView, new Pair<>(text, executor));
        asyncTextView.setTextAsync(text, textStyleHelper, getCurrentTextScale(), executor, colorStyles);
    }

    public void onDestroyView() {
        textMap.clear();
        textStyleMap.clear();
        asyncTextViewMap.clear();
        // clear disposes the preference subscriptions but leaves the composite usable, so a later
        // initView can add to it again.
        disposable.clear();
        originalSizes.clear();
        destroyed = Boolean.TRUE;
    }

    /**
     * Each call adds another live subscription, kept until onDestroyView.
     */
    public void subscribe(@NonNull Consumer<Float> onTextSizeChange) {
        if (destroyed) return;
        disposable.add(textScale.asObservable().subscribe(onTextSizeChange));
    }

    private void applyTextStyle(@NonNull TextView textView, @Nullable TextStyle textStyle, float scale, @NonNull Map<String, ColorStyle> colorStyles) {
        if (textStyle != null) {
            textStyleHelper.applyToTextView(textView, textStyle, scale, colorStyles);
        } else {
            Float originalTextSize = originalSizes.get(textView);
            if (originalTextSize == null) {
                originalTextSize = textView.getTextSize();
                originalSizes.put(textView, originalTextSize);
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize * scale);
        }
    }

    private void applyTextStyles(float scale, @NonNull Map<String, ColorStyle> colorStyles) {
        for (TextView textView : textStyleMap.keySet()) {
            if (textStyleMap.containsKey(textView)) {
                applyTextStyle(textView, textStyleMap.get(textView), scale, colorStyles);
            }
        }
    }

    private void applyTexts(float scale, @NonNull Map<String, ColorStyle> colorStyles) {
        for (TextView textView : textMap.keySet()) {
            Text text = textMap.get(textView);
            if (text != null) {
                // Resets the raw string before styling so a rescale restarts from the plain text.
                textView.setText(text.text);
                textStyleHelper.applyToTextView(textView, text, scale, colorStyles);
                if(textView instanceof com.news.screens.ui.misc.TextView){
                    com.news.screens.ui.misc.TextView fontAwareTextView = (com.news.screens.ui.misc.TextView) textView;
                    fontAwareTextView.forceEllipsize(text, textStyleHelper, scale, colorStyles);
                }
            }

        }

        for(Map.Entry<AsyncTextView, Pair<Text, Executor>> entry : asyncTextViewMap.entrySet()) {
            Text text = entry.getValue().first;
            if (text != null) {
                entry.getKey().setTextAsync(text, textStyleHelper, scale, entry.getValue().second, colorStyles);
            }
        }
    }

    private void applyScaleToViews(Map<String, ColorStyle> colorStyles, float scale) {
        // Text and async registrations are refreshed first, then TextStyle registrations,
        // including those with a null style that fall back to originalSizes.
        applyTexts(scale, colorStyles);
        applyTextStyles(scale, colorStyles);
    }

    @NonNull
    public Preference<Float> getTextScalePreference() {
        return textScale;
    }

    @NonNull
    public Map<TextView, Float> getOriginalSizes() {
        // Returns the live map, so changes made by callers affect later fallback sizing.
        return originalSizes;
    }
}
