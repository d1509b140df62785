package com.zensario.tsliveen.ui.utils

import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.zensario.tsliveen.MainGraphDirections
import com.zensario.tsliveen.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The fragment's view binding, made from its view on first read and dropped when the view is destroyed. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T = binding ?: bind(thisRef.requireView()).also {
            binding = it
            thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }
    }

/** The fragment's view model of the given class, made by the factory that [factory] hands over. */
fun <T : ViewModel> Fragment.getViewModel(clazz: Class<T>, factory: () -> ViewModelProvider.Factory): Lazy<T> =
    ViewModelLazy(clazz.kotlin, { viewModelStore }, factory)

inline fun <reified T : ViewModel> Fragment.getViewModel(noinline factory: () -> ViewModelProvider.Factory): Lazy<T> =
    getViewModel(T::class.java, factory)

/** Back on a bottom tab other than Listen Live goes to Listen Live; on Listen Live it leaves the app. */
fun Fragment.onBackPressedBottomTabAction() {
    requireActivity().onBackPressedDispatcher.addCallback(this) {
        val navController = findNavController()
        if (navController.currentDestination?.id == R.id.listen_live_id) {
            requireActivity().finish()
        } else {
            navController.navigate(MainGraphDirections.actionGlobalListenLiveId())
        }
    }
}

@JvmName("onBackPressedBottomTabActionOf")
fun onBackPressedBottomTabAction(fragment: Fragment) = fragment.onBackPressedBottomTabAction()
