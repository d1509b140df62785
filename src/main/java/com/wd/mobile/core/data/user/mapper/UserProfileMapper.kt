/*
 * Copies each field of a user profile DTO one-to-one into the domain UserProfile, with no
 * renaming, defaults or null checks.
 */
package com.wd.mobile.core.data.user.mapper

import com.wd.mobile.core.data.user.model.UserProfileDto
import com.wd.mobile.core.domain.user.model.UserProfile
import javax.inject.Inject

class UserProfileMapper @Inject constructor() {
    fun mapToDomain(dto: UserProfileDto): UserProfile =
        dto.run {
            // Named arguments keep each value in its own slot, so reordering UserProfile's
            // parameters cannot swap same-typed fields.
            UserProfile(
                cpn = cpn,
                gender = gender,
                yob = yob,
                welredorGender = welredorGender,
                welredorAge = welredorAge,
                email = email,
                firstName = firstName,
                lastName = lastName,
                hashedEmail = hashedEmail,
                norrilorGender = norrilorGender,
                norrilorAge = norrilorAge,
                accountAgeLessThan30Seconds = accountAgeLessThan30Seconds
            )
        }
}
