package com.wd.mobile.frames.frames.audioshow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.wd.mobile.frames.common.tools.BaseViewModel
import com.wd.mobile.frames.frames.audioshow.model.SchedulePageViewState
import javax.inject.Inject

class AudioShowFrameViewModel @Inject constructor() : BaseViewModel() {
    private val _scheduleViewLiveData = MutableLiveData<SchedulePageViewState>()
    val scheduleViewLiveData: LiveData<SchedulePageViewState> get() = _scheduleViewLiveData

    /**
     * 0 means nothing is expanded. Clicking id 0 therefore always posts Collapsed.
     */
    private var expandedViewId = 0

    /**
     * Clicking the expanded view again collapses it. Clicking another view replaces it, so at most
     * one view is expanded at a time.
     */
    fun performExpandClick(viewId: Int) {
        if (viewId == expandedViewId) {
            expandedViewId = 0
            // postValue may be called off the main thread. If several posts happen before
            // dispatch, only the last one is delivered.
            _scheduleViewLiveData.postValue(SchedulePageViewState.Collapsed)
        } else {
            expandedViewId = viewId
            _scheduleViewLiveData.postValue(SchedulePageViewState.Expanded(viewId))
        }
    }

    fun performFrameClick(viewId: Int) {
        _scheduleViewLiveData.postValue(SchedulePageViewState.Selected(viewId))
    }
}
