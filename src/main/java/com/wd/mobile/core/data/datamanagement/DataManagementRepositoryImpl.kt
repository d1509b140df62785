/*
 * Links the domain layer's data-management repository to the Nielsen HTTP service. Reads pick one
 * of two pullUserInformation overloads depending on the parameter shape. Writes check the entity's
 * fields one by one, turn year of birth into an age, and send everything with the fixed constants
 * from Common. The first empty field causes the matching ErrorMessages exception to be thrown, and
 * no request is made.
 */
package com.wd.mobile.core.data.datamanagement

import com.wd.mobile.core.data.datamanagement.common.NIELSEN_BASE_URL_INJECT
import com.wd.mobile.core.data.datamanagement.common.NIELSEN_BASE_URL_REQUEST
import com.wd.mobile.core.data.datamanagement.common.NIELSEN_COUNTRY_CODE
import com.wd.mobile.core.data.datamanagement.common.NIELSEN_DEVICE_ID_KEY
import com.wd.mobile.core.data.datamanagement.common.NIELSEN_FROM_APP
import com.wd.mobile.core.data.datamanagement.common.NIELSEN_GDPR
import com.wd.mobile.core.data.datamanagement.common.NIELSEN_GROUP_CODE_KEY
import com.wd.mobile.core.data.datamanagement.common.NIELSEN_ID_TYPE
import com.wd.mobile.core.data.datamanagement.common.NIELSEN_J
import com.wd.mobile.core.data.datamanagement.common.NIELSEN_PUBLISHER_CODE
import com.wd.mobile.core.data.datamanagement.data.NielsenInjectionService
import com.wd.mobile.core.data.datamanagement.errorhelper.ErrorMessages.EMPTY_AGE
import com.wd.mobile.core.data.datamanagement.errorhelper.ErrorMessages.EMPTY_CONSENT_STRING
import com.wd.mobile.core.data.datamanagement.errorhelper.ErrorMessages.EMPTY_DEVICE_ID
import com.wd.mobile.core.data.datamanagement.errorhelper.ErrorMessages.EMPTY_GENDER
import com.wd.mobile.core.data.datamanagement.errorhelper.ErrorMessages.EMPTY_GROUP_IDENTIFIER
import com.wd.mobile.core.domain.datamanagement.entity.DataManagementEntity
import com.wd.mobile.core.domain.datamanagement.entity.UserInformationResponse
import com.wd.mobile.core.domain.datamanagement.repository.DataManagementRepository
import com.wd.mobile.core.domain.datamanagement.usecase.FetchUserInformationUseCase

import java.util.Calendar

import javax.inject.Inject

class DataManagementRepositoryImpl @Inject constructor(
    private val calendar: Calendar,
    private val service: NielsenInjectionService,
) : DataManagementRepository {

    /**
     * Subtracts the parsed yob from the injected calendar's YEAR field. For example, YEAR 2000
     * with yob "1980" gives "20". A non-numeric yob makes toInt throw NumberFormatException. A yob
     * later than YEAR gives a negative age string.
     */
    private fun ageCalculation(yob: String): String {
        val currentYear = calendar.get(Calendar.YEAR)
        return (currentYear - yob.toInt()).toString()
    }

    /**
     * Runs the network call in the caller's coroutine. Any HTTP or parsing failure from the
     * service propagates unchanged.
     */
    override suspend fun getUserInformation(params: FetchUserInformationUseCase.Params): UserInformationResponse.UserInformation {

        return when (params) {
            is FetchUserInformationUseCase.Params.SingleParam -> {
                // SingleParam maps to the four-argument overload: its single string becomes the
                // group code, with no device, id-type, app or country parameters.
                service.pullUserInformation(
                    url = NIELSEN_BASE_URL_REQUEST,
                    publisherCode = NIELSEN_PUBLISHER_CODE,
                    groupCode = params.string,
                    j = NIELSEN_J
                )
            }

            is FetchUserInformationUseCase.Params.MultipleParams -> {
                // Map lookups return null for a missing key. Retrofit drops null @Query values, so
                // an absent deviceId or groupCode is simply left out of the URL.
                service.pullUserInformation(
                    url = NIELSEN_BASE_URL_REQUEST,
                    publisherCode = NIELSEN_PUBLISHER_CODE,
                    groupCode = params.maps[NIELSEN_GROUP_CODE_KEY],
                    j = NIELSEN_J,
                    deviceId = params.maps[NIELSEN_DEVICE_ID_KEY],
                    idType = NIELSEN_ID_TYPE,
                    fromApp = NIELSEN_FROM_APP,
                    countryCode = NIELSEN_COUNTRY_CODE
                )
            }

        }
    }

    /**
     * Checks fields in the order consent, device id, yob, gender, group code. Because this is a
     * when, only the first empty field is reported. An entity missing both consent and gender
     * fails with "Empty Consent String".
     */
    override suspend fun injectData(dataManagementEntity: DataManagementEntity) {

        var failureException: Exception? = null
        when {

            (dataManagementEntity.consentString.isEmpty()) -> {
                failureException = EMPTY_CONSENT_STRING.errorMessage()
            }

            (dataManagementEntity.deviceId.isEmpty()) -> {
                failureException = EMPTY_DEVICE_ID.errorMessage()
            }

            (dataManagementEntity.yob.isEmpty()) -> {
                failureException = EMPTY_AGE.errorMessage()
            }

            (dataManagementEntity.gender.isEmpty()) -> {
                failureException = EMPTY_GENDER.errorMessage()
            }

            (dataManagementEntity.groupCode.isEmpty()) -> {
                failureException = EMPTY_GROUP_IDENTIFIER.errorMessage()
            }
        }

        // The exception is thrown before any network call, so the service is reached only when all
        // five fields are non-empty.
        if (failureException != null) {
            throw failureException
        } else {
            // Computed only after yob is known to be non-empty. A non-numeric yob still throws
            // here, before injection.
            val age = ageCalculation(dataManagementEntity.yob)

            // Sends to the inject URL rather than the request URL, adding the computed age, the
            // gender, the consent string and the fixed GDPR flag.
            service.injectDataToNielsen(
                url = NIELSEN_BASE_URL_INJECT,
                publisherCode = NIELSEN_PUBLISHER_CODE,
                groupCode = dataManagementEntity.groupCode,
                deviceId = dataManagementEntity.deviceId,
                idType = NIELSEN_ID_TYPE,
                fromApp = NIELSEN_FROM_APP,
                countryCode = NIELSEN_COUNTRY_CODE,
                age = age,
                gender = dataManagementEntity.gender,
                consentString = dataManagementEntity.consentString,
                gdpr = NIELSEN_GDPR
            )
        }
    }
}
