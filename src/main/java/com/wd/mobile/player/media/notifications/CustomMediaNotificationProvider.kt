/*
 * Replaces the default notification buttons with the app's custom commands, ignoring the supplied
 * layout and showPauseButton flag and picking play or pause from whether the player is playing
 * right now. Live items get only the play/pause button; other items get previous, rewind,
 * play/pause and forward, in that order.
 */
package com.wd.mobile.player.media.notifications

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList
import com.wd.mobile.core.ext.isLive
import com.wd.mobile.player.media.commands.NotificationPlayerCustomCommand

class CustomMediaNotificationProvider(
    context: Context,
) : DefaultMediaNotificationProvider(context) {

    override fun getMediaButtons(
        session: MediaSession,
        playerCommands: Player.Commands,
        customLayout: ImmutableList<CommandButton>,
        showPauseButton: Boolean,
    ): ImmutableList<CommandButton> {
        val playPauseButton =
            if (session.player.isPlaying) {
                NotificationPlayerCustomCommand.PAUSE.commandButton
            } else {
                NotificationPlayerCustomCommand.PLAY.commandButton
            }
        // A null current item counts as not live, so it gets the full four-button set.
        return if (session.player.currentMediaItem?.isLive == true) {
            ImmutableList.Builder<CommandButton>().apply {
                add(playPauseButton)

            }.build()
        } else {
            ImmutableList.Builder<CommandButton>().apply {
                add(NotificationPlayerCustomCommand.PREVIOUS.commandButton)
                add(NotificationPlayerCustomCommand.REWIND.commandButton)
                add(playPauseButton)
                add(NotificationPlayerCustomCommand.FORWARD.commandButton)
            }.build()
        }
    }
}
