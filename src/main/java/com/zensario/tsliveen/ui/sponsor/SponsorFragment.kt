/*
 * Shows a splash-style screen with a logo and a timer image, then leaves for whichever destination
 * the view model emits. The view model's timerDrawables stream drives the timer image, and its
 * nextDestination stream triggers navigation. Dependencies must be injected in onCreate before the
 * view model is first read, because its factory comes from the injected field. Back presses are
 * consumed while the view exists.
 */
package com.zensario.tsliveen.ui.sponsor

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentSplashBinding
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class SponsorFragment : Fragment(R.layout.fragment_splash) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentSplashBinding::bind)

    private val viewModel by viewModels<SponsorViewModel> { factory }

    private val navController by lazy { findNavController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because trackPage at the end of onCreate builds the view model
        // lazily through factory, which is a lateinit field.
        getAppComponent()?.inject(this)

        super.onCreate(savedInstanceState)

        viewModel.trackPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // change view background colour
        binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.uni_app_color))
        binding.imageView.setImageResource(R.drawable.splash_logo)

        binding.timerImage.isVisible = true

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED, are cancelled on stop
            // and restart on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.timerDrawables.collect { drawableId ->
                        binding.timerImage.setImageResource(drawableId)
                    }
                }

                launch {
                    viewModel.nextDestination.collect { destination ->
                        navController.run {
                            // Making the emitted destination the graph's start, and popping this
                            // fragment inclusively, removes this screen from the back stack, so
                            // back never returns here.
                            graph.setStartDestination(destination)
                            navigate(
                                destination, null, navOptions {
                                    popUpTo(R.id.sponsorFragment) {
                                        inclusive = true
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The lazy callback is one shared instance, so it is removed here and added again when the
        // next view is created.
        onBackPressedCallback.remove()
        super.onDestroyView()
    }

    private val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are swallowed on this screen
            }
        }
    }
}
