/*
 * Forwards the inactivity dialog's choices to the fragment: play now resets the timeout and calls
 * x(true), and dismiss finishes the activity.
 */
package com.welmeren.common.presentation.player;

class PlayNextDialogListener implements PlayNextDialog.Listener {
    final BaseExoPlayerFragment fragment;

    PlayNextDialogListener(BaseExoPlayerFragment baseExoPlayerFragment) {
        this.fragment = baseExoPlayerFragment;
    }

    @Override
    public void onPlayNow() {
        fragment.updateTimeoutForDevice();
        fragment.playerView.getPlayer().x(true);
    }

    @Override
    public void onDismiss() {
        fragment.finishActivity();
    }
}
