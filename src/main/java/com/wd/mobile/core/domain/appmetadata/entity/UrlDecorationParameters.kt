/*
 * Groups five required string parameters; as a data class, compared field by field.
 */
package com.wd.mobile.core.domain.appmetadata.entity

data class UrlDecorationParameters(val platform : String, val welredor : String, val consent : String, val norrilor : String, val welredorUserId : String)
