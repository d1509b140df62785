/*
 * Bundles session, view, segment flags and nested lookalike model values, each field optional and
 * null by default.
 */
package com.welredor.queryengine.queries

data class PartialEnvironment(
    val sessionId: String? = null,
    val viewId: String? = null,
    val segments: Map<String, Map<String, Boolean>>? = null,
    val lookalikeModels: Map<String, Map<String, Map<String, Double>>>? = null
)
