package com.welmeren.presentation.player;

import q0.c0_2;

/**
 * Created once per overlay emission. It holds the fragment and player so it can reveal the overlay
 * and detach itself.
 */
class PlayerStateListener implements c0_2.d_2 {
    final ExoPlayerFragment fragment;
    final c0_2 player;

    PlayerStateListener(ExoPlayerFragment fragment, c0_2 player) {
        this.fragment = fragment;
        this.player = player;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Once the player is ready, reveal the product overlay and stop listening
        if (state == 3) {
            fragment.showExternalProductInfo();
            player.f0(PlayerStateListener.this);
        }
    }
}
