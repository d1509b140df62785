/*
 * Defines a frame that shows a labelled on/off switch, registered under the "toggle" type key.
 * Factory builds the frame from ToggleFrameParams. A concrete ViewHolder subclass binds the label
 * text and tints the switch from the params' colour IDs. It then applies the initial checked
 * state, and only after that attaches a listener that forwards changes to onToggle. unbind
 * detaches that listener, and subclasses supply onToggle and the creation of view holders.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat

import com.news.screens.models.base.AccessibilityItem

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.misc.TextView
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.ToggleFrameParams

open class ToggleFrame(context: Context, params: ToggleFrameParams) : Frame<ToggleFrameParams>(context, params) {
    companion object {
        private const val VIEW_TYPE_TOGGLE = "ToggleFrame.VIEW_TYPE_TOGGLE"
    }

    override fun setFrameTextStyle() {
        // Only the label text gets the frame's text styles.
        applyTextStylesToText(params.label, textStyles)
    }

    override val viewType = VIEW_TYPE_TOGGLE

    open class Factory : FrameFactory<ToggleFrameParams> {
        override fun make(context: Context, params: ToggleFrameParams): Frame<*> = ToggleFrame(context, params)
        override fun paramClass(): Class<ToggleFrameParams> = ToggleFrameParams::class.java
        override fun typeKey(): String = "toggle"
    }

    abstract class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<ToggleFrame>(itemView) {
        /**
         * Nullable so a layout without this ID still binds; bind simply skips the missing view.
         */
        open val toggleLabel: TextView? =
            itemView.findViewById(R.id.label)

        open val toggle: SwitchCompat? =
            itemView.findViewById(R.id.toggle)

        /**
         * Extends the inherited accessibility map with the label and the switch; on a key clash
         * these entries win, because Kotlin's map plus keeps the right-hand value.
         */
        override val viewToAccessibilityMap: Map<String, (AccessibilityItem?) -> Unit> =
            super.viewToAccessibilityMap + mapOf(
                "label" to assignAccessibility(toggleLabel),
                "toggle" to assignAccessibility(toggle)
            )

        /**
         * Hook for the checked state applied on every bind; by default it takes the value straight
         * from the params.
         */
        open fun initialState(params: ToggleFrameParams): Boolean =
            params.initialState

        open fun setupSwitch(switch: SwitchCompat, params: ToggleFrameParams) {
            val onTintColor: Int? = colorStyleHelper.obtainColor(params.onTintColorID, colorStyles)
            val offTintColor: Int? = colorStyleHelper.obtainColor(params.offTintColorID, colorStyles)
            // Only the states whose colour resolved get an entry in the tint lists
            var colorStateSet = arrayOf<IntArray>()
            var colors = intArrayOf()
            onTintColor?.also { color ->
                colorStateSet += intArrayOf(android.R.attr.state_checked)
                colors += color
            }
            offTintColor?.also { color ->
                colorStateSet += intArrayOf(-android.R.attr.state_checked)
                colors += color
            }
            // When neither colour resolves, the switch keeps whatever tint it already had.
            if (colors.isEmpty()) return
            // Worked case: with both colours resolved the states are [checked, unchecked] and the
            // colours are [on, off], and the thumb and the track share that same list.
            switch.thumbTintList = ColorStateList(colorStateSet, colors)
            switch.trackTintList = ColorStateList(colorStateSet, colors)
        }

        override fun bind(frame: ToggleFrame) {
            super.bind(frame)
            val params = frame.params
            toggleLabel?.also {
                bindTextView(it, params.label)
            }

            toggle?.also {
                setupSwitch(it, params)
                // Set before the new listener is attached, so restoring the state during bind does
                // not reach onToggle through it.
                it.isChecked = initialState(params)
                it.setOnCheckedChangeListener {
                    _, isChecked -> onToggle(params, isChecked)
                }
            }
        }

        override fun unbind() {
            super.unbind()
            // Detaching the listener stops a recycled view from reporting changes against the
            // previous frame's params.
            toggle?.setOnCheckedChangeListener(null)
        }

        /**
         * Called on every user change of the switch, with the params of the frame bound at that
         * time.
         */
        abstract fun onToggle(params: ToggleFrameParams, isOn: Boolean)
    }

    abstract class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_TOGGLE)
        /**
         * attachToRoot is false, so this returns the inflated view and leaves attaching it to the
         * caller.
         */
        open fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View =
            inflater.inflate(R.layout.toggle_frame, parent, false)
    }
}
