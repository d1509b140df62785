/*
 * Gson-mapped configuration for the Alexa link frame: four optional texts read from keys ending in
 * "Text", a button style per link state, and optional action strings.
 */
package com.wd.mobile.frames.frames.alexa

import com.google.gson.annotations.SerializedName
import com.news.screens.models.styles.Text
import com.wd.mobile.core.data.theatermetadata.model.ActionButtonStyleDto
import com.wd.mobile.frames.common.tools.WDFrameParams

data class WDAlexaLinkParams(
    @SerializedName("titleText")
    val title: Text?,
    @SerializedName("descriptionText")
    val description: Text?,
    @SerializedName("linkedText")
    val linked: Text?,
    @SerializedName("unlinkedText")
    val unlinked: Text?,
    val linkedButtonStyle: ActionButtonStyleDto,
    val unlinkedButtonStyle: ActionButtonStyleDto,
    val actions: List<String>?
) : WDFrameParams()
