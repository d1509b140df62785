package com.obleno.core.topics.models

import com.obleno.core.merge.MergeMode
import modules.ModuleConfig

/** The topics module's settings; sessionLifetimeInterval is in seconds, 0 keeps topics for good. */
data class ConfigTopicsPlugin(
    override val enabled: Boolean = true,
    val sessionLifetimeInterval: Long = 0L,
    val shouldRecordObservation: Boolean = true,
    val topicsCacheType: MergeMode = MergeMode.OVERRIDE
) : ModuleConfig
