package com.wd.mobile.player.media.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/*
 * The schema steps of MediaDatabase from version 4 to 10, each bringing the tables to the form
 * that MediaDatabase_Impl creates and validates.
 */

/** Version 5 adds the podcast tables. */
class Migration4To5 : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Podcasts` (`id` TEXT NOT NULL, `brand_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `podcast_title` TEXT NOT NULL, `podcast_description` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Episodes` (`id` TEXT NOT NULL, `podcast_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `episode_title` TEXT NOT NULL, `episode_description` TEXT NOT NULL, `episode_date` TEXT NOT NULL, `stream_url` TEXT NOT NULL, `stream_duration` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `episodes_remote_keys` (`podcastId` TEXT NOT NULL, `nextPage` INTEGER, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`podcastId`))")
    }
}

/** Version 6 keeps the full-screen image of the last played media. */
class Migration5To6 : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `media_history` ADD COLUMN `showImageUrl` TEXT NOT NULL DEFAULT ''")
    }
}

/** Version 7 keeps the station of the last played media. */
class Migration6To7 : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `media_history` ADD COLUMN `stationId` TEXT NOT NULL DEFAULT ''")
    }
}

/** Version 8 stores the on-air stations. */
class Migration7To8 : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `live_stations` (`streamUrl` TEXT NOT NULL, `stationId` TEXT NOT NULL, `brandId` TEXT NOT NULL, `title` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `presenterUrl` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `hasLiveGames` INTEGER NOT NULL, `liveVideoType` TEXT NOT NULL, `videoId` TEXT NOT NULL, `description` TEXT NOT NULL, `lastUpdated` TEXT NOT NULL, PRIMARY KEY(`streamUrl`))")
    }
}

/** Version 9 stores the brand's station configuration. */
class CreateStationsConfigMigration : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `stations_config` (`stationId` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `description` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `isScheduleEnabled` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `hasRecentlyPlayed` INTEGER NOT NULL, `hasLiveGames` INTEGER NOT NULL, PRIMARY KEY(`stationId`))")
    }
}

/** Version 10 adds the stream url for mobile networks. */
class AddMobileStreamUrlMigration : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `stations_config` ADD COLUMN `mobileStreamUrl` TEXT NOT NULL DEFAULT ''")
    }
}
