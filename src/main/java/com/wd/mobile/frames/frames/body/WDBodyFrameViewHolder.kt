/*
 * Binds body frame text with extra accessibility handling: the added map entry under the BODY
 * property name attaches an AccessibilityItem to the title view as a tag, and bindTextView later
 * reads that tag to build the text's content description.
 */
package com.wd.mobile.frames.frames.body

import android.view.View
import android.widget.TextView
import com.news.screens.frames.BodyFrame
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.styles.Text
import com.wd.mobile.core.data.accessibility.AccessibilityType
import com.wd.mobile.core.data.accessibility.assignAccessibilityHandle
import com.wd.mobile.core.data.accessibility.setTextViewAccessibilityContentDescription
import com.wd.mobile.frames.R

class WDBodyFrameViewHolder(itemView: View) : BodyFrame.ViewHolder(itemView){

    /**
     * Nullable because findViewById may find nothing; declared above viewToAccessibilityMap, whose
     * initializer reads it during construction, so moving it below would leave the lazy delegate
     * uninitialized.
     */
    private val titleTextView: TextView? by lazy { itemView.findViewById<TextView>(com.news.screens.R.id.body_frame_text_view) }

    override fun assignAccessibility(view: View?, vararg replacements: String?): (AccessibilityItem?) -> Unit = {
        AccessibilityItem ->
        view?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)

        if (AccessibilityItem != null) {
            view.assignAccessibilityHandle(
                accessibilityItem = AccessibilityItem,
                tagId = R.id.textViewAccessibility
            )
        }
    }

    /**
     * Entries on the right of + replace any super entry with the same key, so this BODY handler
     * wins over a base one.
     */
    override val viewToAccessibilityMap: Map<String, (AccessibilityItem?) -> Unit> =
        super.viewToAccessibilityMap + mapOf(
            AccessibilityType.BODY.propertyName to assignAccessibility(
                titleTextView
            )
        )

    override fun bindTextView(textView: TextView, text: Text) {
        super.bindTextView(textView, text)

        // Reads the same tag id the accessibility handler passes as tagId; with no tag, or a tag
        // of another type, only the base binding applies.
        textView.getTag(R.id.textViewAccessibility)?.let { accessibilityItem ->
            (accessibilityItem as? AccessibilityItem)?.let {
                textView.setTextViewAccessibilityContentDescription(it, text)
            }
        }
    }

    override fun bind(bindable: BodyFrame) {
        // Hide the title text view from accessibility services
        titleTextView?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        super.bind(bindable)
    }
}
