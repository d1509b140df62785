package com.wd.mobile.core.domain.datamanagement.entity

/**
 * All fields are non-null Strings. Every field except groupCode can be reassigned after
 * construction.
 */
data class DataManagementEntity(
    /** The identifier of the device. */
    var deviceId: String,

    /** The consent string of the user. */
    var consentString: String,

    /** The year that the user was born. */
    var yob: String,

    /** The gender of the user. */
    var gender: String,

    /** The group code. */
    val groupCode: String
)
