/*
 * Stores error reports in the "errors" table and caps how many are kept within a time window.
 * cullAndAttemptToReportError deletes rows older than the window start, counts the rows left and
 * inserts the new one only if that count is under the quota, all in one transaction.
 * unpublishedErrors streams rows whose isPublished is still 0, and setPublished then flips the
 * given ids to 1 so they drop out of that stream.
 */
package com.welredor.android.internal.errorreporting.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import java.util.Date
import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class ErrorDao {

    @Query(
        """
        SELECT * FROM errors
        WHERE isPublished = 0
        """
    )
    /**
     * Room re-runs this query and emits a new list whenever the errors table changes, so inserts
     * and setPublished calls both update what collectors see.
     */
    @Transaction
    abstract fun unpublishedErrors(): Flow<List<ErrorEntity>>

    @Insert
    abstract suspend fun insertError(error: ErrorEntity): Long

    @Query(
        """
        UPDATE errors SET isPublished = 1
        WHERE id IN (:errorId)
        """
    )
    abstract suspend fun setPublished(vararg errorId: Long)

    @Query(
        """
        DELETE FROM errors
    """
    )
    abstract suspend fun deleteAllErrors()

    @Query(
        """
            SELECT COUNT(id) FROM errors
            WHERE timeStamp >= :date
    """
    )
    abstract suspend fun countErrorsSince(date: Date): Int

    @Query("DELETE FROM errors WHERE timeStamp < :date")
    abstract suspend fun deleteErrorsBefore(date: Date)

    /**
     * Drops errors older than [fromTime], then stores [error] unless the number of errors
     * since [fromTime] already reached [errorQuotaLimit]. Returns the new row id, or null when skipped.
     */
    @Transaction
    open suspend fun cullAndAttemptToReportError(error: ErrorEntity, fromTime: Date, errorQuotaLimit: Int): Long? {
        deleteErrorsBefore(fromTime)

        val numberOfErrorsSince = countErrorsSince(fromTime)

        // Because older rows were just deleted, the count covers every remaining row; with a quota
        // of 10, a count of 10 returns null and a count of 9 inserts.
        return if (numberOfErrorsSince >= errorQuotaLimit) {
            null
        } else {
            insertError(error)
        }
    }
}
