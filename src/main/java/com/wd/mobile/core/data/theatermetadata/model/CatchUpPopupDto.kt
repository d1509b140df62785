/*
 * Serializable catch-up popup configuration with a colour, corner radius, texts and images. The
 * button styles and close image are nullable, while the metadata is required.
 */
package com.wd.mobile.core.data.theatermetadata.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import java.io.Serializable

class CatchUpPopupDto(
    val backgroundColor: String,
    val cornerRadius: Int,
    val title: Text,
    val body: Text,
    val primaryButtonText: Text,
    val secondaryButtonText: Text,
    val primaryButtonStyle: ActionButtonStyleDto?,
    val secondaryButtonStyle: ActionButtonStyleDto?,
    val closeImage: Image?,
    val metadata: CatchUpPopupMetadataDto,
) : Serializable
