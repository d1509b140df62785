/*
 * Pairs an active and an inactive TextStyleDto, and either of them may be null.
 */
package com.wd.mobile.core.data.appmetadata.models.bototmnavigation

import java.io.Serializable

data class TextStylesObjectDto(
    val active: TextStyleDto?,
    val inactive: TextStyleDto?,
) : Serializable
