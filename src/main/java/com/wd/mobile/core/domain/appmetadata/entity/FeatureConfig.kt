package com.wd.mobile.core.domain.appmetadata.entity

import java.io.Serializable

/**
 * Extends Serializable, so every implementation's fields must also be serializable.
 */
interface FeatureConfig : Serializable {

    fun getFlag(flag: FeatureFlag): Boolean

    fun getMinSupportVersion(): String

    fun getForceUpdateDescription(): String

    fun initialize()

    /** The flag a frame names by its key (FeatureFlag.value); null for a key that no flag has. */
    fun getFeatureFlag(key: String): Boolean? =
        FeatureFlag.values().firstOrNull { it.value == key }?.let { getFlag(it) }

    /* The flags that callers read by name. */

    val adsProvider: Boolean
        get() = getFlag(FeatureFlag.ADS_PROVIDER)

    val branchEnabled: Boolean
        get() = getFlag(FeatureFlag.BRANCH_ENABLED)

    val norrilorEnabled: Boolean
        get() = getFlag(FeatureFlag.NORRILOR_ENABLED)

    val isPushNotificationsEnabled: Boolean
        get() = getFlag(FeatureFlag.IS_PUSH_NOTIFICATIONS_ENABLED)

    val comscoreEnabled: Boolean
        get() = getFlag(FeatureFlag.COMSCORE_ENABLED)
}
