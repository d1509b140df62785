/*
 * Ties the activity's radio button to the bound radio service: on connect it marks the activity
 * bound, registers a RadioStateListener that keeps radioState and isPlaying current, and makes the
 * button toggle playback. radioState starts as BUFFERING, so the label reads Radio Loading until
 * the first state callback. Losing focus while stopped ends the service and the binding.
 */
package com.welmeren.presentation.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import com.welmeren.common.service.NewRadioService;

class RadioServiceConnection implements ServiceConnection {

    final MainActivity activity;
    boolean isPlaying;
    NewRadioService.State radioState;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        NewRadioService.LocalBinder radioService;
        // Marked bound before the binder type check, so unbindRadio will unbind even when the
        // binder is not a LocalBinder.
        activity.setServiceBound(true);
        if (service instanceof NewRadioService.LocalBinder) {
            radioService = (NewRadioService.LocalBinder) service;
            radioService.setListener(new RadioStateListener(this));
            MainActivity.getBinding(activity).radioButton.setVisibility(View.VISIBLE);
            MainActivity.getBinding(activity).radioButton.setText(stateLabel(radioState));
            MainActivity.getBinding(activity).radioButton.setOnClickListener(v -> togglePlayback(radioService, v));
            MainActivity.getBinding(activity).radioButton.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        }
    }

    private static void togglePlayback(NewRadioService.LocalBinder radioService, View v) {
        radioService.togglePlayback();
    }

    /**
     * Focus gain is ignored. On focus loss in any state other than playing or buffering, the
     * button is hidden, the service stopped and the binding released through the activity.
     */
    private void onFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            boolean isPlayingOrBuffering = radioState == NewRadioService.State.BUFFERING || radioState == NewRadioService.State.PLAYING;
            if (isPlayingOrBuffering) {
                // keep the radio running while it plays or buffers
                return;
            }
            MainActivity.getBinding(activity).radioButton.setVisibility(View.GONE);
            NewRadioService.Companion.stop(activity);
            activity.releaseRadio();
        }
    }

    /**
     * Maps PLAYING and BUFFERING to their labels; any other state, including null, reads Radio
     * Stopped.
     */
    String stateLabel(NewRadioService.State state) {
        return state == NewRadioService.State.PLAYING ? "Radio Playing" : state == NewRadioService.State.BUFFERING ? "Radio Loading" : "Radio Stopped";
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        MainActivity.getBinding(activity).radioButton.setVisibility(View.GONE);
    }

    RadioServiceConnection(MainActivity activity) {
        this.activity = activity;
        this.isPlaying = false;
        this.radioState = NewRadioService.State.BUFFERING;
    }
}
