/*
 * Sets up the comScore SDK from app metadata in a fixed order. A publisher configuration is built
 * from the metadata's publisher id and registered as a client on the global Analytics
 * configuration. The usage-properties mode is then set, and Analytics is started last with the
 * injected Context. Clients and settings are in place before start is called.
 */
package com.wd.mobile.core.data.comscore

import android.content.Context

import com.comscore.PublisherConfiguration
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.comscore.ComscoreRepository

import javax.inject.Inject

class ComscoreRepositoryImpl @Inject constructor(
    private val context: Context,
    private val comscoreControlProvider: ComscoreControlProvider,
) : ComscoreRepository {

    override fun configComscoreSdk(appMetaDataEntity: AppMetaDataEntity) {

        //COMSCORE
        val publisherConfiguration: PublisherConfiguration =
            comscoreControlProvider.getPublisherConfigurationBuilder()
                .publisherId(appMetaDataEntity.comscorePublisherId)
                .build()

        // The configuration object comes from Analytics, so these changes apply to the SDK-wide
        // configuration that start reads.
        comscoreControlProvider.getConfiguration().apply {
            addClient(publisherConfiguration)
            // usage properties auto update mode: foreground and background
            setUsagePropertiesAutoUpdateMode(20501)
        }

        comscoreControlProvider.startComscoreAnalytics(context)
    }
}
