/*
 * Defines setting a per-user parameter from a cpn and sending named events.
 */
package com.wd.mobile.core.domain.branch

interface BranchRepository {
    fun setCustomParameter(cpn: String)
    fun sendEvent(params: BranchCustomEventParams)
}
