/*
 * Supplies the advertising id as a Single whose source each implementation chooses.
 */
package com.wd.mobile.core.domain.aaid

import io.reactivex.Single

interface AdIdRepository {
    fun getAAID(): Single<String>
}
