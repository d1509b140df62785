/*
 * Clickable span drawn black and underlined. Tapping it starts WDWebActivity from the fragment's
 * activity, passing a policy page address in the web_url extra.
 */
package com.zensario.tsliveen.ui.accountdeletion

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zensario.tsliveen.ui.web.WDWebActivity

/**
 * Class to handle hyperlink spannable object.
 *
 * @param fragment Target fragment for callback
 */
class PrivacyLinkSpan constructor(
  private val fragment: AccountDeletionFragment
) : ClickableSpan() {
  /**
   * Overrides the default link color while keeping the underline.
   */
  override fun updateDrawState(ds: TextPaint) {
    ds.color = Color.BLACK
    ds.isUnderlineText = true
  }

  override fun onClick(widget: View) {
    Intent(fragment.activity, WDWebActivity::class.java).apply {
      putExtra(
        "web_url",
        "https://policies.example"
      )
    }.also {
      // Started through the fragment, so the fragment must still be attached when the span is
      // tapped.
      fragment.startActivity(it)
    }
  }
}
