package com.zensario.tsliveen.ui.listenlive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zensario.tsliveen.ui.listenlive.model.ListenLiveViewState
import com.wd.mobile.frames.common.tools.BaseViewModel

import javax.inject.Inject

class ListenLiveActivityViewModel @Inject constructor(
) : BaseViewModel() {

    /** mutable livedata holding the listen live view state */
    private val mutableListenLiveViewState = MutableLiveData<ListenLiveViewState>()

    /** A publicly accessed livedata holding the listen live view state */
    val listenLiveViewState: LiveData<ListenLiveViewState> get() = mutableListenLiveViewState

    /**
     * This method updates the view state with the given default frame index.
     */
    fun updateViewState(index: Int) {
        // postValue lets this run off the main thread; if several calls land before the main
        // thread handles them, observers only see the last index.
        mutableListenLiveViewState.postValue(
            ListenLiveViewState(index)
        )
    }
}
