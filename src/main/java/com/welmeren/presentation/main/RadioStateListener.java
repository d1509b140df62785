/*
 * Receives radio state changes, writes them into the owning connection's radioState and isPlaying,
 * which its focus handler reads, and refreshes the radio button's icon and label.
 */
package com.welmeren.presentation.main;

import android.graphics.drawable.Drawable;

import com.welmeren.common.service.NewRadioService;
import com.zensario.tsliveen.R;

class RadioStateListener implements NewRadioService.LocalBinder.Listener {

    final RadioServiceConnection connection;

    @Override
    public void onStateChanged(NewRadioService.State state) {
        connection.radioState = state;
        connection.isPlaying = state == NewRadioService.State.PLAYING;
        // Playing shows the stop icon; every other state shows play, including buffering.
        int drawableResId = state == NewRadioService.State.PLAYING ? R.drawable.ic_radio_stop : R.drawable.ic_radio_play;
        Drawable startDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(connection.activity, drawableResId);

        MainActivity.getBinding(connection.activity).radioButton.setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null);
        MainActivity.getBinding(connection.activity).radioButton.setText(connection.stateLabel(state));
    }

    @Override
    public void onMetadataChanged(String title, String programme, String programmeTitle) {

    }

    RadioStateListener(RadioServiceConnection connection) {
        this.connection = connection;
    }
}
