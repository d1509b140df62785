/*
 * Supplies fixed version name and code values for the update check.
 */
package com.zensario.tsliveen.utils

import javax.inject.Inject

class BuildConfigProvider @Inject constructor() {
    val versionName: String get() = "55.0.0.30078"
    val versionCode: Int get() = 30078
}
