/*
 * Builds the UserProperties for Welredor from the brand, the sign-in state and optional profile
 * fields, and logs each value under the Welredor tag first. The sign-in flag becomes one of the
 * two status strings. The other fields are copied as given, and any field the caller leaves out
 * becomes an empty string.
 */
package com.wd.mobile.core.domain.welredor.mapper

import androidx.annotation.VisibleForTesting
import com.wd.mobile.core.domain.welredor.model.UserProperties
import com.wd.mobile.core.ext.logDebug
import javax.inject.Inject

class UserPropertiesMapper @Inject constructor() {
    @VisibleForTesting
    companion object {
        const val USER_LOGGED_IN = "logged in"
        const val USER_LOGGED_OUT = "logged out"
        private const val WELREDOR_USER_PROPERTIES_MAPPER = "Welredor"
    }

    fun map(
        appBrand: String,
        isSignedIn: Boolean,
        welredorAge: String = "",
        welredorGender: String = "",
        pageviewId: String = "",
        cpn: String = ""
    ): UserProperties {
        logDebug(WELREDOR_USER_PROPERTIES_MAPPER, "brand: $appBrand")
        logDebug(WELREDOR_USER_PROPERTIES_MAPPER, "user_status: ${if (isSignedIn) USER_LOGGED_IN else USER_LOGGED_OUT}")
        logDebug(WELREDOR_USER_PROPERTIES_MAPPER, "user_age: $welredorAge")
        logDebug(WELREDOR_USER_PROPERTIES_MAPPER, "user_gender: $welredorGender")
        logDebug(WELREDOR_USER_PROPERTIES_MAPPER, "pageviewId: $pageviewId")
        logDebug(WELREDOR_USER_PROPERTIES_MAPPER, "cpn: $cpn")

        // Arguments are passed by position, so their order must match the UserProperties
        // constructor; for example, isSignedIn = false yields "logged out".
        return UserProperties(
            appBrand,
            if (isSignedIn) USER_LOGGED_IN else USER_LOGGED_OUT,
            welredorAge,
            welredorGender,
            pageviewId,
            cpn
        )
    }
}
