/*
 * Wraps one Dialog built from the given context and fills the frame_error_dialog layout with a
 * title, a message and a single button. Each show call sets the layout again, so the same instance
 * can be reused with new text.
 */
package com.wd.mobile.frames.view

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.wd.mobile.frames.R

class ErrorDialogView(
    val context: Context
) {
    private val dialog = Dialog(context)

    fun show(
        title: String,
        message: String,
        buttonText: String
    ) = with(dialog) {
        setContentView(R.layout.frame_error_dialog)

        // Title and message are looked up as nullable, so a missing view is skipped, while the
        // button lookup assumes the view exists.
        findViewById<TextView?>(R.id.labelPopupTitle)?.text = title

        findViewById<TextView?>(R.id.labelPopupText)?.text = message

        with(findViewById<Button>(R.id.positiveButton)) {
            text = buttonText
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimaryDark
                )
            )
            // The button only dismisses the dialog and reports nothing back to the caller.
            setOnClickListener {
                dismiss()
            }
        }

        show()
    }
}
