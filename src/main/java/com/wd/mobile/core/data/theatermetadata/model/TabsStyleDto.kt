/*
 * Serializable tab bar styling: its height and background colour string.
 */
package com.wd.mobile.core.data.theatermetadata.model

import java.io.Serializable

class TabsStyleDto(
    val tabBarHeight: Int,
    val tabBarBackgroundColor: String
) : Serializable
