/*
 * Carries a single nullable external app link and implements Serializable like its sibling models.
 */
package com.wd.mobile.core.data.appmetadata.models

import java.io.Serializable

data class DeepLinkDto(val externalAppLink: String?) : Serializable
