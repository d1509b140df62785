package media

import com.wd.mobile.player.media.MediaService
import dagger.Subcomponent
import dagger.android.AndroidInjector

/** Injects MediaService (AndroidInjection.inject in its onCreate). */
@Subcomponent
interface MediaServiceSubcomponent : AndroidInjector<MediaService> {
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<MediaService>
}
