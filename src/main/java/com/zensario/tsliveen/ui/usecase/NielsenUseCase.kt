/*
 * Sends a registered user's birth year, gender and consent string to data management, then fetches
 * the user information back, keyed by the ObleNo listener id. The single suspend method does this
 * only when the dataManagement feature flag is on and the consent string is not blank. The save
 * uses the GROUP_CODE_POST code and the fetch uses GROUP_CODE_GET. Guests only produce a debug
 * log.
 */
package com.zensario.tsliveen.ui.usecase

import android.util.Log
import com.zensario.tsliveen.ui.utils.ObleNoDataHelper
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.datamanagement.entity.DataManagementEntity
import com.wd.mobile.core.domain.datamanagement.usecase.DataManagementSaveUseCase
import com.wd.mobile.core.domain.datamanagement.usecase.FetchUserInformationUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.GetConsentStringUseCase
import com.wd.mobile.core.domain.user.model.User
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.wd.mobile.core.ext.log
import javax.inject.Inject

private const val GROUP_CODE_GET = "101"
private const val GROUP_CODE_POST = "4"

class NielsenUseCase @Inject constructor(
    private val appMetaDataUseCase: GetAppMetaDataUseCase,
    private val obleNoDataHelper: ObleNoDataHelper,
    private val dataManagementSaveUseCase: DataManagementSaveUseCase,
    private val getConsentStringUseCase: GetConsentStringUseCase,
    private val fetchUserInformationUseCase: FetchUserInformationUseCase,
    private val userUseCase: UserUseCase
) {
    suspend fun injectDataToNielsen() {
        val appMetaData = appMetaDataUseCase.obtain()
        // With the flag off, the method returns before the user or the consent string is read.
        if (!appMetaData.featureFlags.dataManagement) {
            return
        }
        val user = userUseCase.obtainUser()
        val consentString = getConsentStringUseCase.obtain()
        when (user) {
            is User.Registered -> {
                val userProfile = user.userProfile
                // The profile's yob fills the dob field. The listener id is read here once and
                // reused as the fetch key.
                val dmInput = DataManagementEntity(
                    deviceId = obleNoDataHelper.getObleNoListenerId(),
                    consentString = consentString,
                    dob = userProfile.yob,
                    gender = userProfile.gender,
                    nielsenGroupCode = GROUP_CODE_POST
                )
                // The entity is already built, but a blank consent string ends the call silently,
                // with nothing saved or fetched.
                if (consentString.isBlank()) {
                    return
                }
                // The save runs before the fetch, and both use the same ObleNo listener id as
                // device id.
                dataManagementSaveUseCase.buildUseCase(dmInput)
                val dataListUseCase = FetchUserInformationUseCase.Params.MultipleParams(
                    params = mapOf(
                        "groupCode" to GROUP_CODE_GET,
                        "deviceId" to dmInput.deviceId
                    )
                )
                // The fetched information is only written to the debug log, and nothing is
                // returned.
                val userInformation = fetchUserInformationUseCase.buildUseCase(dataListUseCase)
                log(Log.DEBUG, "Data injected to Nielsen, user information $userInformation")
            }

            is User.Guest -> {
                log(Log.DEBUG, "Data is not injected to Nielsen because user is not logged in")
            }
        }
    }
}
