/*
 * Stores podcast episodes in Room and reads them back, with all writes and one-shot reads running
 * as suspend calls through CoroutinesRoom.execute. Writes go through one of two paths. Inserts use
 * the upsertion adapter, which writes a row or overwrites the row with the same id. Deletes use a
 * pooled statement bound to a podcast id. The one-shot reads for an episode or its playback
 * progress bind their argument before the query runs, read at most the first row, and release the
 * pooled query afterwards. pagedEpisodes returns a paging source that re-queries the episodes
 * table page by page, newest episode_date first.
 */
package com.wd.mobile.player.media.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wd.mobile.core.data.model.MediaPlaybackEntity;
import com.wd.mobile.core.data.model.podcasts.EpisodesEntity;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class EpisodeDaoImpl implements EpisodesDao {
  // The database shared by every query, transaction and adapter in this class; the adapters and
  // the shared statement are created against it in the constructor.
  private final RoomDatabase database;

  // Performs an insert and, when the insert hits a uniqueness conflict, falls back to the update
  // adapter; a second write with the same id therefore overwrites the stored row instead of
  // failing.
  private final EntityUpsertionAdapter<EpisodesEntity> upsertionAdapter;

  // A single compiled DELETE reused across calls; callers must acquire it, bind its one argument
  // and release it when done.
  private final SharedSQLiteStatement deleteStatement;

  public EpisodeDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    // The query text is built once and then shared, so the placeholder count of one must match the
    // single bindString in deleteEpisodesByPodcastId.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM episodes WHERE podcast_id = ?";
        return _query;
      }
    };
    // Example: upserting an entity with id "e1" when "e1" already exists makes the INSERT fail on
    // the key, and the adapter then runs the UPDATE below with all eight values plus "e1" for the
    // WHERE clause.
    this.upsertionAdapter = new EntityUpsertionAdapter<EpisodesEntity>(new EntityInsertionAdapter<EpisodesEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT INTO `Episodes` (`id`,`podcast_id`,`image_url`,`episode_title`,`episode_description`,`episode_date`,`stream_url`,`stream_duration`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EpisodesEntity entity) {
        // Bind positions 1 to 8 follow the column list of the INSERT exactly; reordering either
        // side stores values in the wrong columns.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getPodcastId());
        statement.bindString(3, entity.getImageUrl());
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getDescription());
        // The date is stored as text; when the converter yields null the column gets SQL NULL.
        // Reads from this class reject a NULL date with an exception.
        final String _tmp = LocalDateTimeConverter.fromLocalDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        statement.bindString(7, entity.getUrl());
        statement.bindLong(8, entity.getDuration());
      }
    }, new EntityDeletionOrUpdateAdapter<EpisodesEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The same eight columns as the insert, plus a ninth placeholder for the WHERE id match.
        return "UPDATE `Episodes` SET `id` = ?,`podcast_id` = ?,`image_url` = ?,`episode_title` = ?,`episode_description` = ?,`episode_date` = ?,`stream_url` = ?,`stream_duration` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EpisodesEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getPodcastId());
        statement.bindString(3, entity.getImageUrl());
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getDescription());
        final String _tmp = LocalDateTimeConverter.fromLocalDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        statement.bindString(7, entity.getUrl());
        statement.bindLong(8, entity.getDuration());
        // Position 9 is the WHERE argument. It repeats the id, so the row being updated is the one
        // with the same key as the entity.
        statement.bindString(9, entity.getId());
      }
    });
  }

  @Override
  public Object deleteEpisodesByPodcastId(final String podcastId,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable in a transaction context, so the write does not race other
    // transactional work on this database.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The argument is bound before the transaction opens; the outer finally returns the
        // statement to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, podcastId);
        try {
          // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
          // rolls the delete back. Deleting for an unknown podcast id removes nothing and still
          // completes.
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final EpisodesEntity episodesEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The upsert runs inside the transaction; a failure before setTransactionSuccessful
          // leaves the table unchanged.
          upsertionAdapter.upsert(episodesEntity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<EpisodesEntity> episodesEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Every entity in the list is upserted in one transaction, so either all rows land or
          // none do; an empty list commits without writing.
          upsertionAdapter.upsert(episodesEntity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEpisodeProgress(final String id,
      final Continuation<? super MediaPlaybackEntity> $completion) {
    // Reads playback progress from the time_map table rather than from episodes, keyed by the same
    // episode id string.
    final String _sql = "SELECT * from time_map WHERE id = ?";
    // A pooled query with one argument slot; it stays bound until the callable's finally releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The signal lets coroutine cancellation abort the running query instead of waiting for it to
    // finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<MediaPlaybackEntity>() {
      @Override
      @Nullable
      public MediaPlaybackEntity call() throws Exception {
        // The false flag leaves the cursor unwrapped; the column indexes are looked up by name, so
        // a missing column throws before any row is read.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final MediaPlaybackEntity _result;
          // Only the first row is used. With no match the suspend call resumes with null instead
          // of throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _result = new MediaPlaybackEntity(_tmpId,_tmpTime,_tmpDuration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed before the query is released back to the pool; both happen
          // whether reading succeeded or threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEpisodeById(final String id,
      final Continuation<? super EpisodesEntity> $completion) {
    // The lookup by id returns at most one entity, taken from the first row.
    final String _sql = "SELECT * FROM episodes WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<EpisodesEntity>() {
      @Override
      @Nullable
      public EpisodesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcast_id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_description");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_date");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_duration");
          final EpisodesEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPodcastId;
            _tmpPodcastId = _cursor.getString(_cursorIndexOfPodcastId);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final LocalDateTime _tmpDate;
            final String _tmp;
            // The stored date is parsed only when the column is non-NULL. A NULL column, or a
            // converter that returns null, ends in the IllegalStateException below.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            final LocalDateTime _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = LocalDateTimeConverter.toLocalDate(_tmp);
            }
            if (_tmp_1 == null) {
              // The exception is thrown inside the try, so the cursor and query are still released
              // and the suspend call fails with this exception.
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            } else {
              _tmpDate = _tmp_1;
            }
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _result = new EpisodesEntity(_tmpId,_tmpPodcastId,_tmpImageUrl,_tmpTitle,_tmpDescription,_tmpDate,_tmpUrl,_tmpDuration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, EpisodesEntity> pagedEpisodes(final String podcastId) {
    // The datetime() call sorts by the parsed date value rather than by raw string order, so the
    // newest episodes come first.
    final String _sql = "SELECT * FROM episodes WHERE podcast_id = ? ORDER BY datetime(episode_date) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, podcastId);
    // The paging source adds LIMIT and OFFSET to this query for each page load and watches the
    // episodes table, invalidating itself when that table changes so pages reload.
    return new LimitOffsetPagingSource<EpisodesEntity>(_statement, database, "episodes") {
      @Override
      @NonNull
      public List<EpisodesEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(cursor, "podcast_id");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "episode_title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "episode_description");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "episode_date");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "stream_url");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "stream_duration");
        // The list is sized to the rows in this page's cursor, which holds only the current LIMIT
        // window.
        final List<EpisodesEntity> _result = new ArrayList<EpisodesEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final EpisodesEntity _item;
          final String _tmpId;
          _tmpId = cursor.getString(_cursorIndexOfId);
          final String _tmpPodcastId;
          _tmpPodcastId = cursor.getString(_cursorIndexOfPodcastId);
          final String _tmpImageUrl;
          _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
          final String _tmpTitle;
          _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          final String _tmpDescription;
          _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          final LocalDateTime _tmpDate;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfDate);
          }
          final LocalDateTime _tmp_1;
          if (_tmp == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = LocalDateTimeConverter.toLocalDate(_tmp);
          }
          // As in getEpisodeById, a row with a NULL or unparseable date aborts the whole page load
          // instead of being skipped.
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
          } else {
            _tmpDate = _tmp_1;
          }
          final String _tmpUrl;
          _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          final long _tmpDuration;
          _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
          _item = new EpisodesEntity(_tmpId,_tmpPodcastId,_tmpImageUrl,_tmpTitle,_tmpDescription,_tmpDate,_tmpUrl,_tmpDuration);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because no converter instance has to be supplied from outside; date
    // conversion here goes through static LocalDateTimeConverter calls.
    return Collections.emptyList();
  }
}
