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

/** The player's graph: its database, the app's connection to MediaService and the Cast converter. */
@Module(subcomponents = [MediaServiceSubcomponent::class])
class MediaModule {

    @Provides
    @Singleton
    fun provideMediaDatabase(context: Context): MediaDatabase =
        Room.databaseBuilder(context, MediaDatabase::class.java, MediaDatabase.DATABASE_NAME).build()

    /** One connection for the whole app, kept by MediaServiceConnection itself. */
    @Provides
    fun provideMediaServiceConnection(context: Context, db: MediaDatabase): MediaServiceConnection =
        MediaServiceConnection.getInstance(context, ComponentName(context, MediaService::class.java), db)

    @Provides
    @Singleton
    fun provideMediaItemConverter(placeholderManager: PlaceholderManager): MediaItemConverter =
        CastMediaItemConverter(placeholderManager)
}
