package com.wd.mobile.media.domain.usecase

import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.wd.mobile.core.data.model.MediaPlaybackEntity
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.player.media.data.MediaPlaybackDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Carries a WDMedia through the media session (as JSON under KEY_WD_MEDIA in the metadata and
 * the queue item's extras) and reads its saved playback position.
 */
class GetMediaPlaybackUseCase @Inject constructor(
    private val mediaPlaybackDao: MediaPlaybackDao,
    private val gson: Gson,
) {
    fun toMediaMetadata(media: WDMedia): MediaMetadataCompat = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, media.id)
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, media.title.text)
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, media.contentUrl)
        .putString(KEY_WD_MEDIA, gson.toJson(media))
        .build()

    fun toWDMedia(metadata: MediaMetadataCompat): WDMedia =
        gson.fromJson(metadata.getString(KEY_WD_MEDIA), WDMedia::class.java)

    fun toMediaDescription(media: WDMedia): MediaDescriptionCompat = MediaDescriptionCompat.Builder()
        .setMediaId(media.id)
        .setTitle(media.title.text)
        .setMediaUri(Uri.parse(media.contentUrl))
        .setExtras(bundleOf(KEY_WD_MEDIA to gson.toJson(media)))
        .build()

    /** The saved position of the media with this id, null when none is saved. */
    fun observe(mediaId: String): Flow<MediaPlaybackEntity?> = flow { emit(mediaPlaybackDao.get(mediaId)) }

    companion object {
        const val KEY_WD_MEDIA = "KEY_WD_MEDIA"
    }
}
