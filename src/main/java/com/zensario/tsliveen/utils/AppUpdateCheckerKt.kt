package com.zensario.tsliveen.utils

/**
 * Weights major, minor and patch, so "55.0.0" gives 55000000. With fewer than three parts, only the
 * first part is returned.
 */
internal fun String.asNumber(): Int {
    val splitVersion = split(".").map { Integer.parseInt(it) }
    return if (splitVersion.size >= 3) {
        splitVersion[0] * 1000000 + splitVersion[1] * 10000 + splitVersion[2] * 100
    } else {
        splitVersion[0]
    }
}
