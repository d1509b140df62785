package com.welredor.android.identify

import app.alias.AliasDao
import app.alias.AliasDao.AliasEntity
import io.reactivex.Completable

/** Publishes the aliases stored on the device (if any) when the engine starts, so they resolve to their user. */
internal class AliasPublisher(private val aliasDao: AliasDao, private val publish: (List<AliasEntity>) -> Unit) {
    fun publishAliases(): Completable = aliasDao.aliases().firstOrError()
        .doOnSuccess { if (it.isNotEmpty()) publish(it) }
        .ignoreElement()
}
