/*
 * Turns a params object into a ViewModelProvider.Factory that builds the matching view model.
 */
package com.news.screens.di.app.viewmodel

import androidx.lifecycle.ViewModelProvider

interface ViewModelFactoryProvider<in T> {

    fun get(params: T): ViewModelProvider.Factory
}
