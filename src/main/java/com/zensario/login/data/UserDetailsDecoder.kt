/*
 * Turns an ID token into a UserDetailsEntity by reading three JWT claims and Base64-decoding one
 * of them into JSON, which Gson parses as an AcsCookie. The cookie value is URL-encoded into a
 * name=value string. Any missing piece yields null.
 */
package com.zensario.login.data

import android.util.Base64
import com.auth0.android.jwt.JWT
import com.google.gson.Gson
import com.zensario.login.data.models.AcsCookie
import com.zensario.login.data.models.UserDetailsEntity
import java.net.URLEncoder
import javax.inject.Inject

class UserDetailsDecoder @Inject constructor(private val gson: Gson) {
    fun decode(idToken: String?): UserDetailsEntity? {
        idToken ?: return null
        val jwt = JWT(idToken)
        val cpn =
            jwt.getClaim("https://acs.newsuk.co.uk/cpn").asString()
        val email = jwt.getClaim("email").asString()
        val acsCookie: String? = jwt.getClaim("https://acs.newsuk.co.uk/acs_cookie").asString()

        // The cookie claim holds Base64-encoded JSON
        val decodedAcsCookie = acsCookie?.let {
            val data: ByteArray = Base64.decode(it.toByteArray(charset("UTF-8")), Base64.DEFAULT)
            String(data, charset("UTF-8"))
        }
        // Email is checked only after parsing, so for a token without an email the cookie JSON is
        // still parsed before null is returned.
        if (cpn != null && decodedAcsCookie != null) {
            val acs = gson.fromJson(decodedAcsCookie, AcsCookie::class.java)
            if (acs.cookieName != null && acs.cookieValue != null && email != null) {
                // For cookieName "sid" and cookieValue "a b/c", the cookie string becomes
                // "sid=a+b%2Fc".
                return UserDetailsEntity(
                    cpn,
                    acs.cookieName + "=" + URLEncoder.encode(acs.cookieValue, "UTF-8"),
                    email
                )
            }
        }
        return null
    }
}
