package com.zensario.tsliveen.application.metadata.helper

import com.wd.mobile.core.data.appmetadata.models.ProfileUrlsDto
import io.reactivex.i0_2

/**
 * Source of the profile URLs taken from app metadata; the value may be null.
 */
interface MetadataHelper {
    fun getProfileUrls(): i0_2<ProfileUrlsDto?>
}
