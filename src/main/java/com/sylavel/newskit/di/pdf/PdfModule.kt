package com.sylavel.newskit.di.pdf

import dagger.Module

@Module(includes = [PdfDynamicProviderModule::class, PdfDynamicProviderDefaultsModule::class])
internal class PdfModule
