package com.wd.mobile.player.media.commands

import android.os.Bundle
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommand

/**
 * The buttons of the media notification. Each sends its own custom session command, which
 * MediaService carries out on the player.
 */
@OptIn(UnstableApi::class)
enum class NotificationPlayerCustomCommand(
    val action: String,
    private val icon: Int,
    private val displayName: String,
) {
    PLAY("com.wd.mobile.player.PLAY", CommandButton.ICON_PLAY, "Play"),
    PAUSE("com.wd.mobile.player.PAUSE", CommandButton.ICON_PAUSE, "Pause"),
    PREVIOUS("com.wd.mobile.player.PREVIOUS", CommandButton.ICON_PREVIOUS, "Previous"),
    REWIND("com.wd.mobile.player.REWIND", CommandButton.ICON_SKIP_BACK, "Rewind"),
    FORWARD("com.wd.mobile.player.FORWARD", CommandButton.ICON_SKIP_FORWARD, "Forward"),
    ;

    val sessionCommand: SessionCommand
        get() = SessionCommand(action, Bundle.EMPTY)

    val commandButton: CommandButton
        get() = CommandButton.Builder(icon)
            .setSessionCommand(sessionCommand)
            .setDisplayName(displayName)
            .build()

    companion object {
        fun fromAction(action: String): NotificationPlayerCustomCommand? = entries.firstOrNull { it.action == action }
    }
}
