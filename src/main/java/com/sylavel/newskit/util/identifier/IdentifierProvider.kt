/*
 * Supplies random identifiers as strings of freshly generated random UUIDs.
 */
package com.sylavel.newskit.util.identifier

import java.util.UUID

object IdentifierProvider {

    fun random(): String {
        return UUID.randomUUID().toString()
    }
}
