/*
 * Both button labels and the action-button style, which the sign-in/sign-out frame styles and its
 * view holder reads.
 */
package com.wd.mobile.frames.frames.signinoutbtn

import com.wd.mobile.frames.common.tools.WDFrameParams
import com.news.screens.models.styles.Text
import com.wd.mobile.core.data.theatermetadata.model.ActionButtonStyleDto

data class SignInSignOutParams(val signInText: Text, val signOutText: Text, val buttonStyle: ActionButtonStyleDto) : WDFrameParams()
