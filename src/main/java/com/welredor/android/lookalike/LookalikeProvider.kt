package com.welredor.android.lookalike

import com.welredor.android.engine.model.LookalikeData
import io.reactivex.Observable

/** Stand-in: lookalike models come from the workspace server, which (like its stand-in) serves none here. */
internal class LookalikeProvider {
    fun lookalikeData(): Observable<LookalikeData> = Observable.just(LookalikeData())
}
