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
}
