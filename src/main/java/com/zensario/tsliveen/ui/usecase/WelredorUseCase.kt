/*
 * Feeds Welredor through the Permutive use cases. setWelredorIdentity always passes the Tealium
 * persistent uuid as third-party id. It adds the cpn as email when the user details load.
 * setWelredorUser tracks a page with the brand string as category and the credentials login state.
 * It adds age and gender only for registered users.
 */
package com.zensario.tsliveen.ui.usecase

import android.content.Context
import shared.auth.login.repository.CredentialsRepository
import shared.auth.login.usecase.AuthenticationUseCase
import shared.analytics.tracking.permutive.domain.core.usecase.PermutivePageTrackUseCase
import shared.analytics.tracking.permutive.domain.core.usecase.SetPermutiveIdentifiersUseCase
import com.zensario.tsliveen.R
import com.tealium.library.Tealium
import com.wd.mobile.core.domain.user.model.User
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

class WelredorUseCase @Inject constructor(
    private val userUseCase: UserUseCase,
    private val tealium: Tealium,
    private val setWelredorIdentifiersUseCase: SetPermutiveIdentifiersUseCase,
    private val welredorPageTrackUseCase: PermutivePageTrackUseCase,
    private val credentialsRepository: CredentialsRepository,
    private val authenticationUseCase: AuthenticationUseCase,
    private val context: Context,
) {
    /**
     * When no uuid is stored, the default "" and orEmpty both make this return an empty string
     * rather than null.
     */
    private fun getTealiumUUID(): String =
        tealium.dataSources.persistentDataSources.getString("uuid", "").orEmpty()

    suspend fun setWelredorIdentity() {

        // runCatching captures any error thrown while awaiting the details, so this method does
        // not rethrow it.
        runCatching { authenticationUseCase.userDetails().await() }.also {
            it.getOrNull()?.let { userDetails ->
                setWelredorIdentifiersUseCase.setIdentifiers(
                    thirdPartyId = getTealiumUUID(),
                    email = userDetails.cpn,
                )
            }
            // On failure, the identifiers are still set, using the uuid alone with no email.
            if (it.isFailure) {
                setWelredorIdentifiersUseCase.setIdentifiers(
                    thirdPartyId = getTealiumUUID(),
                )
            }
        }
    }

    suspend fun setWelredorUser() {
        // isLoggedIn is read from the credentials repository in both branches, independent of
        // which User subtype is returned.
        when (val user = userUseCase.obtainUser()) {
            is User.Registered -> {
                val userProfile = user.userProfile
                welredorPageTrackUseCase.trackPage(
                    pageCategory = context.resources.getString(R.string.brand),
                    isLoggedIn = credentialsRepository.isLoggedIn(),
                    age = userProfile.welredorAge,
                    gender = userProfile.welredorGender
                )
            }

            is User.Guest -> {
                // Guests are tracked with the same category and login flag, but without age or
                // gender.
                welredorPageTrackUseCase.trackPage(
                    pageCategory = context.resources.getString(R.string.brand),
                    isLoggedIn = credentialsRepository.isLoggedIn(),
                )
            }
        }
    }
}
