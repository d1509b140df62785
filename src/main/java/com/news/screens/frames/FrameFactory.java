package com.news.screens.frames;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.news.screens.models.base.FrameParams;

/**
 * Makes the {@link Frame} of one frame type: the JSON "type" {@link #typeKey()} is parsed into
 * {@link #paramClass()} and turned into a frame by {@link #make}. Registered in {@link FrameRegistry}.
 */
public interface FrameFactory<P extends FrameParams> {
    @NonNull
    String typeKey();

    @NonNull
    Class<P> paramClass();

    @Nullable
    Frame<?> make(@NonNull Context context, @NonNull P params);
}
