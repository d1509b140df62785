/*
 * Fixed endpoints, codes and query values shared by the Nielsen request and injection calls. The
 * two key constants are the map keys read from MultipleParams.
 */
package com.wd.mobile.core.data.datamanagement.common

const val NIELSEN_BASE_URL_INJECT = "https://loadeu.exelator.com/load/"
const val NIELSEN_BASE_URL_REQUEST = "https://loadr.exelator.com/load/"
const val NIELSEN_PUBLISHER_CODE = "1366"
const val NIELSEN_COUNTRY_CODE = "GB"
const val NIELSEN_GROUP_CODE_KEY = "groupCode"
const val NIELSEN_DEVICE_ID_KEY = "deviceId"
const val NIELSEN_J = "jf"
const val NIELSEN_GDPR = "1"
const val NIELSEN_FROM_APP = "1"
const val NIELSEN_ID_TYPE = "AAID"
