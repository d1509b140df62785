package com.zensario.tsliveen.common

import android.content.Context
import com.news.screens.repository.RepositorySource
import com.zensario.tsliveen.R
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.appmetadata.entity.AppVersionState
import com.wd.mobile.core.domain.appmetadata.entity.DeeplinkEntity
import com.wd.mobile.core.domain.appmetadata.entity.DefaultUrls
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.MessageEntity
import com.wd.mobile.core.domain.appmetadata.entity.SignOutAlert
import com.wd.mobile.core.domain.appmetadata.entity.UrlDecorationParameters
import com.wd.mobile.core.domain.appmetadata.entity.VersionInfo
import com.wd.mobile.core.domain.appmetadata.repository.AppMetaDataRepository
import com.wd.mobile.core.domain.common.ConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * The app metadata of this app, read from where the app keeps it: the feature flags and the
 * minimum version with its update text come from [FeatureConfig], the live and schedule stations
 * from the station config of the REST API ([ConfigRepository]); fresh data asks the API for the
 * config again first. Sections that this app has no source for stay empty, as the metadata mapper
 * leaves absent sections.
 */
class AppMetaDataRepositoryImpl @Inject constructor(
    private val context: Context,
    private val featureConfig: FeatureConfig,
    private val configRepository: ConfigRepository,
) : AppMetaDataRepository {

    override suspend fun getMetaData(source: RepositorySource): AppMetaDataEntity {
        if (source == RepositorySource.FreshData) configRepository.initialize()
        return AppMetaDataEntity(
            homeTheaterString = "",
            frameIds = emptyMap(),
            oneSignalIdentifier = "",
            oneSignalDevelopmentIdentifier = "",
            brightcoveAccountIdentifier = "",
            brightcovePolicyIdentifier = "",
            featureFlags = featureConfig,
            signOutAlert = SignOutAlert("", "", "", ""),
            defaultUrls = DefaultUrls("", ""),
            externalAppDeepLink = DeeplinkEntity(""),
            appVersionState = AppVersionState(
                VersionInfo(
                    updateText = featureConfig.getForceUpdateDescription(),
                    updateTitle = context.getString(R.string.force_update_title),
                    miniSupportVersion = featureConfig.getMinSupportVersion(),
                    appStoreLink = context.getString(R.string.google_playstore_link),
                )
            ),
            genericErrorMessage = MessageEntity("", ""),
            branchVendorID = "",
            consentUserCategories = emptyList(),
            consentLegitimateCategories = emptyList(),
            profileURL = null,
            profileCreatePageURL = null,
            repermissioningPageURL = null,
            emailVerificationPageURL = null,
            octaveVendorID = "",
            norrilorVendorId = "",
            welredorVendorId = "",
            urlDecoration = UrlDecorationParameters("", "", "", "", ""),
            availableStations = configRepository.enabledLiveStations.first().map { it.stationId },
            availableScheduleStations = configRepository.enabledScheduleStations.first().map { it.stationId },
        )
    }
}
