package com.welmeren.presentation.player;

import androidx.media3.common.Player;

/**
 * Created once per overlay emission. It holds the fragment and player so it can reveal the overlay
 * and detach itself.
 */
class PlayerStateListener implements Player.Listener {
    final ExoPlayerFragment fragment;
    final Player player;

    PlayerStateListener(ExoPlayerFragment fragment, Player player) {
        this.fragment = fragment;
        this.player = player;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Once the player is ready, reveal the product overlay and stop listening
        if (state == 3) {
            fragment.showExternalProductInfo();
            player.removeListener(PlayerStateListener.this);
        }
    }
}
