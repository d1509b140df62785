package com.sylavel.newskit.frame.audio;

import android.os.Binder;

import androidx.annotation.Nullable;

/**
 * Binder of the legacy {@link AudioPlayerService}: hands the bound client its player.
 */
public class AudioBinder extends Binder {
    @Nullable
    private final PlayerAdapter playerAdapter;

    public AudioBinder(@Nullable PlayerAdapter playerAdapter) {
        this.playerAdapter = playerAdapter;
    }

    @Nullable
    public PlayerAdapter getPlayerAdapter() {
        return playerAdapter;
    }
}
