package media

import android.content.ComponentName
import android.content.Context
import androidx.media3.cast.MediaItemConverter
import androidx.room.Room
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.player.common.MediaServiceConnection
import com.wd.mobile.player.media.CastMediaItemConverter
import com.wd.mobile.player.media.MediaService
import com.wd.mobile.player.media.data.MediaDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The player's bindings: the media database, the connection to MediaService and the Cast
 * item converter.
 */
@Module(subcomponents = [MediaServiceSubcomponent::class])
class MediaModule {

    @Provides
    @Singleton
    fun provideMediaDatabase(context: Context): MediaDatabase =
        Room.databaseBuilder(context, MediaDatabase::class.java, MediaDatabase.DATABASE_NAME).build()

    @Provides
    fun provideMediaServiceConnection(context: Context, db: MediaDatabase): MediaServiceConnection =
        MediaServiceConnection(context, ComponentName(context, MediaService::class.java), db)

    @Provides
    @Singleton
    fun provideMediaItemConverter(placeholderManager: PlaceholderManager): MediaItemConverter =
        CastMediaItemConverter(placeholderManager)
}
