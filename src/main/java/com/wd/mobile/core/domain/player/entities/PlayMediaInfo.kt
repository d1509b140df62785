/*
 * Either resumes the current media through a singleton or plays new media, keeping both its
 * decorated and original forms.
 */
package com.wd.mobile.core.domain.player.entities

sealed class PlayMediaInfo {
    object Resume : PlayMediaInfo()
    data class Play(val decoratedMediaInfo: String, val originalMedia: String) : PlayMediaInfo()
}
