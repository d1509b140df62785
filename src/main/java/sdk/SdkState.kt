package sdk

import android.content.Context
import appstate.AppState

object SdkState {
    val applicationContext: Context? get() = ApplicationContextHolder.applicationContext
    val isInForeground: Boolean get() = AppState.isInForeground
}
