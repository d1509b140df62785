/*
 * Supplies consent-management objects as singletons: a ConsentClient and a Sourcepoint SpConfig
 * built with the library's config DSL from account, property and property-name resources.
 */
package com.zensario.tsliveen.di.modules

import android.content.Context
import com.sourcepoint.cmplibrary.creation.ConfigOption
import com.sourcepoint.cmplibrary.creation.config
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.exposed.SpCampaign
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import com.sourcepoint.cmplibrary.model.exposed.TargetingParam
import com.zensario.tsliveen.R
import com.zensario.tsliveen.utils.ConsentClient
import dagger.Module
import dagger.Provides
import java.util.Collections
import javax.inject.Singleton

@Module
class ConsentLibModule {

    @Provides
    @Singleton
    fun provideConsentClient() = ConsentClient()

    @Provides
    @Singleton
    fun provideConsentLib(context: Context): SpConfig = config {
        // with(context) lets resources resolve against the injected application Context while the
        // setters still go to the DSL builder.
        with(context)
        {
            setAccountId(resources.getInteger(R.integer.sourcepoint_account_id))
            setPropertyId(resources.getInteger(R.integer.sourcepoint_property_id))
            setPropertyName(resources.getString(R.string.sourcepoint_property))
            setMessageTimeout(4000L)
            // The USNAT campaign is added explicitly with no targeting parameters and the
            // TRANSITION_CCPA_AUTH option, and the unary plus lines below register GDPR and USNAT
            // through the DSL's shorthand.
            addCampaign(
                SpCampaign(
                    CampaignType.USNAT,
                    Collections.emptyList<TargetingParam>(),
                    setOf(
                        ConfigOption.TRANSITION_CCPA_AUTH,
                    )
                )
            )
            +CampaignType.GDPR
            +CampaignType.USNAT
        }
    }
}
