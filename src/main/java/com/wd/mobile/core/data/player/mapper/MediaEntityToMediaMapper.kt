/*
 * Parses a JSON string into a Media object with Gson, which throws on malformed JSON.
 * PlayerRepositoryImpl uses it on decorated media info before starting playback.
 */
package com.wd.mobile.core.data.player.mapper

import com.google.gson.Gson
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToData
import javax.inject.Inject

class MediaEntityToMediaMapper @Inject constructor(private val gson: Gson) :
    BaseMapperToData<String, Media> {

    override fun mapToData(toBeTransformed: String): Media= gson.fromJson(toBeTransformed, Media::class.java)
}
