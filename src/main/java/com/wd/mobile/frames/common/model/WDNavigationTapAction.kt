/*
 * Pairs the theater and screen ids targeted by a navigation tap.
 */
package com.wd.mobile.frames.common.model

class WDNavigationTapAction(val theaterID:String,
                            val screenID: String)
