package com.news.screens.di.app.viewmodel

import com.news.screens.ui.screen.fragment.ScreenFragmentParams

interface ScreenViewModelFactoryProvider : ViewModelFactoryProvider<ScreenFragmentParams>
