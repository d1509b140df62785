/*
 * Binds a message overlay frame to a title, a description and one action button over a dimmed
 * background. Construction injects dependencies from the application component and builds the
 * accessibility map. The map reads the three lazy views, so their lookups run when the holder is
 * created. bind calls super.bind first, then sets the background and texts, and configures the
 * button last. The button is styled and wired only when the frame has primary button text. Its
 * click runs every action key listed in the button style against the frame's action map.
 */
package com.wd.mobile.frames.frames.messageoverlay

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.news.screens.models.base.AccessibilityItem
import com.news.screens.util.extensions.ContextExtension
import com.wd.mobile.core.data.accessibility.AccessibilityType
import com.wd.mobile.core.domain.theatermetadata.entity.toGradient
import com.wd.mobile.core.ext.parseColorOrDefault
import com.wd.mobile.core.ext.setClickListenerWithDebounce
import com.zensario.tsliveen.utils.setMargins
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.frames.home.model.toGradientDrawable
import com.wd.mobile.frames.frames.messageoverlay.model.RoundedButtonStyle
import com.wd.mobile.frames.frames.messageoverlay.model.WDMessageOverlayFrameParams

import javax.inject.Inject

class WDMessageOverlayViewHolder(itemView: View) : WDFrameViewHolder<WDMessageOverlayFrameParams, WDMessageOverlayFrame>(itemView){
    private val errorTitle: TextView by lazy {itemView.findViewById(R.id.errorTitle) }
    private val description: TextView by lazy { itemView.findViewById(R.id.errorDescription) }
    private val actionButton: Button by lazy { itemView.findViewById(R.id.errorAction) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    init {
        // The cast throws if the application is not a WDNewsKitApplication. Injection must finish
        // before viewModelFactory is read.
        val application = itemView.context.applicationContext as WDNewsKitApplication
        application.appComponent.inject(this)
    }

    /**
     * Adds to the parent's map. With map plus, a key that is already present takes the value given
     * here.
     */
    override val viewToAccessibilityMap: Map<String, (AccessibilityItem?) -> Unit> =
        super.viewToAccessibilityMap + mapOf(
            AccessibilityType.TITLE_VIEW.propertyName to assignAccessibility(errorTitle),
            AccessibilityType.MESSAGE_VIEW.propertyName to assignAccessibility(description),
            AccessibilityType.PRIMARY_BUTTON.propertyName to assignAccessibility(actionButton)
        )

    private fun applyActionBackground(style: RoundedButtonStyle?, view: View) {
        // When the style or its radius is null, margins and background are both left unchanged.
        // The radius is converted to Int and then from dp to pixels.
        style?.radius?.let { backgroundRadius ->
            val backgroundRadiusValue = ContextExtension.dpToPx(view.context, backgroundRadius.toInt())
            style.margins?.let { margins ->
                view.setMargins(
                    margins.left,
                    margins.top,
                    margins.right,
                    margins.bottom
                )
            }

            // If there is no background gradient, the chain yields null and any existing
            // background is removed.
            view.background = style.backgroundGradient?.toGradient()?.toGradientDrawable()?.apply {
                // A missing border width becomes 0, which draws no visible stroke.
                setStroke(style.borderWidth ?: 0, style.borderColor.parseColorOrDefault(Color.BLACK))
                shape = GradientDrawable.RECTANGLE
                cornerRadius = backgroundRadiusValue.toFloat()
            }
        }
    }

    private fun setPrimaryButton(frame: WDMessageOverlayFrame) {
        frame.params.primaryButtonText?.let { primaryText ->
            bindTextView(actionButton, primaryText)
            applyActionBackground(frame.params.primaryButtonStyle, actionButton)
            // Keys run in list order, and keys with no matching frame action are skipped. If there
            // is no button style, a click does nothing.
            actionButton.setClickListenerWithDebounce {
                frame.params.primaryButtonStyle?.actions?.forEach { actionKey ->
                    frame.actions[actionKey]?.execute(this)
                }
            }
        }
    }

    override fun bind(frame: WDMessageOverlayFrame) {
        super.bind(frame)

        // Reapplied on every bind so a recycled view always gets the dim backdrop.
        itemView.setBackgroundColor(itemView.context.getColor(R.color.transparent_black))

        // A null title or message skips binding that view entirely.
        frame.params.title?.let {title -> bindTextView(errorTitle, title) }
        frame.params.message?.let { message -> bindTextView(description, message)}
        setPrimaryButton(frame)
    }
}
