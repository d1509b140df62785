/*
 * Holds the params for the progress frame, with no fields beyond those of FrameParams.
 */
package com.sylavel.newskit.frame

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Height

open class IndeterminateProgressFrameParams : FrameParams {

    constructor()

    constructor(frameParams: FrameParams) : super(frameParams)

    companion object {
        // This is a shared preset whose type matches the Factory key and whose height is
        // intrinsic.
        val INSTANCE = IndeterminateProgressFrameParams().apply {
            type = IndeterminateProgressFrame.TYPE
            height = Height.intrinsic()
        }
    }
}
