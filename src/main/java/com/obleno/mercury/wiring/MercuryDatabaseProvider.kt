/*
 * Returns the single MercuryEventDatabase kept in the class's companion instance field. On first
 * use it builds the Room database "mercury-analytics.db" and stores it there.
 */
package com.obleno.mercury.wiring

import android.content.Context
import androidx.room.Room
import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase

class MercuryDatabaseProvider(private val context: Context) : () -> MercuryEventDatabase {
    // Double-checked locking around the shared database instance
    override operator fun invoke(): MercuryEventDatabase =
        MercuryEventDatabase.instance ?: synchronized(MercuryEventDatabase) {
            // Rechecking inside the lock stops two threads that both saw null from building two
            // databases. The application context keeps the stored instance from holding a
            // shorter-lived Context. Multi-instance invalidation lets Room instances in other
            // processes see changes to the same file.
            MercuryEventDatabase.instance ?: Room.databaseBuilder(
                context.applicationContext,
                MercuryEventDatabase::class.java,
                "mercury-analytics.db"
            ).enableMultiInstanceInvalidation().build().also { MercuryEventDatabase.instance = it }
        }
}
