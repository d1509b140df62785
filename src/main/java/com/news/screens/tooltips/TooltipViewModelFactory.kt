/*
 * Builds the TooltipViewModel for a ViewModelProvider. The per-tooltip Tooltip and focus Rect come
 * in at runtime through the assisted Factory, and Dagger injects the repository, app config and
 * color helper.
 */
package com.news.screens.tooltips

import android.graphics.Rect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.news.screens.SKAppConfig
import com.news.screens.models.base.Tooltip
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.util.styles.ColorStyleHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TooltipViewModelFactory @AssistedInject constructor(
    @Assisted private val tooltip: Tooltip,
    @Assisted private val focusArea: Rect,
    private val appRepository: AppRepository,
    private val appConfig: SKAppConfig,
    private val colorStyleHelper: ColorStyleHelper,
) : ViewModelProvider.Factory {
    @AssistedFactory
    interface Factory {
        fun create(tooltip: Tooltip, focusArea: Rect): TooltipViewModelFactory
    }

    /**
     * Ignores modelClass and returns a TooltipViewModel cast unchecked to T, so this factory must
     * only be asked for TooltipViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TooltipViewModel(
            tooltip = tooltip,
            focusArea = focusArea,
            appRepository = appRepository,
            appConfig = appConfig,
            colorStyleHelper = colorStyleHelper,
        ) as T
    }
}
