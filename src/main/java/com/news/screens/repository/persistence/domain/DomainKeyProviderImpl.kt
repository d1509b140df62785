/*
 * Builds cache keys shaped as domain, separator, type, a dash and a hashed key, and splits such
 * keys back to their domain. makeCacheKey runs the key through getHashedKey, which gives SHA-256
 * hex or, if that algorithm is missing, the raw key.
 */
package com.news.screens.repository.persistence.domain

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

internal open class DomainKeyProviderImpl : DomainKeyProvider {

    open val DOMAIN_SEPARATOR = "-_-_-_"
    open val SHA_ALGORITHM = "SHA-256"

    /**
     * Returns the text before the first separator. A key without one comes back whole, and an
     * empty key gives an empty string.
     */
    override fun getDomainFromKey(key: String): String {
        return key
            .split(Regex(DOMAIN_SEPARATOR))
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
            .firstOrNull()
            .orEmpty()
    }

    // Hex-encoded digest of the key; falls back to the key itself when the algorithm is unavailable
    override fun getHashedKey(key: String): String {
        var result = key
        try {
            val md = MessageDigest.getInstance(SHA_ALGORITHM)
            val charset = Charset.defaultCharset()
            md.update(key.toByteArray(charset))
            val hexString = StringBuilder()
            for (aMessageDigest in md.digest()) {
                // Masking to 0..255 stops negative bytes from sign-extending, and the zero pad
                // keeps two digits per byte, so 10 becomes 0a.
                val h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                if (1 == h.length) {
                    hexString.append('0')
                }
                hexString.append(h)
            }
            result = hexString.toString()
        } catch (ignored: NoSuchAlgorithmException) {
        }

        return result
    }

    override fun makeCacheKey(domain: String, type: String, key: String): String {
        var clean = getHashedKey(key).trim { it <= ' ' }
        clean = clean.replace("=", "_")
        clean = clean.replace("+", "_")
        clean = clean.replace("/", "_")
        // For example, (" News ", "app", k) gives "news-_-_-_app-" plus the digest, and
        // getDomainFromKey on that returns "news".
        return (domain.trim { it <= ' ' } + DOMAIN_SEPARATOR + type.trim { it <= ' ' } + '-' + clean)
            .replace(" ", "_")
            .lowercase(Locale.getDefault())
    }

}
