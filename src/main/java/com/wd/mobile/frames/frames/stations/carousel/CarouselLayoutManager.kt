/*
 * Declares only a private log tag constant.
 */
package com.wd.mobile.frames.frames.stations.carousel

private const val TAG = "CLM"
