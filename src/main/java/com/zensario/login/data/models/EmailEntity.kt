/*
 * Gson request body holding a single email address under the key "email".
 */
package com.zensario.login.data.models

import com.google.gson.annotations.SerializedName

data class EmailEntity(@SerializedName("email") val email: String)
