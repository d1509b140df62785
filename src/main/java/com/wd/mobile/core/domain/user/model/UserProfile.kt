/*
 * Registered user profile in which only cpn is non-null.
 */
package com.wd.mobile.core.domain.user.model

data class UserProfile(
    val cpn: String,
    val gender: String?,
    val yob: String?,
    val welredorGender: String?,
    val welredorAge: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val hashedEmail: String?,
    val norrilorGender: String?,
    val norrilorAge: String?,
    val accountAgeLessThan30Seconds: Boolean?,
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copies start
     * with null.
     */
    var cookie: String? = null
}
