/*
 * Holds the landing frame's content; every field is nullable, and the view holder skips binding
 * any field that is null.
 */
package com.zensario.tsliveen.frames.landing

import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

data class WDLandingFrameParams(val brandLogo: Image?,

val backgroundImage: Image?,

val description: Text?,

val signUpButton: Text?,

val signInButton: Text?) : FrameParams()
