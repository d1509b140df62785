/*
 * Drives Welredor analytics from sign-in state. A uuid stored by Tealium is combined with a CPN
 * from fetched user details, on the injected dispatcher, and passed to the identifier use case.
 * Page tracking is reported separately with the signed-in flag.
 */
package com.zensario.login.data.welredor

import com.zensario.login.data.models.UserDetailsEntity
import com.zensario.login.domain.AuthenticationUseCase
import com.tealium.library.Tealium
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.welredor.usecase.SetWelredorIdentifiersUseCase
import com.wd.mobile.core.domain.user.model.User
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.wd.mobile.core.model.RepositoryResponseModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Sets the Welredor identity and the Welredor page tracking
 * from the user's sign-in state.
 */
class WelredorUseCase @Inject constructor(
    private val userUseCase: UserUseCase,
    private val tealium: Tealium,
    private val setWelredorIdentifiersUseCase: SetWelredorIdentifiersUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Reads the uuid from Tealium's persistent storage, falling back to an empty string so the
     * result is never null.
     */
    fun getWelredorUuid(): String {
        return tealium.dataSources.persistentDataSources.getString("uuid", "") ?: ""
    }

    /**
     * Identifiers are set in every branch, with a CPN only on a SuccessResult, and apply returns
     * the fetch Result unchanged.
     */
    suspend fun setWelredorIdentity(): Result<RepositoryResponseModel<UserDetailsEntity>> =
        withContext(dispatcher) {
            // runCatching turns a thrown exception into a failed Result, which the failure branch
            // below handles.
            runCatching { authenticationUseCase.getUserDetailsEntity() }.apply {
                if (isSuccess) {
                    // If fetching the user details was successful,
                    // set the Welredor identifiers with the Welredor uuid and the CPN
                    when (val model = getOrThrow()) {
                        is RepositoryResponseModel.SuccessResult -> setWelredorIdentifiersUseCase.obtain(
                            getWelredorUuid(), model.value.cpn
                        )
                        is RepositoryResponseModel.ErrorResult -> setWelredorIdentifiersUseCase.obtain(
                            getWelredorUuid()
                        )
                    }
                }
                if (isFailure) {
                    // If unsuccessful - try to have welredor behave like without sign-in
                    setWelredorIdentifiersUseCase.obtain(getWelredorUuid())
                }
            }
        }

    /**
     * Only registered or guest users trigger a page track; any other user kind is ignored.
     */
    suspend fun setWelredorUser() {
        when (userUseCase.getUser()) {
            is User.Registered, is User.Guest -> {
                // The second argument is always passed as an empty string here.
                welredorPageTrackUseCase.obtain(
                    authenticationUseCase.isUserSignedIn(),
                    ""
                )
            }
        }
    }
}
