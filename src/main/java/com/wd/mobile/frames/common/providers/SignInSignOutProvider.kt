/*
 * Contract for triggering sign-up, and sign-out tagged with a use-case string.
 */
package com.wd.mobile.frames.common.providers

interface SignInSignOutProvider {
    fun doSignUp()
    fun doSignOut(useCase: String)
}
