/*
 * Loads app metadata, maps it to an overlay view state and publishes the result through LiveData.
 * The use case call and the mapping run on the IO scheduler. Delivery then switches to the main
 * thread. On error, the Default state is posted instead, so each call posts one state unless the
 * model was already cleared.
 */
package com.wd.mobile.frames.frames.messageoverlay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.frames.common.tools.BaseViewModel
import com.wd.mobile.frames.frames.messageoverlay.mapper.MessageOverToPresentationMapper
import com.wd.mobile.frames.frames.messageoverlay.model.MessageOverlayViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.rx2.rxSingle

/**
 * MessageOverlayViewModel is getting data from [GetAppMetaDataUseCase] and map it to presentation model
 * according to [MessageOverToPresentationMapper].
 */
class MessageOverlayViewModel  @Inject constructor(
        private val getAppMetaDataUseCase: GetAppMetaDataUseCase,
        private val messageOverToPresentationMapper: MessageOverToPresentationMapper) : BaseViewModel() {

    /**
     * Only this class writes the backing field. Observers get it as read-only LiveData.
     */
    private val _messageOverlayViewLiveData = MutableLiveData<MessageOverlayViewState>()
    val messageOverlayViewLiveData: LiveData<MessageOverlayViewState>
        get() = _messageOverlayViewLiveData

    fun subscribeAppMetadata(){
        // rxSingle runs the suspending obtain call when the Single is subscribed, so each call to
        // this method runs a fresh load.
        rxSingle { getAppMetaDataUseCase.obtain() }
                .map { messageOverToPresentationMapper.mapToPresentation(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(
                        {
                            // postValue queues the value for the main thread. If several are
                            // posted before dispatch, only the last is delivered.
                            _messageOverlayViewLiveData.postValue(it)
                        },
                        {
                            _messageOverlayViewLiveData.postValue(MessageOverlayViewState.Default)
                        }
                )
    }
}
