package com.news.screens.di.app.viewmodel

import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel

/** Makes the view model of one kind of theater fragment params. */
interface TheaterViewModelEntry : ViewModelEntry<TheaterFragmentParams, TheaterViewModel>
