/*
 * Holds four nullable profile URLs: the existence check, profile page, repermissioning page and
 * email verification page.
 */
package com.wd.mobile.core.data.appmetadata.models

import java.io.Serializable

data class ProfileUrlsDto(
    val profileExistsURL: String?,
    val profilePageURL: String?,
    val repermissioningPageURL: String?,
    val emailVerificationPageURL: String?
): Serializable
