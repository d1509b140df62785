/*
 * Loads the user's details through the authentication use case and stores their cpn in user
 * preferences. When push notifications are enabled, it also hands the cpn to push notification PII
 * collection. The Rx Single subscribes on the io scheduler and runs the success step on the main
 * thread. It is awaited, so the suspend call finishes only after that step.
 */
package com.zensario.tsliveen.ui.usecase

import shared.auth.login.usecase.AuthenticationUseCase
import com.wd.mobile.core.domain.pushnotifications.PushNotificationRepository
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

class SetAdobePiiUseCase @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val pushNotificationRepository: PushNotificationRepository,
) {
    suspend fun setAdobePii() {
        // An error from userDetails is thrown by await to the caller, and the preferences are left
        // unchanged.
        authenticationUseCase.userDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                userPreferencesRepository.setUserCpn(it.cpn)
                // The flag is read again as the first argument, so collectPii runs only when this
                // read was true.
                if (userPreferencesRepository.pushNotificationEnabled) {
                    pushNotificationRepository.collectPii(
                        userPreferencesRepository.pushNotificationEnabled,
                        it.cpn
                    )
                }
            }
            .await()
    }
}
