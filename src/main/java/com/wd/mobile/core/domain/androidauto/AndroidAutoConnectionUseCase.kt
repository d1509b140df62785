/*
 * Reports whether the phone is projecting to a car screen, picking its check by SDK level: below
 * Android R it reads the UiModeManager mode type, from R on it reads CarConnection.
 */
package com.wd.mobile.core.domain.androidauto

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.car.app.connection.CarConnection
import androidx.lifecycle.asFlow
import com.wd.mobile.core.domain.deviceInfo.BuildVersionChecker
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class AndroidAutoConnectionUseCase @Inject constructor(
    private val context: Context,
    private val carConnection: CarConnection,
    private val build: BuildVersionChecker,
) {
    suspend operator fun invoke(): Boolean = if (build.isSdkBelow(Build.VERSION_CODES.R)) {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_CAR
    } else {
        // Suspends until the LiveData holds a value; only projection counts, so a native car
        // connection yields false.
        carConnection.type.asFlow().firstOrNull() == CarConnection.CONNECTION_TYPE_PROJECTION
    }
}
