package media;

import androidx.media3.cast.MediaItemConverter;
import com.wd.mobile.core.domain.common.PlaceholderManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MediaItemConverterFactory implements Factory<MediaItemConverter> {
  private final MediaModule module;
  private final Provider<PlaceholderManager> placeholderManagerProvider;

  public MediaItemConverterFactory(MediaModule module, Provider<PlaceholderManager> placeholderManagerProvider) {
    this.module = module;
    this.placeholderManagerProvider = placeholderManagerProvider;
  }

  @Override
  public MediaItemConverter get() {
    return provideMediaItemConverter(module, placeholderManagerProvider.get());
  }

  public static MediaItemConverterFactory create(MediaModule module, Provider<PlaceholderManager> placeholderManagerProvider) {
    return new MediaItemConverterFactory(module, placeholderManagerProvider);
  }

  public static MediaItemConverter provideMediaItemConverter(MediaModule instance, PlaceholderManager placeholderManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaItemConverter(placeholderManager));
  }
}
