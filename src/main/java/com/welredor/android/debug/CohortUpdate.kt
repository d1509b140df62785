/*
 * Timestamped debug record holding the list of current cohorts.
 */
package com.welredor.android.debug

import java.util.Date

data class CohortUpdate(
    val currentCohorts: List<String>,
    override val time: Date
) : Timed
