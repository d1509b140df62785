package com.welredor.android.lookalike

import com.welredor.android.engine.model.LookalikeData
import io.reactivex.Observable

/** The lookalike models, which would come from the workspace server; it (like its stand-in) serves none. */
internal class LookalikeProvider {
    fun lookalikeData(): Observable<LookalikeData> = Observable.just(LookalikeData())
}
