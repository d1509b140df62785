/*
 * Defines a one-input use case contract in which buildUseCase turns a Params value into a Type
 * result, with Params declared contravariant (in).
 */
package com.wd.mobile.core.domain.deviceInfo.common.baseusecase

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface UseCase<Type, in Params> {
    /**
     * Lists checked key, algorithm, padding and block-size exceptions so that Java callers must
     * handle cipher failures from buildUseCase.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun buildUseCase(params: Params): Type
}
