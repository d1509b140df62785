/*
 * Creates TheaterActivityViewModel instances for a ViewModelProvider and rejects every other
 * requested class with an IllegalArgumentException.
 */
package com.news.screens.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.news.screens.ui.theater.TheaterActivityViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TheaterActivityViewModelFactory @Inject constructor() : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is also true for a supertype such as ViewModel itself, which still gets a
        // TheaterActivityViewModel.
        return if (modelClass.isAssignableFrom(TheaterActivityViewModel::class.java)) {
            TheaterActivityViewModel() as T
        } else {
            throw IllegalArgumentException(
                "Unknown model class $modelClass"
            )
        }
    }
}
