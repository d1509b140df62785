// Stand-in for the Sourcepoint consent SDK (com.sourcepoint.cmplibrary:cmplibrary 7.x, not served):
// only the members the app calls.
package com.sourcepoint.cmplibrary.model.exposed

data class TargetingParam(val key: String, val value: String)
