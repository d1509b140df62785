/*
 * Serializes one Boolean outcome as an object with a result field.
 */
package com.welredor.queryengine.queries

import kotlinx.serialization.Serializable

@Serializable
data class QueryResult(val result: Boolean)
