/*
 * Groups six required string settings, including two domains and a scheme, as one immutable value.
 */
package com.zensario.login.data.models

data class AuthConfig(
    val applicationDomain: String,
    val auth0Domain: String,
    val auth0Scheme: String,
    val auth0ClientId: String,
    val auth0Ilc: String,
    val appId: String
)
