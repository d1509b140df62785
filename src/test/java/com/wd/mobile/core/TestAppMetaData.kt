package com.wd.mobile.core

import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.appmetadata.entity.AppVersionState
import com.wd.mobile.core.domain.appmetadata.entity.DeeplinkEntity
import com.wd.mobile.core.domain.appmetadata.entity.DefaultUrls
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.appmetadata.entity.MessageEntity
import com.wd.mobile.core.domain.appmetadata.entity.SignOutAlert
import com.wd.mobile.core.domain.appmetadata.entity.UrlDecorationParameters
import com.wd.mobile.core.domain.appmetadata.entity.VersionInfo

/** App metadata as the server would name it, with the given flags on and every other flag off. */
fun appMetaData(vararg on: FeatureFlag, adobeIdentifier: String = "") = AppMetaDataEntity(
    "", emptyMap(), "", "", "", "", Flags(on.toSet()), SignOutAlert("", "", "", ""), DefaultUrls("", ""), DeeplinkEntity(""),
    AppVersionState(VersionInfo("", "", "", "")), MessageEntity("", ""), "", emptyList(), emptyList(), null, null, null, null,
    "", "", "", UrlDecorationParameters("", "", "", "", ""), emptyList(), emptyList(), "", adobeIdentifier,
)

private class Flags(val on: Set<FeatureFlag>) : FeatureConfig {
    override fun getFlag(flag: FeatureFlag) = flag in on
    override fun getMinSupportVersion() = "0"
    override fun getForceUpdateDescription() = ""
    override fun initialize() = Unit
}
