/*
 * Builds the display state for one tooltip. On creation it loads the app once from the repository
 * off the main thread and indexes the app's color and text styles by identifier. It then resolves
 * the tooltip's background color, text style and optional underlay from those styles. The result
 * is published once into a state flow whose public view drops the initial null, so collectors see
 * nothing until loading has finished. A null app gives empty style maps.
 */
package com.news.screens.tooltips

import android.graphics.Rect
import android.graphics.RectF

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.news.screens.SKAppConfig
import com.news.screens.models.base.App
import com.news.screens.models.base.Tooltip
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.Text
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.util.styles.ColorStyleHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

open class TooltipViewModel(
    val tooltip: Tooltip,
    val focusArea: Rect,
    val appRepository: AppRepository,
    val appConfig: SKAppConfig,
    val colorStyleHelper: ColorStyleHelper,
) : ViewModel() {

    data class UIState(
        val tooltip: TooltipUI,
        val underlay: UnderlayUI?,
    ) {
        data class UnderlayUI(
            val color: Int,
            val cutoutShape: CutoutShape,
        )

        data class TooltipUI(
            val text: Text,
            val backgroundColor: Int,
            val colorStyles: Map<String, ColorStyle>,
            val focusArea: Rect,
        )

        sealed class CutoutShape {
            data class RECTANGLE(val maskRect: RectF, val cornerRadius: Float) : CutoutShape()
            data class CIRCLE(val x: Float, val y: Float, val radius: Float) : CutoutShape()
        }
    }

    private val _uiState: MutableStateFlow<UIState?> = MutableStateFlow(null)
    val uiState: Flow<UIState> = _uiState.filterNotNull()

    init {
        viewModelScope.launch {
            val app = fetchApp(false)
            // If two styles share an identifier, associateBy keeps the last one.
            val colorStyles = app?.styles?.colorStyles?.associateBy { it.identifier }.orEmpty()
            val textStyles = app?.styles?.textStyles?.associateBy { it.identifier }.orEmpty()

            val tooltipUi = getTooltipUi(colorStyles, textStyles)
            val underlayUi = getUnderlayUi(colorStyles)

            _uiState.value = UIState(tooltipUi, underlayUi)
        }
    }

    fun getTooltipUi(
        colorStyles: Map<String, ColorStyle>,
        textStyles: Map<String, FrameTextStyle>,
    ): UIState.TooltipUI {

        // A mutable copy is passed because obtainColor takes a MutableMap, so the shared read-only
        // colorStyles map is not handed over as mutable.
        val backgroundColor =
            colorStyleHelper.obtainColor(
                null,
                tooltip.backgroundColorID,
                colorStyles.toMutableMap(),
                DEFAULT_BACKGROUND_COLOR
            )

        // The same Text instance from the tooltip is styled here and then returned, so no copy is
        // made.
        tooltip.text.setFrameTextStyleFromMap(textStyles)

        return UIState.TooltipUI(
            text = tooltip.text,
            backgroundColor = backgroundColor,
            colorStyles = colorStyles,
            focusArea = focusArea,
        )
    }

    fun getUnderlayUi(colorStyles: Map<String, ColorStyle>): UIState.UnderlayUI? {
        // The underlay exists only when enabled is exactly true; a null underlay or null flag
        // returns null, meaning the UI gets no underlay layer.
        return if (tooltip.underlay?.enabled == true) {
            val underlayColor = colorStyleHelper.obtainColor(
                null,
                tooltip.underlay?.colorID,
                colorStyles.toMutableMap(),
                DEFAULT_UNDERLAY_BACKGROUND_COLOR
            )
            // A missing cutout shape falls back to a rectangle.
            val cutoutShape = when (tooltip.underlay?.cutoutShape) {
                // Centers the circle on the focus area and uses half of the longer side as its
                // radius. For example, a focus area of (0,0,200,100) gives h=50 and w=100, so the
                // radius is 100 and the center is (100,50); the circle spans the full width and
                // extends past the top and bottom.
                Tooltip.TooltipUnderlay.CutoutShape.CIRCLE -> RectF(focusArea).run {
                    val h = (bottom - top) / 2f
                    val w = (right - left) / 2f
                    val radius = maxOf(h, w)

                    UIState.CutoutShape.CIRCLE(right - w, bottom - h, radius)
                }

                // The cutout is a copy of the focus area with the fixed DEFAULT_CORNER_RADIUS.
                Tooltip.TooltipUnderlay.CutoutShape.RECTANGLE, null -> RectF(focusArea).run {
                    UIState.CutoutShape.RECTANGLE(maskRect = this, DEFAULT_CORNER_RADIUS)
                }
            }
            UIState.UnderlayUI(
                color = underlayColor,
                cutoutShape = cutoutShape,
            )
        } else {
            null
        }
    }

    /**
     * Both branches look the app up by appConfig.applicationId on the IO dispatcher; init always
     * passes false, so it uses obtain rather than obtainForceFetch.
     */
    suspend fun fetchApp(forceNetworkFetch: Boolean): App<*>? =
        withContext(Dispatchers.IO) {
            when (forceNetworkFetch) {
                true -> appRepository.obtainForceFetch(appConfig.applicationId)
                false -> appRepository.obtain(appConfig.applicationId)
            }
        }

    companion object {
        /**
         * These hex color strings are the fallbacks passed to obtainColor.
         */
        const val DEFAULT_BACKGROUND_COLOR = "FFFFFFFF"
        const val DEFAULT_UNDERLAY_BACKGROUND_COLOR = "55000000"
        const val DEFAULT_CORNER_RADIUS = 16f
    }
}
