/*
 * Room database implementation backing seven tables: playback positions, play history, podcasts,
 * episodes, episode paging keys, live stations and station config. createOpenHelper hands SQLite a
 * RoomOpenHelper whose delegate creates, drops and validates those tables at schema version 10,
 * and createInvalidationTracker watches the same seven names so observers hear about writes. Each
 * DAO accessor builds its implementation at most once, using a volatile field and a lock on this
 * instance. clearAllTables empties every table in one transaction, then checkpoints and vacuums
 * the file. getAutoMigrations and getRequiredTypeConverters tell Room which migrations and
 * converters apply.
 */
package com.wd.mobile.player.media.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MediaDatabase_Impl extends MediaDatabase {
    /**
     * Each DAO field stays null until its accessor first runs; volatile makes an instance written
     * inside the synchronized block visible to the unlocked fast-path read in the accessor.
     */
    public volatile MediaPlaybackDao _mediaPlaybackDao;
    public volatile LastPlayedMediaDao _lastPlayedMediaDao;
    public volatile PodcastsDao _podcastsDao;
    public volatile EpisodesDao _episodesDao;
    public volatile RemoteKeysDao _episodesRemoteKeysDao;
    public volatile LiveStationDao _liveStationDao;
    public volatile StationConfigDao _stationConfigDao;

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes share one transaction: if any execSQL throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            // The schema declares no foreign keys, so the order of these deletes does not matter.
            _db.execSQL("DELETE FROM `time_map`");
            _db.execSQL("DELETE FROM `media_history`");
            _db.execSQL("DELETE FROM `Podcasts`");
            _db.execSQL("DELETE FROM `Episodes`");
            _db.execSQL("DELETE FROM `episodes_remote_keys`");
            _db.execSQL("DELETE FROM `live_stations`");
            _db.execSQL("DELETE FROM `stations_config`");
            super.setTransactionSuccessful();
        } finally {
            // This finally block always runs, so the checkpoint and VACUUM happen even when a
            // delete threw and the transaction rolled back.
            super.endTransaction();
            // A FULL checkpoint copies write-ahead log contents into the main database file so the
            // VACUUM that follows can shrink that file; the cursor is closed at once because only
            // the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still
            // holds an outer transaction open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public StationConfigDao configDao() {
        if (_stationConfigDao != null) {
            return _stationConfigDao;
        }
        StationConfigDao _dao;
        synchronized (this) {
            if (_stationConfigDao == null) {
                _stationConfigDao = new ConfigDaoImpl(this);
            }
            _dao = _stationConfigDao;
        }
        return _dao;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "time_map", "media_history", "Podcasts",
                "Episodes", "episodes_remote_keys", "live_stations", "stations_config");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `time_map` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL DEFAULT 0, `duration` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `media_history` (`id` TEXT NOT NULL, `media_id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `content_url` TEXT NOT NULL, `mediaType` INTEGER NOT NULL DEFAULT 0, `thumbnail` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `showImageUrl` TEXT NOT NULL DEFAULT '', `stationId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Podcasts` (`id` TEXT NOT NULL, `brand_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `podcast_title` TEXT NOT NULL, `podcast_description` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Episodes` (`id` TEXT NOT NULL, `podcast_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `episode_title` TEXT NOT NULL, `episode_description` TEXT NOT NULL, `episode_date` TEXT NOT NULL, `stream_url` TEXT NOT NULL, `stream_duration` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // nextPage is the one column without NOT NULL, matching the notNull=false entry in
                // validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `episodes_remote_keys` (`podcastId` TEXT NOT NULL, `nextPage` INTEGER, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`podcastId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `live_stations` (`streamUrl` TEXT NOT NULL, `stationId` TEXT NOT NULL, `brandId` TEXT NOT NULL, `title` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `presenterUrl` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `hasLiveGames` INTEGER NOT NULL, `liveVideoType` TEXT NOT NULL, `videoId` TEXT NOT NULL, `description` TEXT NOT NULL, `lastUpdated` TEXT NOT NULL, PRIMARY KEY(`streamUrl`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `stations_config` (`stationId` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `mobileStreamUrl` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `isScheduleEnabled` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `hasRecentlyPlayed` INTEGER NOT NULL, `hasLiveGames` INTEGER NOT NULL, PRIMARY KEY(`stationId`))");
                // room_master_table keeps the identity hash for this schema; the same string is
                // passed to RoomOpenHelper below, and Room checks the two match when the database
                // is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9eba6950b70663b8757636a356bccb52')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `time_map`");
                _db.execSQL("DROP TABLE IF EXISTS `media_history`");
                _db.execSQL("DROP TABLE IF EXISTS `Podcasts`");
                _db.execSQL("DROP TABLE IF EXISTS `Episodes`");
                _db.execSQL("DROP TABLE IF EXISTS `episodes_remote_keys`");
                _db.execSQL("DROP TABLE IF EXISTS `live_stations`");
                _db.execSQL("DROP TABLE IF EXISTS `stations_config`");
                // mCallbacks is read once into a local and null-checked, because it is null when
                // no callbacks were registered on the builder.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsTimeMap = new HashMap<>(3);
                // Column arguments are name, SQL type, notNull, primary-key position and default
                // text; e.g. id is position 1 (the key), while time has position 0 (not in the
                // key) and default "0", matching DEFAULT 0 in createAllTables.
                _columnsTimeMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTimeMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, "0", 1));
                _columnsTimeMap.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTimeMap = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesTimeMap = new HashSet<>(0);
                final TableInfo _infoTimeMap = new TableInfo("time_map", _columnsTimeMap, _foreignKeysTimeMap, _indicesTimeMap);
                final TableInfo _existingTimeMap = TableInfo.read(_db, "time_map");
                if (!_infoTimeMap.equals(_existingTimeMap)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "time_map(com.wd.mobile.core.data.model.MediaPlaybackEntity).\n Expected:\n" + _infoTimeMap
                            + "\n Found:\n" + _existingTimeMap);
                }
                final HashMap<String, TableInfo.Column> _columnsMediaHistory = new HashMap<>(11);
                _columnsMediaHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMediaHistory.put("media_id", new TableInfo.Column("media_id", "TEXT", true, 0, null, 1));
                _columnsMediaHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsMediaHistory.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsMediaHistory.put("content_url", new TableInfo.Column("content_url", "TEXT", true, 0, null, 1));
                _columnsMediaHistory.put("mediaType", new TableInfo.Column("mediaType", "INTEGER", true, 0, "0", 1));
                _columnsMediaHistory.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
                _columnsMediaHistory.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                _columnsMediaHistory.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
                // The default is the SQL text "''", an empty string literal, matching DEFAULT ''
                // in the CREATE statement; a plain null here would not equal what TableInfo.read
                // finds.
                _columnsMediaHistory.put("showImageUrl", new TableInfo.Column("showImageUrl", "TEXT", true, 0, "''", 1));
                _columnsMediaHistory.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 0, "''", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMediaHistory = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesMediaHistory = new HashSet<>(0);
                final TableInfo _infoMediaHistory = new TableInfo("media_history", _columnsMediaHistory, _foreignKeysMediaHistory, _indicesMediaHistory);
                final TableInfo _existingMediaHistory = TableInfo.read(_db, "media_history");
                if (!_infoMediaHistory.equals(_existingMediaHistory)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "media_history(com.wd.mobile.core.data.model.LastPlayedMediaEntity).\n Expected:\n" + _infoMediaHistory
                            + "\n Found:\n" + _existingMediaHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsPodcasts = new HashMap<>(5);
                _columnsPodcasts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPodcasts.put("brand_id", new TableInfo.Column("brand_id", "TEXT", true, 0, null, 1));
                _columnsPodcasts.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
                _columnsPodcasts.put("podcast_title", new TableInfo.Column("podcast_title", "TEXT", true, 0, null, 1));
                _columnsPodcasts.put("podcast_description", new TableInfo.Column("podcast_description", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPodcasts = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesPodcasts = new HashSet<>(0);
                final TableInfo _infoPodcasts = new TableInfo("Podcasts", _columnsPodcasts, _foreignKeysPodcasts, _indicesPodcasts);
                final TableInfo _existingPodcasts = TableInfo.read(_db, "Podcasts");
                if (!_infoPodcasts.equals(_existingPodcasts)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "Podcasts(com.wd.mobile.core.data.model.podcasts.PodcastsEntity).\n Expected:\n" + _infoPodcasts
                            + "\n Found:\n" + _existingPodcasts);
                }
                final HashMap<String, TableInfo.Column> _columnsEpisodes = new HashMap<>(8);
                _columnsEpisodes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsEpisodes.put("podcast_id", new TableInfo.Column("podcast_id", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("episode_title", new TableInfo.Column("episode_title", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("episode_description", new TableInfo.Column("episode_description", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("episode_date", new TableInfo.Column("episode_date", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("stream_url", new TableInfo.Column("stream_url", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("stream_duration", new TableInfo.Column("stream_duration", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodes = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesEpisodes = new HashSet<>(0);
                final TableInfo _infoEpisodes = new TableInfo("Episodes", _columnsEpisodes, _foreignKeysEpisodes, _indicesEpisodes);
                final TableInfo _existingEpisodes = TableInfo.read(_db, "Episodes");
                if (!_infoEpisodes.equals(_existingEpisodes)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "Episodes(com.wd.mobile.core.data.model.podcasts.EpisodesEntity).\n Expected:\n" + _infoEpisodes
                            + "\n Found:\n" + _existingEpisodes);
                }
                final HashMap<String, TableInfo.Column> _columnsEpisodesRemoteKeys = new HashMap<>(3);
                _columnsEpisodesRemoteKeys.put("podcastId", new TableInfo.Column("podcastId", "TEXT", true, 1, null, 1));
                // notNull is false here, so a null nextPage is a valid stored value.
                _columnsEpisodesRemoteKeys.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", false, 0, null, 1));
                _columnsEpisodesRemoteKeys.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodesRemoteKeys = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesEpisodesRemoteKeys = new HashSet<>(0);
                final TableInfo _infoEpisodesRemoteKeys = new TableInfo("episodes_remote_keys", _columnsEpisodesRemoteKeys, _foreignKeysEpisodesRemoteKeys, _indicesEpisodesRemoteKeys);
                final TableInfo _existingEpisodesRemoteKeys = TableInfo.read(_db, "episodes_remote_keys");
                if (!_infoEpisodesRemoteKeys.equals(_existingEpisodesRemoteKeys)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "episodes_remote_keys(com.wd.mobile.core.data.model.podcasts.EpisodesRemoteKeys).\n Expected:\n"
                            + _infoEpisodesRemoteKeys + "\n Found:\n" + _existingEpisodesRemoteKeys);
                }
                final HashMap<String, TableInfo.Column> _columnsLiveStations = new HashMap<>(13);
                _columnsLiveStations.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", true, 1, null, 1));
                _columnsLiveStations.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 0, null, 1));
                _columnsLiveStations.put("brandId", new TableInfo.Column("brandId", "TEXT", true, 0, null, 1));
                _columnsLiveStations.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsLiveStations.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, 1));
                _columnsLiveStations.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, 1));
                _columnsLiveStations.put("presenterUrl", new TableInfo.Column("presenterUrl", "TEXT", true, 0, null, 1));
                _columnsLiveStations.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
                _columnsLiveStations.put("hasLiveGames", new TableInfo.Column("hasLiveGames", "INTEGER", true, 0, null, 1));
                _columnsLiveStations.put("liveVideoType", new TableInfo.Column("liveVideoType", "TEXT", true, 0, null, 1));
                _columnsLiveStations.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 0, null, 1));
                _columnsLiveStations.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsLiveStations.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLiveStations = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesLiveStations = new HashSet<>(0);
                final TableInfo _infoLiveStations = new TableInfo("live_stations", _columnsLiveStations, _foreignKeysLiveStations, _indicesLiveStations);
                final TableInfo _existingLiveStations = TableInfo.read(_db, "live_stations");
                if (!_infoLiveStations.equals(_existingLiveStations)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "live_stations(com.wd.mobile.core.data.live.local.LiveStationEntity).\n Expected:\n"
                            + _infoLiveStations + "\n Found:\n" + _existingLiveStations);
                }
                final HashMap<String, TableInfo.Column> _columnsStationsConfig = new HashMap<>(10);
                _columnsStationsConfig.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 1, null, 1));
                _columnsStationsConfig.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", true, 0, null, 1));
                _columnsStationsConfig.put("mobileStreamUrl", new TableInfo.Column("mobileStreamUrl", "TEXT", true, 0, "''", 1));
                _columnsStationsConfig.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsStationsConfig.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", true, 0, null, 1));
                _columnsStationsConfig.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
                _columnsStationsConfig.put("isScheduleEnabled", new TableInfo.Column("isScheduleEnabled", "INTEGER", true, 0, null, 1));
                _columnsStationsConfig.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
                _columnsStationsConfig.put("hasRecentlyPlayed", new TableInfo.Column("hasRecentlyPlayed", "INTEGER", true, 0, null, 1));
                _columnsStationsConfig.put("hasLiveGames", new TableInfo.Column("hasLiveGames", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStationsConfig = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesStationsConfig = new HashSet<>(0);
                final TableInfo _infoStationsConfig = new TableInfo("stations_config", _columnsStationsConfig, _foreignKeysStationsConfig, _indicesStationsConfig);
                final TableInfo _existingStationsConfig = TableInfo.read(_db, "stations_config");
                if (!_infoStationsConfig.equals(_existingStationsConfig)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "stations_config(com.wd.mobile.core.data.brand.local.StationConfigEntity).\n Expected:\n"
                            + _infoStationsConfig + "\n Found:\n" + _existingStationsConfig);
                }
                // Reached only when all seven tables matched their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {}
        }, "9eba6950b70663b8757636a356bccb52", "ffa73ef096c138d9635e10905dede485");
        // The helper configuration takes the context and file name from the Room configuration and
        // installs _openCallback so the delegate above handles create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        // Delegates to the factory chosen on the builder, so the actual SQLite helper class is
        // decided there.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public EpisodesDao episodes() {
        if (_episodesDao != null) {
            return _episodesDao;
        }
        EpisodesDao _dao;
        synchronized (this) {
            if (_episodesDao == null) {
                _episodesDao = new EpisodeDaoImpl(this);
            }
            _dao = _episodesDao;
        }
        return _dao;
    }

    @Override
    public RemoteKeysDao episodesRemoteKeys() {
        if (_episodesRemoteKeysDao != null) {
            return _episodesRemoteKeysDao;
        }
        RemoteKeysDao _dao;
        synchronized (this) {
            if (_episodesRemoteKeysDao == null) {
                _episodesRemoteKeysDao = new RemoteKeysDaoImpl(this);
            }
            _dao = _episodesRemoteKeysDao;
        }
        return _dao;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        final List<Migration> _autoMigrations = new ArrayList<>();
        _autoMigrations.add(new Migration4To5());
        _autoMigrations.add(new Migration5To6());
        _autoMigrations.add(new Migration6To7());
        _autoMigrations.add(new Migration7To8());
        _autoMigrations.add(new CreateStationsConfigMigration());
        _autoMigrations.add(new AddMobileStreamUrlMigration());
        return _autoMigrations;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set means the builder need not supply any AutoMigrationSpec instances.
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(MediaPlaybackDao.class, MediaPlaybackDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LastPlayedMediaDao.class, LastPlayedMediaDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PodcastsDao.class, PodcastsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(EpisodesDao.class, EpisodeDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(RemoteKeysDao.class, RemoteKeysDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(LiveStationDao.class, LiveStationDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StationConfigDao.class, ConfigDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public LastPlayedMediaDao lastPlayedMediaDao() {
        if (_lastPlayedMediaDao != null) {
            return _lastPlayedMediaDao;
        }
        LastPlayedMediaDao _dao;
        synchronized (this) {
            if (_lastPlayedMediaDao == null) {
                _lastPlayedMediaDao = new LastPlayedMediaDao_Impl(this);
            }
            _dao = _lastPlayedMediaDao;
        }
        return _dao;
    }

    @Override
    public LiveStationDao liveStation() {
        if (_liveStationDao != null) {
            return _liveStationDao;
        }
        LiveStationDao _dao;
        synchronized (this) {
            if (_liveStationDao == null) {
                _liveStationDao = new LiveStationDao_Impl(this);
            }
            _dao = _liveStationDao;
        }
        return _dao;
    }

    @Override
    public MediaPlaybackDao mediaPlaybackDao() {
        if (_mediaPlaybackDao != null) {
            return _mediaPlaybackDao;
        }
        MediaPlaybackDao _dao;
        synchronized (this) {
            if (_mediaPlaybackDao == null) {
                _mediaPlaybackDao = new MediaPlaybackDao_Impl(this);
            }
            _dao = _mediaPlaybackDao;
        }
        return _dao;
    }

    @Override
    public PodcastsDao podcasts() {
        if (_podcastsDao != null) {
            return _podcastsDao;
        }
        PodcastsDao _dao;
        synchronized (this) {
            if (_podcastsDao == null) {
                _podcastsDao = new PodcastsDao_Impl(this);
            }
            _dao = _podcastsDao;
        }
        return _dao;
    }
}
