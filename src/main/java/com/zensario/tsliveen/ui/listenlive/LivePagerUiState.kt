/*
 * Pairs one live station with its transport state, giving one pager page.
 */
package com.zensario.tsliveen.ui.listenlive

import com.wd.mobile.core.domain.live.LiveStation
import com.wd.mobile.core.model.TransportControls

data class LivePagerUiState(val station: LiveStation, val state: TransportControls)
