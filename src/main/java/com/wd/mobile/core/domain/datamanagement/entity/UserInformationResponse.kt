/*
 * Sealed response model where UserInformation pairs a service with UserSegments, itself a subtype
 * holding uid and segments.
 */
package com.wd.mobile.core.domain.datamanagement.entity

sealed class UserInformationResponse {
    data class UserInformation(
        var service: String,
        var user: UserSegments,
    ) : UserInformationResponse()

    data class UserSegments(
        var uid: String,
        var segments: String,
    ) : UserInformationResponse()
}
