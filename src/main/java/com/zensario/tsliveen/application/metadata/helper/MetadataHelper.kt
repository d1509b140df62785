package com.zensario.tsliveen.application.metadata.helper

import com.wd.mobile.core.data.appmetadata.models.ProfileUrlsDto
import io.reactivex.Single

/**
 * Source of the profile URLs taken from app metadata; the value may be null.
 */
interface MetadataHelper {
    fun getProfileUrls(): Single<ProfileUrlsDto?>
}
