package com.wd.mobile.frames.frames.audioshow

import android.app.Application
import android.os.Looper
import com.wd.mobile.frames.frames.audioshow.model.SchedulePageViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The schedule cells' shared state: one description expanded at a time, a second tap collapses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioShowFrameViewModelTest {
    private val viewModel = AudioShowFrameViewModel()

    private fun state(): SchedulePageViewState? {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.scheduleViewLiveData.value
    }

    @Test
    fun tappingACellExpandsItTappingAnotherMovesTheExpansionAndTappingItAgainCollapses() {
        viewModel.performExpandClick(11)
        assertEquals(SchedulePageViewState.Expanded(11), state())
        viewModel.performExpandClick(22)
        assertEquals(SchedulePageViewState.Expanded(22), state())
        viewModel.performExpandClick(22)
        assertEquals(SchedulePageViewState.Collapsed, state())
        viewModel.performExpandClick(22)
        assertEquals(SchedulePageViewState.Expanded(22), state())

        viewModel.performFrameClick(33)
        assertEquals(SchedulePageViewState.Selected(33), state())
    }
}
