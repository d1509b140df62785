/*
 * Shows one modal alert-style dialog built from a custom layout, and reports button taps and
 * dismissal to a DialogViewListener. The dialog field holds the current dialog: show() replaces it
 * and dismiss() closes it. show() first closes any held dialog, then builds, shows and fills the
 * new one on the activity's UI thread. Both button callbacks receive the caller's type value
 * unchanged.
 */
package com.zensario.tsliveen.ui.view

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.R
import androidx.core.content.ContextCompat

import com.zensario.tsliveen.ui.player.DialogViewListener

import timber.log.Timber

class DialogView {

    /**
     * Null until the first show() that has a non-null activity; after it is dismissed it still
     * holds the closed dialog.
     */
    var dialog: Dialog? = null

    fun dismiss(){
        if(dialog!=null && dialog!!.isShowing()){
            dialog!!.dismiss()
        }
    }
    fun show(title : String?, message: String, negativeButtonText: String?,
             positiveButtonText : String, activity: Activity?, type :Any, listener: DialogViewListener?)
    {
        Timber.d("Dialog show invoked !!")
        // Closing the previous dialog here also fires that dialog's dismiss listener, so a second
        // show() call delivers onDismiss for the first dialog.
        dismiss()
        // With no activity, nothing new is shown, though any earlier dialog has still been closed.
        if (activity != null)
        {
                    activity.runOnUiThread {
                        dialog = Dialog(activity,R.style.Theme_AppCompat_Light_Dialog_Alert)
                        dialog!!.setContentView(com.zensario.tsliveen.R.layout.dialog_custom_layout)
                        // Back presses and outside taps can't close it, and the button handlers
                        // below only call the listener, so the dialog closes only through
                        // dismiss() or another show().
                        dialog!!.setCancelable(false)
                        dialog!!.show().run {
                            val titleTxt = dialog!!.findViewById<TextView>(com.zensario.tsliveen.R.id.labelPopupTitle)
                            if (titleTxt != null) {
                                titleTxt.text = title
                            }
                            val msgTxt = dialog!!.findViewById<TextView>(com.zensario.tsliveen.R.id.labelPopupText)
                            msgTxt?.text = message
                            val okBtn = dialog!!.findViewById<Button>(com.zensario.tsliveen.R.id.buttonPopup02)
                            okBtn.text = positiveButtonText
                            okBtn.setTextColor(ContextCompat.getColor(okBtn.getContext(), com.zensario.tsliveen.R.color.colorPrimaryDark))
                            okBtn.setOnClickListener { listener?.onPositiveButtonClick(type)}
                            // Without negative text, that button is left as the layout defines it.
                            if (negativeButtonText != null) {
                                val nBtnTxt = dialog!!.findViewById<Button>(com.zensario.tsliveen.R.id.buttonPopup01)
                                nBtnTxt.text = negativeButtonText
                                nBtnTxt.setTextColor(ContextCompat.getColor(nBtnTxt.getContext(), com.zensario.tsliveen.R.color.colorPrimaryDark))
                                nBtnTxt.setVisibility(View.VISIBLE)
                                nBtnTxt.setOnClickListener { listener?.onNegativeButtonClick(type) }
                            }
                            dialog!!.setOnDismissListener { listener?.onDismiss() }
                        }
                    }
        }
    }


}
