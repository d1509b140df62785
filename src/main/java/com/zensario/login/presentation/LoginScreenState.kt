/*
 * Lists the outcomes the login flow can show: object states carry no data, while class states
 * carry an error screen id or a redirect cookie and URL, both nullable.
 */
package com.zensario.login.presentation

sealed class LoginScreenState {
    class ErrorScreenState(val errorScreenId: String) : LoginScreenState()
    object SignInRequiredState : LoginScreenState()
    object SessionExpiredState : LoginScreenState()
    class ProfileRedirectState(val cookie: String?, val profilePageURL: String?, val userJustRegistered: Boolean) : LoginScreenState()
    class EmailVerificationRedirectState(val cookie: String?, val emailVerificationPageURL: String?) : LoginScreenState()
    object ProfileSetupState : LoginScreenState()
    object LogoutState : LoginScreenState()
    object SignUpState : LoginScreenState()
}
