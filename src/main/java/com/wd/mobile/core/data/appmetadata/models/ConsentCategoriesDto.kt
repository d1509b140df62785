/*
 * Holds separate consent category lists for iOS and Android, either of which may be null.
 */
package com.wd.mobile.core.data.appmetadata.models

import java.io.Serializable

data class ConsentCategoriesDto(val IOS: List<String>?, val android: List<String>?) : Serializable
