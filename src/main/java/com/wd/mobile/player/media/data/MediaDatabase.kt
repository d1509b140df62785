package com.wd.mobile.player.media.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.wd.mobile.core.data.brand.local.StationConfigEntity
import com.wd.mobile.core.data.live.local.LiveStationEntity
import com.wd.mobile.core.data.model.LastPlayedMediaEntity
import com.wd.mobile.core.data.model.MediaPlaybackEntity
import com.wd.mobile.core.data.model.podcasts.EpisodesEntity
import com.wd.mobile.core.data.model.podcasts.EpisodesRemoteKeys
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity

/** The player's database: playback positions, last played media, podcasts and stations. */
@Database(
    entities = [
        MediaPlaybackEntity::class,
        LastPlayedMediaEntity::class,
        PodcastsEntity::class,
        EpisodesEntity::class,
        EpisodesRemoteKeys::class,
        LiveStationEntity::class,
        StationConfigEntity::class,
    ],
    version = 10,
)
@TypeConverters(LocalDateTimeConverter::class)
abstract class MediaDatabase : RoomDatabase() {
    abstract fun mediaPlaybackDao(): MediaPlaybackDao
    abstract fun lastPlayedMediaDao(): LastPlayedMediaDao
    abstract fun podcasts(): PodcastsDao
    abstract fun episodes(): EpisodesDao
    abstract fun episodesRemoteKeys(): RemoteKeysDao
    abstract fun liveStation(): LiveStationDao
    abstract fun configDao(): StationConfigDao

    companion object {
        const val DATABASE_NAME = "media_database"
    }
}
