/*
 * Builds a Single that reads the app metadata and, only when its dataManagement feature flag is
 * on, combines a device id, a consent string and a profile's yob and gender into a
 * DataManagementEntity. It then saves that entity and requests user information for the same
 * device id. The steps run in sequence through flatMap, so nothing starts until the returned
 * Single is subscribed. It emits false when the flag is off or the consent string is blank, and
 * otherwise emits the save result.
 */
package com.zensario.tsliveen.ui.viewmodel

import com.zensario.tsliveen.ui.utils.ObleNoDataHelper
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.datamanagement.entity.DataManagementEntity
import com.wd.mobile.core.domain.datamanagement.usecase.DataManagementSaveUseCase
import com.wd.mobile.core.domain.datamanagement.usecase.FetchUserInformationUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.GetConsentStringUseCase
import com.wd.mobile.frames.common.tools.BaseViewModel

import d.d.a.c.c

import f.a.a

import io.reactivex.Single

import javax.inject.Inject

/**
 * GROUP_CODE_GET goes in the fetch request's params, and GROUP_CODE_POST goes in the saved entity.
 */
private const val GROUP_CODE_GET = "101"
private const val GROUP_CODE_POST = "4"

class NielsenViewModel @Inject constructor(
    private val appMetaDataUseCase: GetAppMetaDataUseCase,
    private val obleNoDataHelper: ObleNoDataHelper,
    private val dataManagementSaveUseCase: DataManagementSaveUseCase,
    private val getConsentStringUseCase: GetConsentStringUseCase,
    private val fetchUserInformationUseCase: FetchUserInformationUseCase,
    private val userProfileUseCase: c
) : BaseViewModel() {

    fun injectDataToNielsen(): Single<Boolean> {
        return appMetaDataUseCase.buildUseCase().flatMap { Metadata ->
            if (Metadata.featureFlags.dataManagement) {
                userProfileUseCase.c().flatMap { userProfile ->
                    getConsentStringUseCase.buildUseCase().map { consentString ->
                        DataManagementEntity(
                            deviceId = obleNoDataHelper.obleNoListenerId,
                            consentString = consentString,
                            yob = userProfile.yob,
                            gender = userProfile.gender,
                            groupCode = GROUP_CODE_POST
                        )
                    }
                }.flatMap { dataManagementEntity ->
                    if (dataManagementEntity.consentString.isNotBlank()) {
                        // A failed save becomes true, so the fetch still runs. The fetch's own
                        // value is dropped and boolVal is emitted, but a fetch error still fails
                        // the whole Single.
                        dataManagementSaveUseCase.buildUseCase(dataManagementEntity).onErrorReturnItem(true).flatMap { boolVal ->
                            fetchUserInformationUseCase.buildUseCase(
                                FetchUserInformationUseCase.Params.MultipleParams(
                                    mapOf(
                                        "groupCode" to GROUP_CODE_GET,
                                        "deviceId" to dataManagementEntity.deviceId
                                    )
                                )
                            ).map { boolVal }
                        }
                    } else {
                        // A blank consent string skips both the save and the fetch.
                        Single.just(false)
                    }
                }
            } else Single.just(false)
        }.doOnSuccess {
            a.a("Data injected to Nielsen $it")
        }.doOnError {
            a.d(it)
        }
    }
}
