package com.news.screens.ui.screen.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.news.screens.R
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelFactoryProvider
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.screen.fragment.viewmodel.ScreenViewModel
import com.news.screens.ui.theater.fragment.BaseTheaterFragment
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel
import com.news.screens.util.extensions.lazyNotThreadSafe
import javax.inject.Inject

/**
 * Base fragment that hosts a screen view inside its layout.
 */
abstract class BaseContainerScreenFragment @JvmOverloads constructor(
    @LayoutRes val layoutId: Int = R.layout.fragment_screen_container_view
) : Fragment(layoutId) {

    /**
     * Argument and saved-state keys; withArguments stores the params under the first, and
     * onSaveInstanceState stores the screen state under the second.
     */
    companion object {
        const val ARG_SCREEN_FRAGMENT_PARAMS = "ARG_SCREEN_FRAGMENT_PARAMS"
        const val STATE_SCREEN_VIEW = "STATE_SCREEN_VIEW"
    }

    open val applicationHandler: ApplicationHandler? = null

    lateinit var viewModel: ScreenViewModel
        private set

    /**
     * Screen fragment params use to create view model.
     */
    val params: ScreenFragmentParams
            by lazyNotThreadSafe {
                (arguments?.getSerializable(ARG_SCREEN_FRAGMENT_PARAMS) as? ScreenFragmentParams)
                    ?: throw IllegalArgumentException("ScreenFragment arguments must contain valid ScreenFragmentParams")
            }

    class Injected {
        @Inject
        lateinit var screenViewModelFactoryProvider: ScreenViewModelFactoryProvider
    }

    private val injected: Injected = Injected()

    /**
     * App from the parent view model's data.
     */
    val app: App<*>?
        get() = parentViewModel?.data?.value?.first

    /**
     * Color styles from [params], or from the app's styles when none are passed.
     */
    open val colorStyles: Map<String, ColorStyle>
        get() = params.colorStyles.takeIf { it.isNotEmpty() }
            ?: app?.styles?.colorStyles?.associateBy { it.identifier }
            ?: mapOf()

    open val containerView: BaseContainerView<*>?
        get() = view?.findViewById(R.id.screen_container_view_id)

    /**
     * This screen fragment's parent view model.
     */
    val parentViewModel: TheaterViewModel?
        get() = getTheaterFragment()?.viewModel


    /**
     * [ScreenViewModelFactoryProvider] is used to get corresponding view model.
     */
    val screenViewModelFactoryProvider: ScreenViewModelFactoryProvider
        get() = injected.screenViewModelFactoryProvider

    /**
     * [Theater] from the parent view model's data.
     */
    val theater: Theater<*, *>?
        get() = parentViewModel?.data?.value?.second

    /**
     * Actionbar stlye key of this screen fragment.
     */
    abstract val barStyleKey: String

    /**
     * Builds the screen view that is added to this fragment's layout.
     */
    abstract fun buildScreenView(savedInstanceState: Bundle?): View

    abstract fun getActionBar(): ActionBar?

    fun getTheaterFragment(): BaseTheaterFragment? {
        // Returns null with no parent fragment; a parent that is not a BaseTheaterFragment throws
        // ClassCastException.
        return parentFragment?.let { it as BaseTheaterFragment }
    }

    /**
     * Initialize view model. Default is create view model via the factory from [screenViewModelFactoryProvider]
     * base on this screen fragment's [params].
     */
    open fun initViewModel(): ScreenViewModel {
        // The model is scoped to this fragment's viewModelStore, with the factory chosen from
        // params.
        val viewModelFactory = screenViewModelFactoryProvider[params]
        return ViewModelProvider(viewModelStore, viewModelFactory)[ScreenViewModel::class.java]
    }

    @CallSuper
    open fun inject() {
        (requireContext().applicationContext as HasScreenKitComponent)
                .screenKitComponent
                .inject(injected)
    }

    /**
     * Return true if this screen fragment is current visible, that is its index in the theater equals the
     * parent's selected pager index.
     */
    open fun isCurrentVisibleScreen(): Boolean {
        // Only Simple params, including Empty, can count as visible. A screen missing from the
        // theater gives index -1. If both the selected index and the theater are unavailable, both
        // sides are null and this returns true.
        return if (params is ScreenFragmentParams.Simple) {
            val simpleParams = params as ScreenFragmentParams.Simple
            val viewPagerIndexSelected = parentViewModel?.viewPagerIndexSelected?.value
            val screenIndex = theater?.screensIds?.indexOf(simpleParams.screenId)

            viewPagerIndexSelected == screenIndex

        } else {
            false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first, because initViewModel reads the lateinit factory provider.
        inject()

        viewModel = initViewModel().also {
            lifecycle.addObserver(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        viewModel.inflateMenu(menu, inflater, this)
    }

    override fun onDestroyView() {
        // Only the visible screen hands its state to the parent view model, so onViewCreated can
        // restore it when there is no saved bundle. This runs before super while the view can
        // still be found.
        if (isCurrentVisibleScreen()) {
            containerView?.takeIf { it.screen != null }?.let { screenView ->
                parentViewModel?.screenState = bundleOf(STATE_SCREEN_VIEW to screenView.onSaveInstanceState())
            }
        }

        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        viewModel.handleMenuItemSelected(item)
        // The result comes from super, so handling here does not consume the item.
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved until a screen has been loaded into the container.
        containerView?.takeIf { it.screen != null }?.let { screenView ->
            outState.putParcelable(STATE_SCREEN_VIEW, screenView.onSaveInstanceState())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("NAME_SHADOWING")
        val savedInstanceState = if (isCurrentVisibleScreen() && savedInstanceState == null) {
            parentViewModel?.screenState
        } else {
            savedInstanceState
        }
        val screenViewState = savedInstanceState?.getParcelable<Parcelable>(STATE_SCREEN_VIEW)

        // The screen view is built only after the theater data emits, and each new emission
        // replaces the screen view built before; with no parent view model, nothing is added.
        parentViewModel?.data?.observe(viewLifecycleOwner) { _ ->
            buildScreenView(screenViewState as? Bundle).apply {
                // This id lets containerView find the screen view for saving state.
                id = R.id.screen_container_view_id
            }.also {
                view.findViewById<FrameLayout>(R.id.screen).run {
                    findViewById<View>(R.id.screen_container_view_id)?.let { old -> removeView(old) }
                    addView(it)
                }
            }
        }
    }
}

fun BaseContainerScreenFragment.withArguments(params: ScreenFragmentParams): BaseContainerScreenFragment {
    return this.apply {
        // This replaces any existing arguments bundle.
        arguments = bundleOf(BaseContainerScreenFragment.ARG_SCREEN_FRAGMENT_PARAMS to params)
    }
}
