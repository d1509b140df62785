/*
 * Carries event data for BranchRepository.sendEvent; pagePosition defaults to empty but allows
 * null.
 */
package com.wd.mobile.core.domain.branch

class BranchCustomEventParams(
    val eventName: String,
    val pagePosition: String? = ""
)
