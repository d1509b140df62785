/*
 * Sends one custom event described by its params object.
 */
package com.wd.mobile.core.domain.branch

interface BranchProvider {
    fun setCustomEvent(params: BranchCustomEventParams)
}
