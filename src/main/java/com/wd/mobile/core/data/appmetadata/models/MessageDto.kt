/*
 * Carries a title and text pair as one serializable value.
 */
package com.wd.mobile.core.data.appmetadata.models

import java.io.Serializable

data class MessageDto(val title: String, val text: String) : Serializable
