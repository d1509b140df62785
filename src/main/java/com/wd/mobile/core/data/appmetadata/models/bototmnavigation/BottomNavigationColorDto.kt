/*
 * Holds two nullable strings, background and border, in one serializable value.
 */
package com.wd.mobile.core.data.appmetadata.models.bototmnavigation

import java.io.Serializable

data class BottomNavigationColorDto(
    val background: String?,
    val border: String?,
) : Serializable
