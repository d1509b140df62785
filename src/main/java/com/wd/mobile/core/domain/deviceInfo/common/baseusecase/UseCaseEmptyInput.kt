/*
 * Parameterless counterpart of UseCase, whose buildUseCase declares no checked exceptions.
 */
package com.wd.mobile.core.domain.deviceInfo.common.baseusecase

interface UseCaseEmptyInput<Type> {

    fun buildUseCase(): Type

}
