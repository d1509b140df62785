/*
 * Shows a stream quality screen with two radio buttons, a bold-labelled explanation and a
 * back-arrow toolbar. The view model's selected-quality stream drives which button is checked and
 * which label is bold, while clicks send a quality key back to the view model. Injection in
 * onCreate has to finish before onViewCreated first reads the lazily created view model.
 */
package com.zensario.tsliveen.ui.settings.stream

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentStreamQualityBinding
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class StreamQualityFragment : Fragment(R.layout.fragment_stream_quality) {

    private val binding by viewBinding(FragmentStreamQualityBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, which is trackPage in onViewCreated, so the factory must be
     * injected by then.
     */
    internal val viewModel: StreamQualityViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the lateinit factory; reading viewModel before this runs would throw because the
        // factory is uninitialised.
        getAppComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackPage()

        binding.toolbar.setNavigationIcon(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_back_arrow) })
        binding.toolbar.setNavigationOnClickListener {
            // Pops the back stack only when the click comes from an AppCompatImageButton.
            if (it is AppCompatImageButton) {
                findNavController().popBackStack()
            }
        }

        bindButtons()

        bindText()

        setAccessibility()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest selection is
            // re-applied each time the screen becomes visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // Each emitted value is used directly as the view id passed to
                    // radioGroup.check.
                    viewModel.selectedQuality.collect { qualityID ->
                        binding.radioGroup.check(qualityID)
                        // Runs after check so that isChecked already reflects the newly emitted
                        // selection.
                        toggleButtonsText()

                    }
                }
            }
        }
    }

    private fun bindButtons() {
        // Each button sends a fixed key string to the view model; the checked state then follows
        // from the collected selectedQuality rather than from the click itself.
        binding.high.setOnClickListener { viewModel.changeQuality("standard") }
        binding.standard.setOnClickListener { viewModel.changeQuality("mobile") }
    }

    private fun bindText() {
        // Builds one spanned string of two entries, each a bold label followed by a space and its
        // plain description.
        binding.buttonLabel.setText(
            buildSpannedString {
                // Append standard text in bold
                bold {
                    append(getString(R.string.audio_quality_standard_text))
                }
                append(" ")
                append(getString(R.string.audio_quality_standard_description))

                // Append high quality text in bold
                bold {
                    append(getString(R.string.audio_quality_high_button))
                }
                append(" ")
                append(getString(R.string.audio_quality_high_description))
            }
        )
    }

    /**
     * Bolds the label of the checked button and resets the other to normal weight, reading each
     * button's current text and rewrapping it.
     */
    private fun toggleButtonsText() {
        if (binding.high.isChecked) {
            binding.high.setText(
                buildSpannedString {
                    bold {
                        append(binding.high.text)
                    }
                }
            )
            binding.standard.setText(
                buildSpannedString {
                    inSpans(StyleSpan(Typeface.NORMAL)) {
                        // toString drops any earlier bold span, so a label that was bold for the
                        // previous selection becomes plain.
                        append(binding.standard.text.toString())
                    }
                }
            )
        } else {
            binding.standard.setText(
                buildSpannedString {
                    bold {
                        append(binding.standard.text)
                    }
                }
            )
            binding.high.setText(
                buildSpannedString {
                    inSpans(StyleSpan(Typeface.NORMAL)) {
                        append(binding.high.text.toString())
                    }
                }
            )
        }
    }

    private fun setAccessibility() {
        // The same announced label is attached to both buttons.
        val accessibilityText = getString(R.string.stream_quality_button_accessibility_action)
        setAccessibility(binding.standard, accessibilityText)
        setAccessibility(binding.high, accessibilityText)
    }

    private fun setAccessibility(v: View, text: String) {
        // Replaces any delegate already on the view; the node keeps its default info from super
        // and gains a click action with a custom description.
        ViewCompat.setAccessibilityDelegate(v,
            object: AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // With an empty string, no custom click action is added and the default
                    // announcement stays.
                    if (text.isNotEmpty()) {
                        info.addAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK, text
                            )
                        )
                    }
                }
            })

    }
}
