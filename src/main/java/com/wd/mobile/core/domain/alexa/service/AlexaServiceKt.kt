/*
 * Relative URL prefix shared by the AlexaService endpoints; {app} is filled by Retrofit's @Path.
 */
@file:JvmName("AlexaServiceKt")

package com.wd.mobile.core.domain.alexa.service

const val PATH = "accountlinking/v1/amazon/alexa/tenants/wls/application-groups/{app}"
