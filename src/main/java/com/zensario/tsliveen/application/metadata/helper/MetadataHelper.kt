package com.zensario.tsliveen.application.metadata.helper

import com.wd.mobile.core.data.appmetadata.models.ProfileUrlsDto
import io.reactivex.Maybe

/**
 * Source of the profile URLs taken from app metadata; empty when the metadata has none.
 */
interface MetadataHelper {
    fun getProfileUrls(): Maybe<ProfileUrlsDto>
}
