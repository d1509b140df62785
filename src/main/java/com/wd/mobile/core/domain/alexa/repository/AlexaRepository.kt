/*
 * Contract for reading the Alexa account-linking status and app URLs, each returned as a Result
 * for callers to unwrap.
 */
package com.wd.mobile.core.domain.alexa.repository

import com.wd.mobile.core.data.model.AccountLinkingStatus
import com.wd.mobile.core.data.model.AppUrlsDto

interface AlexaRepository {
    suspend fun getLinkingStatus(): Result<AccountLinkingStatus>

    suspend fun getAlexaAppUrl(): Result<AppUrlsDto>
}
