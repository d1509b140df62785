/*
 * Builds the Alexa account-linking authorize URL from a base URL string resource, the fixed tenant
 * and tracking info from the analytics repository.
 */
package com.zensario.tsliveen.alexa

import android.content.Context
import com.zensario.tsliveen.R
import com.wd.mobile.core.domain.analytics.AlexaUrlProvider
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AlexaUrlProviderImpl @Inject constructor(
    private val context: Context,
    private val analyticsRepository: AnalyticsRepository
) : AlexaUrlProvider {

    override operator fun invoke(cpn: String?): String {
        val tenant = "zensario_app"
        // A null cpn becomes an empty string before the tracking lookup.
        val alexaTrackingInfo = analyticsRepository.getAlexaTrackingInfo(cpn.orEmpty())
        val baseUrl = context.resources.getString(R.string.alexa_base_url)
        val alexaGroupDeepLink = "/accountlinking/v1/amazon/alexa/tenants/wls/application-groups/{app}/account/authorize"

        // For example, baseUrl +
        // "/accountlinking/v1/amazon/alexa/tenants/wls/application-groups/zensario_app/account/authorize?targs="
        // + tracking info. Only {app} is replaced.
        return baseUrl + alexaGroupDeepLink.replace("{app}", tenant) + "?targs=$alexaTrackingInfo"
    }
}
