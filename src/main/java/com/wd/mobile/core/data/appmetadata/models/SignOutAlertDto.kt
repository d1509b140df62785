/*
 * Holds nullable texts for a sign-out alert: its title, message, cancel label and sign-out label.
 */
package com.wd.mobile.core.data.appmetadata.models

import java.io.Serializable

data class SignOutAlertDto(val  title: String?,
                           val message: String?,
                           val cancelActionTitle: String?,
                           val signOutButtonTitle: String?
): Serializable
