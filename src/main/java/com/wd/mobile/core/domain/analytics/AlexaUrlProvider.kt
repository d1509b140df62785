/*
 * Single-method interface that maps an optional cpn to an Alexa URL string and can be called like
 * a function.
 */
package com.wd.mobile.core.domain.analytics

fun interface AlexaUrlProvider {
    operator fun invoke(cpn: String?): String
}
