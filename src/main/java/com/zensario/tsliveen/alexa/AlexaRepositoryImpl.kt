/*
 * Fetches Alexa data for the signed-in user: both methods first require a user profile, then load
 * stored credentials and pass the id token as a Bearer header to AlexaService. Failures come back
 * as Result.failure rather than as thrown exceptions, except coroutine cancellation, which is
 * rethrown.
 */
package com.zensario.tsliveen.alexa

import com.auth0.android.result.Credentials
import com.zensario.login.data.CredentialsRepository
import com.wd.mobile.core.data.model.AccountLinkingStatus
import com.wd.mobile.core.data.model.AppUrlsDto
import com.wd.mobile.core.domain.alexa.repository.AlexaRepository
import com.wd.mobile.core.domain.alexa.service.AlexaService
import com.wd.mobile.core.domain.user.repository.UserProfileRepository
import com.wd.mobile.core.model.RepositoryResponseModel
import kotlin.coroutines.cancellation.CancellationException

class AlexaRepositoryImpl(
    private val alexaService: AlexaService,
    private val userProfileRepository: UserProfileRepository,
    private val credentialsRepository: CredentialsRepository,
) : AlexaRepository {

    override suspend fun getAlexaAppUrl(): Result<AppUrlsDto> {
        // A null profile returns before credentials are read, with the fixed message "Empty user
        // profile!".
        if (userProfileRepository.getUserProfile() == null) {
            return Result.failure(Throwable("Empty user profile!"))
        }
        return try {
            val appName = "zensario_app"
            val credentialsResponse = credentialsRepository.getCredentials()
            // Any response that is not a SuccessResult is turned into an exception with the
            // message "No token", so the catch below reports it as a failure.
            if (credentialsResponse !is RepositoryResponseModel.SuccessResult) throw Exception("No token")
            val credentials: Credentials = credentialsResponse.value
            val token = credentials.idToken
            // The id token goes in a Bearer header, with the fixed app name "zensario_app".
            val appToAppUrlDto = alexaService.getAlexaAppToAppUrl("Bearer $token", appName)
            Result.success(appToAppUrlDto)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only the message is kept, not the cause; a null message becomes the text "null"
            // through toString.
            Result.failure(Throwable(e.message.toString()))
        }
    }

    override suspend fun getLinkingStatus(): Result<AccountLinkingStatus> {
        if (userProfileRepository.getUserProfile() == null) {
            return Result.failure(Throwable("Empty user profile!"))
        }
        return try {
            val appName = "zensario_app"
            val credentialsResponse = credentialsRepository.getCredentials()
            if (credentialsResponse !is RepositoryResponseModel.SuccessResult) throw Exception("No token")
            val credentials: Credentials = credentialsResponse.value
            val token = credentials.idToken
            val accountLinkingStatus = alexaService.getLinkingStatus("Bearer $token", appName)
            Result.success(accountLinkingStatus)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(Throwable(e.message.toString()))
        }
    }
}
