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
