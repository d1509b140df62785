/*
 * Serializable value type holding the title, message and two button labels of a sign-out alert.
 */
package com.wd.mobile.core.domain.appmetadata.entity

import java.io.Serializable

data class SignOutAlert(
    val title: String,
    val message: String,
    val cancelActionTitle: String,
    val signOutButtonTitle: String
): Serializable
