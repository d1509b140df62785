/*
 * Holds an API URL plus the Auth0 domain, client id and secret, all non-null.
 */
package com.wd.mobile.core.data.appmetadata.models

import java.io.Serializable

data class PermissionCenterDto(
    val apiUrl: String,
    val auth0DomainUrl: String,
    val auth0ClientId: String,
    val auth0ClientSecret: String
) : Serializable
