package com.zensario.login.presentation

/** What a login screen offers: sign in, sign up, skip, and re-reading the user's state. */
interface AuthenticationActions {
    fun signIn(onSuccess: (() -> Unit)? = null)
    fun signUp(onSuccess: (() -> Unit)? = null)
    fun skip()
    fun invalidateUserState(justRegistered: Boolean)
}
