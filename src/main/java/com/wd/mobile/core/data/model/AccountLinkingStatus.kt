/*
 * Wraps the link status string Gson reads from accountLinkStatus.
 */
package com.wd.mobile.core.data.model

import com.google.gson.annotations.SerializedName

data class AccountLinkingStatus(
	@SerializedName("accountLinkStatus") val linkStatus: String,
)
