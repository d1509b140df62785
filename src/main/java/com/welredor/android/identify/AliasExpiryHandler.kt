/*
 * Deletes aliases when their expiry time arrives. Each new alias list from the DAO sets one timer
 * for the earliest expiry, and switchMap drops any timer from an older list. When the timer fires,
 * the aliases expiring at that time are deleted and their tags logged. Work runs on the io
 * scheduler.
 */
package com.welredor.android.identify

import app.alias.AliasDao
import com.welredor.android.logging.Logger
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * currentTimeFunc must return milliseconds on the same clock as expiry.time, because the two are
 * subtracted to get the timer delay.
 */
internal class AliasExpiryHandler(
    private val dao: AliasDao,
    private val logger: Logger,
    private val currentTimeFunc: () -> Long
) {
    /**
     * Sets up timers for when aliases will next expire. When they do expire, the expired aliases are deleted.
     */
    fun run(): Completable =
        dao
            .aliases()
            .distinctUntilChanged()
            .switchMap { aliases ->
                // Aliases without an expiry never expire
                val earliestExpiryOrNull = aliases.asSequence()
                    .mapNotNull { it.expiry?.time }
                    .minOrNull()
                if (earliestExpiryOrNull == null) {
                    // With no expiring alias, no timer is set until the DAO emits a changed list.
                    Flowable.empty()
                } else {
                    // Example: an expiry at 10,000 with the time now at 9,400 gives a 600 ms timer
                    // that then emits 10,000 for deletion.
                    Flowable.timer(earliestExpiryOrNull - currentTimeFunc(), TimeUnit.MILLISECONDS)
                        .map { earliestExpiryOrNull }
                }
            }
            .doOnNext { earliestExpiry ->
                val deletedTags = dao.deleteAliasesExpiringAt(earliestExpiry)
                logger.i {
                    "Aliases deleted due to expiry: ${deletedTags.joinToString { it }}"
                }
            }
            .doOnError {
                // The error is only logged here; it still ends the Completable, so expiry handling
                // stops.
                logger.e(it) { "Error while handling alias expiry" }
            }
            .subscribeOn(Schedulers.io())
            .ignoreElements()
}
