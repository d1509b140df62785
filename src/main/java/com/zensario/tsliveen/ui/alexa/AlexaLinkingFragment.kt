package com.zensario.tsliveen.ui.alexa

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentAlexaBinding
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shows whether the account is linked to Alexa and starts the linking: the Alexa app's link page when the app is
 * installed, else the Login with Amazon page in the browser. Both come back to the app with the ?code= link that
 * MainActivity finishes.
 */
class AlexaLinkingFragment : Fragment(R.layout.fragment_alexa) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AlexaLinkViewModel by viewModels { viewModelFactory }

    private val binding by viewBinding(FragmentAlexaBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAppComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.alexaLinkLayout.linkBtn.setOnClickListener { startLinking() }
        viewModel.trackPage()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.linkingState.collect(::render)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getStatus()
    }

    private fun render(state: AlexaLinkingState) = with(binding.alexaLinkLayout) {
        progressBar.isVisible = state == AlexaLinkingState.Undefined
        linkBtn.isVisible = state == AlexaLinkingState.UnLinked
        alexaDescLayout.isVisible = state != AlexaLinkingState.Undefined
        alexaTitleText.text = getString(if (state == AlexaLinkingState.Linked) R.string.alexa_header else R.string.alexa_title)
        alexaDescText.text = getString(R.string.alexa_desc)
        linkBtn.text = getString(R.string.alexa_link_label)
        linkBtn.contentDescription = getString(R.string.alexa_unlinked_button_accessibility)
    }

    fun startLinking() {
        viewModel.trackAction()
        viewLifecycleOwner.lifecycleScope.launch {
            val urls = viewModel.getUrls() ?: return@launch
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urls.alexaUrl)).setPackage(ALEXA_PACKAGE))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urls.lwaUrl)))
            }
        }
    }

    companion object {
        const val ALEXA_PACKAGE = "com.amazon.dee.app"
    }
}
