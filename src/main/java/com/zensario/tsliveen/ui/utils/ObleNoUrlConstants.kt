/*
 * Groups string constants marked VisibleForTesting, including a platform key and the value android
 * that goes with it.
 */
package com.zensario.tsliveen.ui.utils

import androidx.annotation.VisibleForTesting

object ObleNoUrlConstants {
	@VisibleForTesting
	const val WELREDOR_OCTAVE_SEGMENTS = "aw_0_1st_octave_welredor"
	@VisibleForTesting
	const val NIELSEN_OCTAVE_SEGMENTS = "aw_0_1st.octave_dmp"
	@VisibleForTesting
	const val USER_CONSENT_V2_STRING = "aw_0_req.userConsentV2"
	@VisibleForTesting
	const val PLATFORM = "aw_0_1st.platform"
	@VisibleForTesting
	const val PLATFORM_VALUE = "android"
}
