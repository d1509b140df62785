/*
 * Kind of live video a station offers; NONE also covers unknown types.
 */
package com.wd.mobile.core.data.live.local

enum class LiveVideoType {
    NONE,
    YOUTUBE,
    SIMPLE_STREAM
}
