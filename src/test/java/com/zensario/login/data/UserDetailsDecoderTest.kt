package com.zensario.login.data

import android.app.Application
import android.util.Base64
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDetailsDecoderTest {
    private val decoder = UserDetailsDecoder(Gson())

    private fun b64(s: String, flags: Int) = Base64.encodeToString(s.toByteArray(), flags)

    private fun token(claims: String): String {
        val url = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        return b64("""{"alg":"none"}""", url) + "." + b64(claims, url) + ".sig"
    }

    private fun claims(email: String?) = token(
        """{"https://acs.newsuk.co.uk/cpn":"cpn-1",""" +
            (if (email != null) """"email":"$email",""" else "") +
            """"https://acs.newsuk.co.uk/acs_cookie":"${b64("""{"cookieName":"acs","cookieValue":"a b"}""", Base64.NO_WRAP)}"}"""
    )

    @Test
    fun signedInUserComesFromTheIdToken() {
        val user = decoder.decode(claims("me@example.org"))!!
        assertEquals("cpn-1", user.cpn)
        assertEquals("acs=a+b", user.cookie)
        assertEquals("me@example.org", user.email)
    }

    @Test
    fun tokenWithoutEmailOrNoTokenGivesNoUser() {
        assertNull(decoder.decode(claims(null)))
        assertNull(decoder.decode(null))
    }
}
