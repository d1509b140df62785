package media

import com.wd.mobile.player.media.MediaService
import dagger.Subcomponent
import dagger.android.AndroidInjector

/** Injects MediaService when the system creates it (AndroidInjection.inject(service)). */
@Subcomponent
interface MediaServiceSubcomponent : AndroidInjector<MediaService> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<MediaService>
}
