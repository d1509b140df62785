/*
 * Renders a frame as a single-choice list whose chosen index is saved in SharedPreferences under a
 * key built from the frame id. Factory builds the frame from its params, and ViewHolderFactory
 * inflates the layout. ViewHolder.bind takes one ItemViewHolder per item from a pool or creates
 * it, checks the stored index and attaches a debounced click listener that updates both the checks
 * and the stored index. unbind detaches the item views and returns their holders to the pool for
 * the next bind. Each item's check mark is a StateListDrawable that shows the indicator only while
 * checked.
 */
package com.sylavel.newskit.frame

import android.content.Context
import com.wd.mobile.core.ext.DebouncedOnClickListener
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.frames.bind
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.Text
import com.news.screens.util.styles.ColorStyleHelper
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.RadioListFrameParams
import com.sylavel.newskit.data.api.model.RadioListFrameParams.RadioListItem
import java.util.LinkedList
import javax.inject.Inject

open class RadioListFrame(context: Context, params: RadioListFrameParams) :
    Frame<RadioListFrameParams>(context, params) {

    companion object {

        const val VIEW_TYPE_RADIO_LIST = "RadioListFrame.VIEW_TYPE_RADIO_LIST"
        /**
         * Prefix of the preference key; for a frame id "abc" the key becomes
         * "RadioListFrame.SELECTED.abc".
         */
        const val PREF_SELECTED = "RadioListFrame.SELECTED"

    }

    /**
     * Override this value if custom view was created
     */
    override val viewType = VIEW_TYPE_RADIO_LIST

    /**
     * Key SharedPrefs param to store selected position
     */
    open fun keySelectedPosition() = params.id?.let { "$PREF_SELECTED.$it" }


    /**
     * Applies the frame's text styles to every item title.
     */
    override fun setFrameTextStyle() {
        params.items.forEach { item ->
            applyTextStylesToText(item.title, textStyles)
        }
    }

    open class Factory : FrameFactory<RadioListFrameParams> {
        override fun typeKey(): String {
            // Type key that links payload frames to this factory.
            return "listRadioFrame"
        }

        override fun paramClass(): Class<RadioListFrameParams> {
            return RadioListFrameParams::class.java
        }

        override fun make(context: Context, params: RadioListFrameParams): RadioListFrame {
            return RadioListFrame(context, params)
        }
    }

    class RadioListInjected {
        @Inject
        lateinit var sharedPreferences: SharedPreferences
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<RadioListFrame>(itemView) {

        /**
         * Declared before the init block so it already exists when the component injects into it;
         * sharedPreferences reads its field and so needs that injection first.
         */
        private val injected: RadioListInjected = RadioListInjected()

        init {
            (itemView.context.applicationContext as NewsKitApplication).newsKitComponent.inject(injected)
        }

        val sharedPreferences: SharedPreferences
            get() = injected.sharedPreferences

        open val radioList: LinearLayout? = itemView.findViewById(R.id.radioList)
        open val dividerDrawable: Drawable =
            ResourcesCompat.getDrawable(itemView.resources, R.drawable.divider_radio_list, null)!!

        /**
         * Inflates one row into radioList without attaching it; a layout without radioList makes
         * this throw, so custom layouts must override it.
         */
        open fun makeItemView(): View =
            radioList?.let {
                LayoutInflater.from(itemView.context).inflate(R.layout.radio_list_item, it, false)
            } ?: throw IllegalStateException("You must override this method for custom radioList view")

        /**
         * Reuses a pooled holder when one exists, otherwise creates a new holder and row view.
         */
        open fun getItemViewHolder(): ItemViewHolder {
            return viewHoldersPool.poll() ?: ItemViewHolder(this, makeItemView(), colorStyleHelper, colorStyles)
        }

        open fun addItemView(itemViewHolder: ItemViewHolder) {
            radioList?.addView(itemViewHolder.itemView)
        }

        open fun removeItemView(itemViewHolder: ItemViewHolder) {
            radioList?.removeView(itemViewHolder.itemView)
        }

        /**
         * Items paired with their holders in item order; the index into this array is the position
         * that gets saved and restored.
         */
        var boundViewHolders = arrayOf<Pair<RadioListItem, ItemViewHolder>>()
        private val viewHoldersPool = LinkedList<ItemViewHolder>()

        /**
         * A negative value removes the key, so the next read falls back to
         * params.defaultSelectedIndex; nothing is stored when no frame is bound or the key is
         * null.
         */
        open fun setSelectedPosition(value: Int) {
            frame?.run {
                keySelectedPosition()?.let {
                    sharedPreferences.edit().run {
                        when {
                            value >= 0 -> putInt(it, value)
                            else -> remove(it)
                        }
                        apply()
                    }
                }
            }
        }

        /**
         * Returns 0 when no frame is bound.
         */
        open fun getSelectedPosition() = frame?.run {
            sharedPreferences.getInt(
                keySelectedPosition(),
                params.defaultSelectedIndex
            )
        } ?: 0

        @CallSuper
        open fun onItemSelected(selectedItem: RadioListItem) {
            // Matches by identity, so an item that is not in the current binding is ignored.
            val index = boundViewHolders.indexOfFirst { it.first === selectedItem }
            if (index >= 0) {
                updateSelection(index)
                setSelectedPosition(index)
            }
        }

        /**
         * Checks only the row at the given position and unchecks all the others.
         */
        fun updateSelection(position: Int) {
            boundViewHolders.forEachIndexed { index, viewHolder -> viewHolder.second.setSelected(index == position) }
        }

        /**
         * Checks the row whose item is the same instance as selectedItem and unchecks the rest.
         */
        fun updateSelection(selectedItem: RadioListItem) {
            boundViewHolders.forEach { viewHolder -> viewHolder.second.setSelected(viewHolder.first === selectedItem) }
        }

        override fun bindTextView(textView: TextView, text: Text) {
            super.bindTextView(textView, text)
        }

        /**
         * For each item in order, binds a holder, checks it if its index equals the saved position
         * and appends its view; with 4 items and a saved position of 2, only the third row is
         * checked.
         */
        override fun bind(frame: RadioListFrame) {
            super.bind(frame)
            frame.params.let { params ->
                boundViewHolders = params.items.asSequence().mapIndexed { index, item ->
                    item to getItemViewHolder().apply {
                        bindItem(item)
                        setSelected(getSelectedPosition() == index)
                        itemView.setOnClickListener(object : DebouncedOnClickListener() {
                            override fun onDebouncedClick(view: View) {
                                onItemSelected(item)
                            }
                        })
                        addItemView(this)
                    }
                }.toList().toTypedArray()
                setupDivider(params)
            }
        }

        /**
         * The divider colour comes from the first item that resolves one; if none does, the
         * layout's divider is set to null. The tint is applied to the holder's single
         * dividerDrawable instance.
         */
        open fun setupDivider(params: RadioListFrameParams) {
            radioList?.let { list ->
                val colors = params.items.mapNotNull { colorStyleHelper.obtainColor(it.dividerColor, it.dividerColorID, colorStyles) }
                list.dividerDrawable = colors.firstOrNull()?.let {
                    dividerDrawable.apply {
                        DrawableCompat.setTint(this, it)
                    }
                }
            }
        }

        /**
         * push adds to the front and poll takes from the front, so the holders released last are
         * the first reused on the next bind.
         */
        override fun unbind() {
            super.unbind()
            boundViewHolders.forEach {
                removeItemView(it.second)
                viewHoldersPool.push(it.second)
            }
            boundViewHolders = arrayOf()
        }
    }

    open class ItemViewHolder(
        val parentViewHolder: ViewHolder,
        val itemView: View,
        val colorStyleHelper: ColorStyleHelper,
        val colorStyles: Map<String, ColorStyle>
    ) {

        val tvItem: TextView? = itemView.findViewById(R.id.radioListItem)

        val transparentDrawable = ColorDrawable(Color.TRANSPARENT)
        var defaultCheckDrawable: Drawable =
            ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_check, null)!!

        /**
         * Maps the accessibility key "title" to a setter that targets tvItem.
         */
        open val viewToAccessibilityMap: Map<String, ((AccessibilityItem) -> Unit)> = mapOf(
            "title" to assignAccessibility(tvItem)
        )

        /**
         * Sets the description and makes the view focusable; a null view makes the setter do
         * nothing.
         */
        open fun assignAccessibility(view: View?): ((AccessibilityItem) -> Unit) = { item ->
            view?.contentDescription = item.description
            view?.isFocusable = true

        }

        fun bindItem(item: RadioListItem) {
            tvItem?.run {
                parentViewHolder.bindTextView(this, item.title)
                colorStyleHelper.obtainColor(item.backgroundColor, item.backgroundColorID, colorStyles)
                    ?.also {
                        setBackgroundColor(it)
                    }
                // The check-mark drawable is set only when the row is a CheckedTextView; other
                // views get only text and background.
                if (this is CheckedTextView) {
                    setCheckMarkDrawable(
                        makeCheckMarkDrawable(
                            item.radioIndicatorImage?.url,
                            colorStyleHelper.obtainColor(
                                item.radioIndicatorColor,
                                item.radioIndicatorColorID,
                                colorStyles
                            )
                        )
                    )
                }
            }
            item.accessibilityConfig?.let {
                it.bind(viewToAccessibilityMap)
            }
        }

        /**
         * Loads the indicator image synchronously when a URL, a bound frame and an image loader
         * are all present, and otherwise uses the default check icon.
         */
        fun makeCheckMarkDrawable(imageUrl: String?, tint: Int?): Drawable {
            var result: Drawable = imageUrl
                ?.let { parentViewHolder.frame?.imageLoader?.loadDrawableSync(itemView.context, it) }
                ?: defaultCheckDrawable

            tint?.run {
                // Tints a new copy taken from the drawable's constant state, falling back to
                // mutating the drawable itself, so that other users of the same resource keep
                // their colours.
                result = DrawableCompat.wrap(result.constantState?.newDrawable(itemView.resources)?.mutate() ?: result.mutate()).apply {
                    DrawableCompat.setTint(this, this@run)
                }
            }
            val stateDrawable = StateListDrawable()
            // StateListDrawable uses the first state set that matches, so the checked entry must
            // come before the empty set, which matches every state and shows nothing.
            stateDrawable.addState(intArrayOf(android.R.attr.state_checked), result)
            stateDrawable.addState(IntArray(0), transparentDrawable)
            return stateDrawable
        }

        fun setSelected(selected: Boolean) {
            (tvItem as? Checkable)?.run {
                isChecked = selected
            }
            tvItem?.run {
                // Rows stay focusable only when they carry a content description.
                isFocusable = !contentDescription.isNullOrEmpty()
            }
        }
    }

    /**
     * Serves VIEW_TYPE_RADIO_LIST; subclasses can override layoutId to supply a different layout.
     */
    open class ViewHolderFactory: FrameViewHolderFactory<ViewHolder> {
        @LayoutRes
        open fun layoutId(): Int = R.layout.radio_list_frame

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_RADIO_LIST)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
            return ViewHolder(inflater.inflate(layoutId(), parent, false))
        }
    }
}
