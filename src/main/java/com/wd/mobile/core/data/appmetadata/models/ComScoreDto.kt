/*
 * Serializable holder for a comScore publisher identifier that may be null.
 */
package com.wd.mobile.core.data.appmetadata.models

import java.io.Serializable

data class ComScoreDto(
        val publisherId: String?,
    ) : Serializable
