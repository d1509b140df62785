/*
 * Params of the pagination loader frame, holding the cursor for the next page.
 */
package com.wd.mobile.frames.frames.pagination

import com.wd.mobile.frames.common.tools.WDFrameParams

data class PaginationLoaderFrameParams(
  val cursor: String,
) : WDFrameParams()
