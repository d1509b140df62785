package com.news.screens.user

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.news.screens.paywall.PaywallManager
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The default user manager: no sign-in service, so the user is never logged in; the user's
 * preferences (follows, stored data) are kept on the device.
 */
open class BasicUserManager(
    private val application: Application,
    private val paywallManager: PaywallManager
) : UserManager {

    override val userPreferences: SharedPreferences
        get() = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override val isLoggedIn: Boolean
        get() = false

    override val user: Observable<*>
        get() = Observable.empty<Any>()

    override val userAccessLevel: Single<*>
        get() = Single.error<Any>(IllegalStateException("No user is logged in"))

    override fun login(context: Context, user: String, password: String): Single<*> =
        Single.error<Any>(UnsupportedOperationException("This app has no sign-in service"))

    override fun logout(): Single<*> = Single.just(true)

    companion object {
        const val PREFERENCES_NAME = "user_preferences"
    }
}
