/*
 * Opens the live listening theater. After the base setup runs, it creates its view model from the
 * factory and passes it the frame index requested by the launching intent.
 */
package com.zensario.tsliveen.ui.listenlive

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.zensario.tsliveen.di.Injectable
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity

class ListenLiveActivity : WDBaseTheaterActivity(), Injectable {
    private lateinit var liveStationsViewModel: ListenLiveActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        liveStationsViewModel = ViewModelProvider(this, viewModelFactory).get(ListenLiveActivityViewModel::class.java)
        intent?.apply {
            // If the extra is absent, the index defaults to frame 0.
            val launchFrameIndex = getIntExtra("launch_frame_index", 0)
            liveStationsViewModel.updateViewState(launchFrameIndex)
        }
    }

    override fun theaterId() = THEATER_ID

    companion object {
        const val THEATER_ID = "listen-live"
    }
}
