package com.zensario.login.presentation

/**
 * What the sign-in flow of AuthenticationViewModel shows next. Cookie and URL of the redirect
 * states may be null.
 */
sealed class ViewState {
    class Error(val errorScreenId: String) : ViewState()
    object Loading : ViewState()
    object Canceled : ViewState()
    object ContactPreferences : ViewState()
    object CredentialsError : ViewState()
    class EmailVerification(val cookie: String?, val url: String?) : ViewState()
    class ProfileSetup(val cookie: String?, val url: String?, val justRegistered: Boolean) : ViewState()
    object SkipRegistration : ViewState()
}

/** The form of this state that the landing screen handles (LoginScreenState). */
fun ViewState.toLoginScreenState(): LoginScreenState = when (this) {
    is ViewState.Error -> LoginScreenState.ErrorScreenState(errorScreenId)
    is ViewState.EmailVerification -> LoginScreenState.EmailVerificationRedirectState(cookie, url)
    is ViewState.ProfileSetup -> LoginScreenState.ProfileRedirectState(cookie, url, justRegistered)
    ViewState.ContactPreferences, ViewState.SkipRegistration -> LoginScreenState.SignUpState
    ViewState.CredentialsError -> LoginScreenState.SessionExpiredState
    ViewState.Loading, ViewState.Canceled -> LoginScreenState.SignInRequiredState
}
