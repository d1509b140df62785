/*
 * Hosts a theater: a view pager of screens fed by a TheaterViewModel, with optional tabs, a
 * progress bar, an error panel with retry, and an optional persisted screen below or over the
 * pager. onAttach fills the Injected holder and builds the view model, so both exist before any
 * view does. onViewCreated then wires the LiveData observers and the page-change listener. Page
 * selection flows both ways: the pager reports the user's page to the view model, and the view
 * model's index moves the pager only when it differs, so the two don't loop.
 */
package com.news.screens.ui.theater.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.news.screens.R
import com.news.screens.SKAppConfig
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelFactoryProvider
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.misc.tabs.TabLayoutStyleableText
import com.news.screens.ui.theater.fragment.error.TheaterErrorHandler
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel
import com.news.screens.util.extensions.lazyNotThreadSafe
import javax.inject.Inject

/**
 * Subclasses provide the [BaseScreenPagerAdapter] used for the screen pager.
 */
abstract class BaseTheaterFragment constructor(
    @param:LayoutRes @field:LayoutRes val layoutId: Int = R.layout.fragment_theater
) : Fragment(layoutId) {

    companion object {
        const val ARG_THEATER_FRAGMENT_PARAMS = "ARG_THEATER_FRAGMENT_PARAMS"
    }

    /**
     * Holds the injected dependencies. Its lateinit fields are set only by inject(), so the
     * getters below throw if read before onAttach.
     */
    private val injected = Injected()

    lateinit var viewModel: TheaterViewModel
        private set

    abstract val screenPagerAdapter: BaseScreenPagerAdapter

    val persistedScreenManager: PersistedScreenManager
        get() = injected.persistedScreenManager

    val skAppConfig: SKAppConfig
        get() = injected.appConfig

    val theaterViewModelFactoryProvider: TheaterViewModelFactoryProvider
        get() = injected.theaterViewModelFactoryProvider

    /**
     * Read once, on first access, from the bundle built by withArguments. It throws if the entry
     * is missing or isn't a TheaterFragmentParams.
     */
    val params: TheaterFragmentParams by lazyNotThreadSafe {
        arguments?.getSerializable(ARG_THEATER_FRAGMENT_PARAMS) as? TheaterFragmentParams
            ?: throw IllegalArgumentException("TheaterFragment arguments must contain valid TheaterFragmentParams")
    }

    /**
     * Views are looked up on every access, not cached, so they always track the current view.
     * Reading them without a view throws from requireView.
     */
    private val errorLayout: View
        get() = requireView().findViewById(R.id.error)

    private val errorButton: Button
        get() = errorLayout.findViewById(R.id.retry)

    private val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.progressBar)

    /**
     * Only onPageSelected acts. It pushes the user's page into the view model, and the
     * viewPagerIndexSelected observer then sees the pager already on that index and does nothing.
     */
    open fun configureViewPager() {
        screenPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                viewModel.updateViewPagerIndexSelected(position)
            }
        })
    }

    /**
     * The view model is scoped to this fragment's viewModelStore, so it survives configuration
     * changes. Its factory comes from injected fields, which is why inject() must run first.
     */
    open fun initViewModel(): TheaterViewModel {
        val factory = theaterViewModelFactoryProvider.get(params)
        return ViewModelProvider(viewModelStore, factory).get(TheaterViewModel::class.java)
    }

    /**
     * The cast throws ClassCastException unless the application implements HasScreenKitComponent.
     * Overrides must call super, or the Injected fields stay unset.
     */
    @CallSuper
    open fun inject() {
        (requireContext().applicationContext as HasScreenKitComponent)
            .screenKitComponent
            .inject(injected)
    }

    /**
     * The same adapter instance is reused and mutated on each load rather than replaced. A theater
     * whose screens are null gives an empty id list, not an error.
     */
    open fun makeAdapter(app: App<*>, theater: Theater<*, *>, colorStyles: Map<String, ColorStyle>): PagerAdapter =
        screenPagerAdapter.also {
            it.theater = theater
            it.colorStyles = colorStyles
            it.screenIds = (theater.screens?.map { screen -> screen.id }).orEmpty()
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        viewModel = initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        if (root != null) {
            // Passing a null persisted screen only creates the container early; it leaves the
            // pager's constraints untouched until a persisted screen arrives.
            if (skAppConfig.persistedScreensEnabled) {
                persistedScreenManager.getContainer(root.findViewById(R.id.root), null)
            }
        }
        return root
    }

    open fun onDataLoaded(app: App<*>, theater: Theater<*, *>) {
        screenPager.adapter = makeAdapter(app, theater, params.colorStyles)
    }

    override fun onDestroyView() {
        // The child fragment is removed while its container still exists, before the view is torn
        // down.
        removePersistedScreen()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerObservers()
        configureViewPager()
    }

    open fun registerObservers() {
        viewModel.progress.observe(viewLifecycleOwner) {
            progressBar.isVisible = it
        }

        // Every emission rebuilds the pager adapter from the destructured app and theater.
        viewModel.data.observe(viewLifecycleOwner) { (app, theater) ->
            onDataLoaded(app, theater)
        }

        if (skAppConfig.persistedScreensEnabled) {
            viewModel.persistedScreen.observe(viewLifecycleOwner) {
                setupPersistedScreen(it)
            }
        }

        viewModel.viewPagerIndexSelected.observe(viewLifecycleOwner) {
            // Without this check, the index the listener just reported would be set again. Smooth
            // scrolling is off, so jumps from the view model are immediate.
            if (screenPager.currentItem != it) {
                screenPager.setCurrentItem(it, false)
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.tabsTitles.observe(viewLifecycleOwner) {
            setupTabs(it)
        }
    }

    open fun removePersistedScreen() {
        // The commit runs synchronously, so the tag is free again before setupPersistedScreen adds
        // the new child. Allowing state loss avoids an exception after state has been saved.
        val persistedFragment = childFragmentManager.findFragmentByTag(persistedScreenManager.tag)
        if (persistedFragment != null) {
            childFragmentManager
                .beginTransaction()
                .remove(persistedFragment)
                .commitNowAllowingStateLoss()
        }
    }

    open fun setupPersistedScreen(persistedScreen: TheaterViewModel.PersistedScreen) {
        // The container is laid out for the persisted screen's mode first. Removing by tag before
        // replace means repeated emissions swap a single tagged child instead of stacking
        // instances.
        val container = persistedScreenManager.getContainer(root, persistedScreen)
        val tag = persistedScreenManager.tag

        // complete any in-flight transactions before removing the previous instance
        childFragmentManager.executePendingTransactions()

        removePersistedScreen()

        val childPersistedScreenFragment = persistedScreenManager.createChildPersistedScreenFragment()

        childFragmentManager
            .beginTransaction()
            .replace(container.id, childPersistedScreenFragment, tag)
            .commitNowAllowingStateLoss()
    }

    open fun setupTabs(tabsTitles: List<String>) {
        // A layout without the tab view skips tabs silently. Otherwise the tab layout is shown and
        // linked to the pager before the titles are applied.
        tabLayout()?.let { tabLayout ->
            tabLayout.isVisible = true
            tabLayout.setupWithViewPager(screenPager)
            tabLayout.setupWithTitles(tabsTitles)
        }
    }

    open fun showError(message: String) {
        errorLayout.isVisible = true
        injected.errorHandler.show(this, message)
        // The retry listener is reassigned on each error. Tapping retry asks the view model to
        // load again and hides the panel.
        errorButton.setOnClickListener {
            viewModel.load()
            errorLayout.isVisible = false
        }
    }

    open fun tabLayout(@IdRes id: Int = R.id.collectionTabLayout): TabLayoutStyleableText? {
        return view?.findViewById(id)
    }

    open fun toolbar(@IdRes id: Int = R.id.toolbar): Toolbar? {
        // This searches the activity, not this fragment's view, so it finds a toolbar in the host
        // layout. It returns null if none has that id.
        return requireActivity().findViewById(id)
    }

    private val root: ViewGroup
        get() = requireView().findViewById(R.id.root)

    private val screenPager: ViewPager
        get() = requireView().findViewById(R.id.screenPager)

    class Injected {
        @Inject
        lateinit var appConfig: SKAppConfig

        @Inject
        lateinit var errorHandler: TheaterErrorHandler

        @Inject
        lateinit var persistedScreenManager: PersistedScreenManager

        @Inject
        lateinit var theaterViewModelFactoryProvider: TheaterViewModelFactoryProvider
    }
}

fun BaseTheaterFragment.withArguments(params: TheaterFragmentParams) = apply {
    // This replaces any existing arguments. params reads the value back with getSerializable, so
    // it must survive that round trip.
    arguments = bundleOf(BaseTheaterFragment.ARG_THEATER_FRAGMENT_PARAMS to params)
}
