/*
 * Shows the account deletion page: a toolbar with a back arrow, a bulleted description built from
 * a string resource, two delete buttons and a cancel button. The view model is created lazily
 * through the injected factory, so injection in onCreate must run before it is first read. Either
 * delete button asks the view model to delete the profile and then to track the action. The
 * fragment observes the view model's state and reacts only to AccountDeleted: it flags the
 * activity intent and navigates to landing with the back stack cleared.
 */
package com.zensario.tsliveen.ui.accountdeletion

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.utils.BulletSpanCompat
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.viewBinding
import com.zensario.tsliveen.databinding.FragmentAccountDeletionBinding
import javax.inject.Inject

/**
 * Fragment class for AccountDeletion page.
 */
class AccountDeletionFragment : Fragment(R.layout.fragment_account_deletion) {

  /**
   * Set by injection in onCreate; reading accountDeletionViewModel before that throws because this
   * lateinit property is still uninitialized.
   */
  @Inject
  lateinit var factory: ViewModelProvider.Factory
  private val binding: FragmentAccountDeletionBinding by viewBinding(FragmentAccountDeletionBinding::bind)
  private val accountDeletionViewModel: AccountDeletionViewModel by viewModels { factory }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // If getAppComponent() returns null, injection is skipped and factory stays unset.
    getAppComponent()?.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.toolbar.apply {
      navigationIcon = this@AccountDeletionFragment.context?.let {
        ContextCompat.getDrawable(it, R.drawable.ic_back_arrow)
      }
      setNavigationOnClickListener {
        // Only a click from an AppCompatImageButton pops the back stack; clicks from other view
        // types do nothing.
        when (it) {
          is AppCompatImageButton -> findNavController().popBackStack()
        }
      }
    }
    accountDeletionViewModel.trackPage()

    binding.textBody.apply {
      val context = requireContext()
      val desc = getString(R.string.account_delete_desc)
      val leadingMargin = context.resources.getDimensionPixelSize(R.dimen.bulletRadius)
      val gapWidth = context.resources.getDimensionPixelSize(R.dimen.gapWidth)
      val color = currentTextColor

      val spannableText = SpannableStringBuilder()
      // Each line of the description becomes its own bullet followed by a blank line, so "A\nB"
      // yields "A\n\n" and "B\n\n", each with a bullet span. A trailing newline in the resource
      // would add an empty bullet.
      desc.lines().forEach {
        // BulletSpan(gapWidth, color, radius) exists only from API 28; older devices get
        // BulletSpanCompat, which takes the same values in a different order.
        val bulletSpan: Any = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          BulletSpan(gapWidth, color, leadingMargin)
        } else {
          BulletSpanCompat(leadingMargin, gapWidth, color)
        }

        // The span covers exactly the appended text, including its two newlines.
        spannableText.append("${it}\n\n", bulletSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      text = spannableText
    }

    binding.buttonDelete.apply {
      visibility = View.VISIBLE
      setAccessibilityAction(this, getString(R.string.account_deletion_accessibility))
      setOnClickListener {
        deleteUserProfile()
        accountDeletionViewModel.trackAction()
      }
    }

    // Gets the same accessibility label and click behavior as buttonDelete.
    val trDeleteFormButton = binding.trButtonDelete
    trDeleteFormButton.apply {
      setAccessibilityAction(this, getString(R.string.account_deletion_accessibility))
      setOnClickListener {
        deleteUserProfile()
        accountDeletionViewModel.trackAction()
      }
    }

    binding.trButtonCancel.apply {
      setOnClickListener {
        findNavController().popBackStack()
      }
    }

    // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
    // recreated view does not end up with two observers.
    accountDeletionViewModel.state.observe(this.viewLifecycleOwner) {
      when (it) {
        AccountDeletionState.AccountDeleted -> {
          navigateToWDMessageOverlay()
        }

        else -> {}
      }
    }
  }

  /**
   * The outcome is not returned here; it arrives later through the observed state.
   */
  fun deleteUserProfile() {
    val appId = getString(R.string.delete_profile_app_id)

    accountDeletionViewModel.deleteUserProfile(appId)
  }

  /**
   * If activity is null, the intent flags are skipped, but navigation still happens.
   */
  private fun navigateToWDMessageOverlay() {
    activity?.intent?.apply {
      putExtra("accountDeletionComplete", true)
      putExtra("settingsSignOut", true)
    }

    // Popping up to and including landing_id before navigating leaves one fresh landing
    // destination, with no way back to this page.
    NavOptions.Builder().setPopUpTo(R.id.landing_id, true).build().also {
      findNavController().navigate(R.id.landing_id, null, it)
    }
  }

  /**
   * ACTION_DIAL opens the dialer prefilled with the number; it does not place the call.
   */
  private fun openDialActivity(phoneNumber: String) {
    val phoneDial = Intent(Intent.ACTION_DIAL)
    phoneDial.data = Uri.parse("tel:${phoneNumber}")
    startActivity(phoneDial)
  }

  /**
   * Replaces any accessibility delegate already set on the view and adds a spoken label to its
   * click action.
   */
  private fun setAccessibilityAction(
    view: View,
    label: String
  ) {
    view.also {
      ViewCompat.setAccessibilityDelegate(
        it,
        object : AccessibilityDelegateCompat() {
          override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
          ) {
            super.onInitializeAccessibilityNodeInfo(
              host,
              info
            )
            info.addAction(
              AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                label
              )
            )
          }
        }
      )
    }
  }

  /**
   * Marks the characters from start to start + phoneNumber.length as a black, underlined link that
   * opens the dialer; start must point at where the number appears in spannableString.
   */
  private fun setSpannableTextWithClick(
    spannableString: SpannableString,
    start: Int,
    phoneNumber: String
  ) {
    object : ClickableSpan() {
      override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.BLACK
        ds.isUnderlineText = true
      }

      override fun onClick(widget: View) {
        openDialActivity(phoneNumber)
      }
    }.also {
      spannableString.setSpan(
        it,
        start,
        start + phoneNumber.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
  }
}
