package com.welredor.android.engine.model

/** Lookalike models: per model id, the weight of each segment. */
data class LookalikeData(val models: List<Model> = emptyList()) {
    data class Model(val id: String, val weights: Map<String, Double>)
}
