/*
 * Timestamped debug record of the cohorts attached by a named provider.
 */
package com.welredor.android.debug

import java.util.Date

data class Targeting(
    val provider: String,
    val cohortsAttached: List<String>,
    override val time: Date
) : Timed
