/*
 * Wraps optional video metadata in a WDFrameParams subclass, usable wherever that base type is
 * expected.
 */
package com.wd.mobile.frames.frames.video.model

import com.wd.mobile.frames.common.tools.WDFrameParams

class WDVideoFrameParams(val meta: WDVideoFrameMetaParams?) : WDFrameParams()
