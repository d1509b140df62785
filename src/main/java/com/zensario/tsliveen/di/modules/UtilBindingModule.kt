/*
 * Binds the core ReviewPromptConfiguration, AlexaUrlProvider, DatesMapper and ErrorTextMapper
 * interfaces to app implementations, so shared code depends only on the interfaces. Each Impl must
 * be constructible by Dagger, and a second binding for any of these interfaces would fail the
 * build as a duplicate.
 */
package com.zensario.tsliveen.di.modules

import com.zensario.tsliveen.alexa.AlexaUrlProviderImpl
import com.zensario.tsliveen.ui.common.ErrorTextMapperImpl
import com.zensario.tsliveen.ui.schedule.DatesMapperImpl
import com.zensario.tsliveen.utils.ReviewPromptConfigurationImpl
import com.wd.mobile.core.domain.analytics.AlexaUrlProvider
import com.wd.mobile.core.domain.common.errors.ErrorTextMapper
import com.wd.mobile.core.domain.review_prompt.ReviewPromptConfiguration
import com.wd.mobile.core.domain.schedules.DatesMapper
import dagger.Binds
import dagger.Module

@Module
interface UtilBindingModule {

    @Binds
    fun bindReviewPromptConfig(implementation: ReviewPromptConfigurationImpl): ReviewPromptConfiguration

    @Binds
    fun bindAlexaUrlProvider(implementation: AlexaUrlProviderImpl): AlexaUrlProvider

    @Binds
    fun provideDatesMapper(implementation: DatesMapperImpl): DatesMapper

    @Binds
    fun provideErrorTextMapper(implementation: ErrorTextMapperImpl): ErrorTextMapper
}
