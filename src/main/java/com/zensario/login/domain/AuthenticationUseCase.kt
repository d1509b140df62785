/*
 * Runs the Auth0 hosted browser login and manages the stored session for the login feature.
 * Outcomes come back as RepositoryResponseModel success or error values. Credentials are kept in
 * CredentialsRepository: save writes them, isUserSignedIn checks them, signOut clears them and
 * getUserDetailsEntity reads them. Profile fetches and email verification go to ProfileRepository.
 * All repository calls except signOut are moved onto the injected IO dispatcher, so callers may
 * invoke them from the main thread.
 */
package com.zensario.login.domain

import android.app.Activity
import android.util.Base64

import androidx.annotation.VisibleForTesting

import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.zensario.login.data.CredentialsRepository
import com.zensario.login.data.UserDetailsDecoder
import com.zensario.login.data.models.AuthConfig
import com.zensario.login.data.models.UserDetailsEntity
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.user.repository.ProfileRepository
import com.wd.mobile.core.domain.user.repository.UserProfileRepository
import com.wd.mobile.core.model.RepositoryResponseModel
import com.auth0.android.Auth0

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

class AuthenticationUseCase @Inject constructor(
    private val credentialsRepository: CredentialsRepository,
    private val profileRepository: ProfileRepository,
    private val auth0: Auth0,
    private val authDecoder: UserDetailsDecoder,
    private val authConfig: AuthConfig,
    private val userProfileRepository: UserProfileRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Performs the whole login rather than returning a builder. It suspends until the browser flow
     * gives back credentials or fails, so the activity passed in must stay alive for that time.
     */
    suspend fun createAuth0Builder(
        activity: Activity,
        isSignUp: Boolean,
        analytics: String,
        tealiumUuid: String
    ): RepositoryResponseModel<Credentials> = try {
        // Every exception from the browser flow is returned as ErrorResult, except cancellation,
        // which is rethrown.
        val credentials = WebAuthProvider.login(auth0)
            .withScope("openid profile email offline_access acs_cpn acs_cookie")
            .withScheme(authConfig.auth0Scheme)
            .withParameters(getAuthParams(isSignUp, analytics, tealiumUuid))
            .withAudience(String.format("https://%s/userinfo", authConfig.auth0Domain))
            .await(activity)

        RepositoryResponseModel.SuccessResult(credentials)
    } catch (e: CancellationException) {
        // Without this rethrow, the catch-all below would turn cancellation of the calling
        // coroutine into an ErrorResult, and the coroutine would carry on as if it had not been
        // cancelled.
        throw e
    } catch (e: Exception) {
        Timber.d("Login failed -> ${e.message}")
        RepositoryResponseModel.ErrorResult(e)
    }

    @VisibleForTesting
    fun getAuthParams(
        isSignUp: Boolean,
        analytics: String,
        tealiumUUID: String
    ): Map<String, Any> {
        // Builds the extra query parameters for the authorize request. prompt=login makes the
        // hosted page ask for credentials even when a browser session exists. The analytics string
        // and visitor id pass through unchanged, so empty strings are sent as empty values.
        val params: MutableMap<String, Any> = hashMapOf(
            KEY_PROMPT to LOGIN,
            KEY_ILC to authConfig.auth0Ilc,
            KEY_VIS_ID to tealiumUUID,
            KEY_TARGS to analytics
        )
        if (isSignUp) {
            // Asks the login page to open on the sign-up screen
            params[KEY_NUSTATE] =
                Base64.encode("""{"initialScreen":"signUp"}""".toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                    .toString(Charsets.UTF_8)
        }
        return params
    }

    suspend fun getProfileFromServer(
        profileServiceUrl: String,
        formattedCookie: String,
    ) = withContext(ioDispatcher) {
        profileRepository.getFromServer(profileServiceUrl, formattedCookie)
    }

    suspend fun getUserDetailsEntity() = withContext(ioDispatcher) {
        // The whole when expression is the left side of the elvis below, so any branch that yields
        // null ends up as the NullPointerException error result.
        when (val credentials = credentialsRepository.getCredentials()) {
            is RepositoryResponseModel.ErrorResult -> {
                // A failure to read the stored credentials is passed on with the same exception,
                // wrapped again in the error result.
                RepositoryResponseModel.ErrorResult(credentials.exception)
            }

            is RepositoryResponseModel.SuccessResult -> {
                val idToken = credentials.value.idToken
                val userDetailsEntity = authDecoder.decode(idToken)
                // When the ID token cannot be decoded, the cached user profile is used instead,
                // and it must have both a cookie and an email to count.
                if (userDetailsEntity == null) {
                    val userProfile = userProfileRepository.getUserProfile()
                    userProfile?.let {
                        val cookie = it.cookie
                        val email = it.email
                        if (cookie != null && email != null) {
                            RepositoryResponseModel.SuccessResult(
                                UserDetailsEntity(
                                    cpn = it.cpn,
                                    cookie = cookie,
                                    email = email
                                )
                            )
                        } else {
                            null
                        }
                    }
                } else {
                    RepositoryResponseModel.SuccessResult(userDetailsEntity)
                }
            }
        } ?: run {
            // Reached when the token did not decode and either no cached profile exists or it
            // lacks a cookie or an email.
            RepositoryResponseModel.ErrorResult(
                NullPointerException("UserDetailsEntity is null")
            )
        }
    }

    suspend fun isUserSignedIn() = withContext(ioDispatcher) {
        credentialsRepository.isSignedIn()
    }

    suspend fun save(credentials: Credentials) = withContext(ioDispatcher) {
        Timber.d("save() credential expires At-> ${credentials.expiresAt}")
        // The decoded token is only used for the debug log below. The credentials are stored
        // exactly as passed in.
        val decodedToken = authDecoder.decode(credentials.idToken)
        Timber.d("Decoded JWT token, cpn is ${decodedToken?.cpn}")
        credentialsRepository.save(credentials)
    }


    /**
     * Unlike the other repository calls, this one runs on the caller's dispatcher, with no switch
     * to the IO dispatcher.
     */
    suspend fun signOut() {
        credentialsRepository.clearCredentials()
    }

    suspend fun verifyEmail(
        profileServiceUrl: String,
        formattedCookie: String,
        email: String
    ) = withContext(ioDispatcher) {
        profileRepository.sentEmailVerification(
            profileServiceUrl,
            formattedCookie,
            email
        )
    }

    /**
     * Parameter names and values sent on the authorize request that getAuthParams builds.
     */
    companion object {
        const val LOGIN = "login"
        const val KEY_PROMPT = "prompt"
        const val KEY_ILC = "ILC"
        const val KEY_VIS_ID = "vis_id"
        const val KEY_TARGS = "targs"
        const val KEY_NUSTATE = "nustate"
    }

}
