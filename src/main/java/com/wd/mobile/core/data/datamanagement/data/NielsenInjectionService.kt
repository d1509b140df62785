package com.wd.mobile.core.data.datamanagement.data

import com.wd.mobile.core.domain.datamanagement.entity.UserInformationResponse

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface NielsenInjectionService {

    @GET
    suspend fun injectDataToNielsen(
        @Url url: String,
        @Query("p") publisherCode: String,
        @Query("g") groupCode: String,
        @Query("deviceID") deviceId: String,
        @Query("idType") idType: String,
        @Query("APP") fromApp: String,
        @Query("countryCode") countryCode: String,
        @Query("age") age: String? = null,
        @Query("gender") gender: String? = null,
        @Query("gdpr") gdpr: String,
        @Query("gdpr_consent") consentString: String
    )

    /**
     * Extended pull: device id and group code are nullable and are left out when null. The id-type
     * key here is spelled "idtype", while the injection call uses "idType".
     */
    @GET
    suspend fun pullUserInformation(
        @Url url: String,
        @Query("p") publisherCode: String,
        @Query("g") groupCode: String?,
        @Query("j") j: String,
        @Query("deviceID") deviceId: String?,
        @Query("idtype") idType: String,
        @Query("APP") fromApp: String,
        @Query("countryCode") countryCode: String
    ): UserInformationResponse.UserInformation

    /**
     * Minimal pull with only publisher, group and format parameters. It has a non-null group code.
     */
    @GET
    suspend fun pullUserInformation(
        @Url url: String,
        @Query("p") publisherCode: String,
        @Query("g") groupCode: String,
        @Query("j") j: String
    ): UserInformationResponse.UserInformation
}
