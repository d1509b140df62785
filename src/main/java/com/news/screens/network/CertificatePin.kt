/*
 * Pairs a host pattern with its pins, copied from the varargs into a list.
 */
package com.news.screens.network

class CertificatePin(val pattern: String, vararg pins: String) {
    val pins: List<String> = listOf(*pins)
}
