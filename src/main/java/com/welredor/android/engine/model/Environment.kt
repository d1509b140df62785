package com.welredor.android.engine.model

import com.squareup.moshi.Json

/** What the script knows beside the events: the session, third-party segments, lookalike weights. */
data class Environment(
    val session: String? = null,
    @Json(name = "third_party") val thirdParty: Map<String, Map<String, Boolean>>? = null,
    val collections: Map<String, Map<String, Any>>? = null,
    /** The state sync engines' names: segments per provider ("1p" first-party) and lookalike weights per model. */
    val segments: Map<String, Map<String, Boolean>>? = null,
    val lookalikes: Map<String, Map<String, Any>>? = null
)
