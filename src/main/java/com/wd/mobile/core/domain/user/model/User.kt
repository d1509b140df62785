/*
 * A user is either a guest or registered with a profile.
 */
package com.wd.mobile.core.domain.user.model

sealed class User {
    object Guest : User()
    data class Registered(val userProfile: UserProfile) : User()
}
