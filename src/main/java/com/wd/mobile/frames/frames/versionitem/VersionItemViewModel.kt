package com.wd.mobile.frames.frames.versionitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wd.mobile.core.domain.deviceInfo.usecase.GetAppVersionUseCase
import com.wd.mobile.core.domain.deviceInfo.usecase.GetInstallationIdUseCase
import com.wd.mobile.core.model.RepositoryResponseModel
import com.wd.mobile.frames.frames.versionitem.model.VersionItemFrameViewState
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Loads the text of the version row: the app version, followed by the installation id in
 * brackets when that is known.
 */
class VersionItemViewModel @Inject constructor(
    private val getAppVersionUseCase: GetAppVersionUseCase,
    private val getInstallationIdUseCase: GetInstallationIdUseCase
) : ViewModel() {

    private val _versionState = MutableLiveData<VersionItemFrameViewState>()
    val versionState: LiveData<VersionItemFrameViewState> = _versionState

    fun loadVersion() {
        viewModelScope.launch {
            val installationId = (getInstallationIdUseCase.buildUseCase() as? RepositoryResponseModel.SuccessResult)?.value
            _versionState.value = when (val version = getAppVersionUseCase.buildUseCase()) {
                is RepositoryResponseModel.SuccessResult ->
                    VersionItemFrameViewState.Version(
                        if (installationId.isNullOrEmpty()) version.value else "${version.value} ($installationId)"
                    )
                is RepositoryResponseModel.ErrorResult -> VersionItemFrameViewState.Error
            }
        }
    }
}
