package com.news.screens.user

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.CheckResult
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Interface to implement when building a custom manager for handling user related tasks i.e.,
 * login/sign up/logout.
 */
interface UserManager {

    /**
     * The UserPreference object for managing user properties.
     */
    val userPreferences: SharedPreferences

    /**
     * Returns whether or not the user is logged in.
     */
    val isLoggedIn: Boolean

    /**
     * An observable stream of user data, if and when logged in.
     */
    @get:CheckResult
    val user: Observable<*>

    /**
     * An observable stream of user access level data, if and when logged in.
     */
    @get:CheckResult
    val userAccessLevel: Single<*>

    /**
     * Call to log in user.  Delegation to login manager implemented by client.
     *
     * @param user Username to login with (if configured).
     * @param password Password to login with (if configured).
     */
    @CheckResult
    fun login(context: Context, user: String, password: String): Single<*>

    /**
     * Call to log out of user.  Delegation to logout manager implemented by client.
     */
    @CheckResult
    fun logout(): Single<*>
}
