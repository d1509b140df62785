package com.news.screens.di.app.viewmodel

import com.news.screens.ui.theater.fragment.TheaterFragmentParams

interface TheaterViewModelFactoryProvider : ViewModelFactoryProvider<TheaterFragmentParams>
