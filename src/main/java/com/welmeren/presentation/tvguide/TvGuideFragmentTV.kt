/*
 * Hosts the TV guide grid as a fragment. onCreate reads the arguments that configure the grid, and
 * onCreateView inflates the view. The grid is set up only when a one-shot lifecycle observer sees
 * the host activity reach its created state. The grid's pause, resume and release follow the
 * fragment's lifecycle, and the grid reloads when a details screen opened through the callback
 * returns.
 */
package com.welmeren.presentation.tvguide

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import databinding.TvGuideFragmentBinding
import com.welmeren.common.presentation.models.TileItemUiModel
import com.welmeren.presentation.main.TvGuideHost
import di.ViewModelHelper
import util.LiveEventItemSource
import guide.TvGuideModel
import guide.TvGuidePresenter

class TvGuideFragmentTV : Fragment() {
    /**
     * presenter, widgetModel and resourceProvider are handed to the grid in setup, so they must be
     * assigned before the observer in onViewCreated runs.
     */
    lateinit var presenter: TvGuidePresenter
    lateinit var widgetModel: TvGuideModel
    lateinit var resourceProvider: LiveEventItemSource

    /**
     * Assigned in onCreateView. TvGuideCallbackImpl and the result handler also read it, so they
     * work only while the view exists.
     */
    internal lateinit var binding: TvGuideFragmentBinding
    private var networkCallback: NetworkStateActivityCallback? = null
    /**
     * Registered in a field initializer, during construction and before the fragment is created,
     * which is when the result API allows registration.
     */
    internal val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onActivityResultReceived(this, result) }

    private var recordable: Boolean = false
    private var category: String = ""
    private var epgUrl: String = ""
    private val leanbackHelper = androidx.leanback.app.a_2(this)

    interface NetworkStateActivityCallback

    interface TvGuideCallback {
        fun showMessage(message: String, visibility: Int)
        fun openTileDetails(tile: TileItemUiModel)
    }

    /**
     * Requires the host activity to implement NetworkStateActivityCallback. Any failure of the
     * cast is rethrown as a ClassCastException that names the activity class.
     */
    private fun resolveNetworkCallback() {
        try {
            networkCallback = activity as NetworkStateActivityCallback
        } catch (e: Throwable) {
            throw ClassCastException(
                "${activity?.javaClass?.simpleName} needs to implement:" +
                        NetworkStateActivityCallback::class.java.simpleName
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        leanbackHelper.a(false)

        // Missing keys fall back to false or to an empty string.
        if (arguments != null) {
            recordable = arguments?.getBoolean("recordable") ?: false
            category = arguments?.getString("category", "") ?: ""
            epgUrl = arguments?.getString("epgUrl", "") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TvGuideFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        binding.grid.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.grid.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.grid.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the activity is already created, adding this observer delivers onCreate at once. The
        // observer removes itself on that first call, so the grid is set up once for each created
        // view.
        activity?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                // The fragment attaches itself to the TvGuideHost from ViewModelHelper before the
                // grid is set up.
                val tvGuideHost = ViewModelHelper.get(activity, TvGuideHost::class.java) as TvGuideHost
                tvGuideHost.attachFragment(this@TvGuideFragmentTV)
                val callback = TvGuideCallbackImpl(this@TvGuideFragmentTV)

                resolveNetworkCallback()
                binding.grid.setup(
                    presenter, widgetModel, networkCallback, recordable,
                    category, epgUrl, callback, resourceProvider
                )

                binding.grid.setOnFocusChangeListener { _, hasFocus -> onFocusChanged(hasFocus) }
                activity?.let {
                    androidx.core.app.b_2.e(it)
                }
            }

            // When the grid gains focus, this refreshes its focus state and then asks it to take
            // focus immediately.
            private fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    binding.grid.refreshFocus()
                    binding.grid.requestFocusNow()
                }
            }
        })
    }

    companion object {
        /**
         * Any result, whatever its code or data, reloads the grid.
         */
        private fun onActivityResultReceived(fragment: TvGuideFragmentTV, result: ActivityResult) {
            fragment.binding.grid.reload()
        }
    }
}
