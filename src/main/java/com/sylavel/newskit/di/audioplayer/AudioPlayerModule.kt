package com.sylavel.newskit.di.audioplayer

import android.app.Application
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.sylavel.newskit.frame.audio.AudioPlayerService
import com.sylavel.newskit.frame.audio.WakeLocker
import com.sylavel.newskit.frame.audio.WakeLockerImpl
import dagger.Module
import dagger.Provides

/**
 * The player of the legacy [AudioPlayerService] and what joins it to the media session.
 */
@Module
class AudioPlayerModule {

    @Provides
    @AudioPlayerScope
    fun provideTrackSelector(application: Application): MappingTrackSelector = DefaultTrackSelector(application)

    @Provides
    @AudioPlayerScope
    fun providePlayer(application: Application, trackSelector: MappingTrackSelector): SimpleExoPlayer =
        SimpleExoPlayer.Builder(application).setTrackSelector(trackSelector).build()

    @Provides
    @AudioPlayerScope
    fun provideMediaSession(application: Application): MediaSessionCompat =
        MediaSessionCompat(application, AudioPlayerService.MEDIA_SESSION_TAG)

    @Provides
    @AudioPlayerScope
    fun provideMediaSessionConnector(mediaSession: MediaSessionCompat): MediaSessionConnector =
        MediaSessionConnector(mediaSession)

    @Provides
    @AudioPlayerScope
    fun provideWakeLocker(application: Application): WakeLocker = WakeLockerImpl(application)
}
