package com.zensario.tsliveen.ui.utils

import androidx.fragment.app.Fragment
import com.zensario.tsliveen.application.WDApp
import com.zensario.tsliveen.di.AppComponent

/** The app's Dagger component, or null while the fragment is not attached. */
fun Fragment.getAppComponent(): AppComponent? = (activity?.application as? WDApp)?.appComponent

@JvmName("getAppComponentOf")
fun getAppComponent(fragment: Fragment): AppComponent? = fragment.getAppComponent()

val Fragment.appComponent: AppComponent? @JvmName("appComponentOfFragment") get() = getAppComponent()
