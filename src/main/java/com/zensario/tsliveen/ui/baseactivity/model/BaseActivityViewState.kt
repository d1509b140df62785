/*
 * Sealed set of screen states: no connection, a loaded UI model, a version update with its info,
 * or a failure holding its error.
 */
package com.zensario.tsliveen.ui.baseactivity.model

import com.wd.mobile.core.domain.appmetadata.entity.VersionInfo

sealed class BaseActivityViewState {
    object NoConnection : BaseActivityViewState()
    data class Loaded(val uiModel: BaseActivityUiModel) : BaseActivityViewState()
    data class VersionUpdate(val versionInfo: VersionInfo) : BaseActivityViewState()
    class Failed(val error: Throwable) : BaseActivityViewState()
}
