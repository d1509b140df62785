/*
 * String action-type identifiers for landing sign-in and sign-up.
 */
package com.wd.mobile.frames.frames.landing

const val ACTION_TYPE_LANDING_SIGN_IN_ACTION: String = "landingSignInAction"
const val ACTION_TYPE_LANDING_SIGN_UP_ACTION: String = "landingSignUpAction"
