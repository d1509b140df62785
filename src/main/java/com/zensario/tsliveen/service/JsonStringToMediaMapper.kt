/*
 * Parses a JSON string into a Media object with the injected Gson; an empty string yields null
 * instead of reaching Gson.
 */
package com.zensario.tsliveen.service

import com.google.gson.Gson
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToPresentation
import javax.inject.Inject

class JsonStringToMediaMapper @Inject constructor(
    private val gson: Gson
) : BaseMapperToPresentation<String, Media?> {

    override fun mapToPresentation(toBeTransformed: String): Media? {
        return if(toBeTransformed.isNotEmpty()) gson.fromJson(toBeTransformed, Media::class.java) else null
    }
}
